package app.ordering.lib.core.menucart

/** Told when the cart's bill has been calculated and posted. */
interface CartActionCallback {
    fun onCartCalculated()
}

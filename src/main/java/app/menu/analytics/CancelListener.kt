package app.menu.analytics

/** Told when the user cancels the order from the place-order countdown (for its tap tracking). */
interface CancelListener {
    fun onCancel()
}

package app.cart.billitem

/** The cart's cooking-instructions row: tapped to write them, or its clear icon tapped. */
interface CookingInstructionsCallback {
    fun onInstructionsTapped()
    fun onInstructionsRemoved()
}

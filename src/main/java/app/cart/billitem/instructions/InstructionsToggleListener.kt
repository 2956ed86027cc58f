package app.cart.billitem.instructions

/** The cart's instructions toggle: the instructions and bill summary were shown or hidden. */
interface InstructionsToggleListener {
    fun onInstructionsToggled(isChecked: Boolean)
}

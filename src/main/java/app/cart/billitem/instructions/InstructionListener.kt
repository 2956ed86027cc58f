package app.cart.billitem.instructions

/** The cart's more-instructions checkboxes: the one at [position] was checked or unchecked. */
interface InstructionListener {
    fun onInstructionChanged(position: Int, isChecked: Boolean)
}

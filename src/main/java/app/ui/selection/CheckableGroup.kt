package app.ui.selection

/** A multiple-choice list of checkable options. */
object CheckableGroup {

    /** Asked before an option is checked, told after it is checked or unchecked. */
    interface Listener<T> {
        fun onChecked(baseModel: T)
        fun onUnchecked(baseModel: T)
        /** False when the option may not be checked now (the group's limit is reached). */
        fun canCheck(baseModel: T): Boolean
    }
}

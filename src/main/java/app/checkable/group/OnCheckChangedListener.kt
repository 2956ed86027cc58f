package app.checkable.group

import app.checkable.CheckableGroup

/** Told when the option at [index] of a [CheckableGroup] is checked or unchecked. */
interface OnCheckChangedListener {
    fun onCheckChanged(group: CheckableGroup, index: Int, isChecked: Boolean)
}

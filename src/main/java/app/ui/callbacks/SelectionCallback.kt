package app.ui.callbacks

import app.customisation.ChooseItemInfo

/** Told when the option of a choose-one customisation group is selected or unselected. */
interface SelectionCallback {
    fun onSelected(data: ChooseItemInfo)
    fun onUnselected(data: ChooseItemInfo)
}

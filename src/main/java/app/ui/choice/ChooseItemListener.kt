package app.ui.choice

import app.customisation.ChooseItemInfo

/** Told when an option of a choose-many customisation group is checked or unchecked. */
interface ChooseItemListener {
    fun onItemChecked(info: ChooseItemInfo)
    fun onItemUnchecked(info: ChooseItemInfo)
}

package app.ui.views.actiondialog

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears the action a tapped button of a snippet dialog carries. */
interface ActionDialogListener {
    fun onDialogActionClicked(clickItem: ActionItemData?)
}

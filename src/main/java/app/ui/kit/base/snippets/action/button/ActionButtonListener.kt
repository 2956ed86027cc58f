package app.ui.kit.base.snippets.action.button

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Told when an action button row's button is tapped, with the button's click action. */
interface ActionButtonListener {
    fun onActionClicked(actionItemData: ActionItemData)
}

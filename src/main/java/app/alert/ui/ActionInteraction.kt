package app.alert.ui

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives the tap on an action row or button; flag is the row's checked/extra state as the
 * renderer reports it.
 */
interface ActionInteraction {
    fun onActionItemClicked(actionItemData: ActionItemData, flag: Boolean)
}

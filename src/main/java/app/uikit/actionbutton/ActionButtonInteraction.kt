package app.uikit.actionbutton

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Taps on an action button row: its deeplink, tracking id, title and action. */
interface ActionButtonInteraction {
    fun onActionButtonClicked(deeplink: String?, trackingData: String, title: String?, item: ActionItemData?)
}

package app.membership.plans.rv.renderers

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Shows an action button row; its taps go to [Interaction]. */
class ActionButtonRenderer {
    interface Interaction {
        fun onActionButtonClicked(deeplink: String?, trackingData: String, title: String?, item: ActionItemData?)
    }
}

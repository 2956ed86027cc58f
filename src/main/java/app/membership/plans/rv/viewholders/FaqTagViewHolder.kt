package app.membership.plans.rv.viewholders

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** One FAQ tag; its tap goes to [Interaction]. */
class FaqTagViewHolder {
    interface Interaction {
        fun onPlanTagClicked(actionItemData: ActionItemData)
    }
}

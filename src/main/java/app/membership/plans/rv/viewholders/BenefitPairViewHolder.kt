package app.membership.plans.rv.viewholders

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Shows two benefit cells; their actions go to [Interaction]. */
class BenefitPairViewHolder {
    interface Interaction {
        fun onBenefitActionClicked(item: ActionItemData?)
    }
}

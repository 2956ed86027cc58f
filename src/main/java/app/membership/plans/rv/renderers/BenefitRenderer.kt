package app.membership.plans.rv.renderers

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Shows a benefit cell; its action goes to [Interaction]. */
class BenefitRenderer {
    interface Interaction {
        fun onBenefitActionClicked(item: ActionItemData?)
    }
}

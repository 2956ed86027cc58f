package app.membership.plans.rv.viewholders

import app.membership.plans.rv.OfferPlanItemData

/** An offer row; its tap goes to [Interaction]. */
class OfferItemViewHolder {
    interface Interaction {
        fun onOfferItemClicked(itemSearchPlanData: OfferPlanItemData)
    }
}

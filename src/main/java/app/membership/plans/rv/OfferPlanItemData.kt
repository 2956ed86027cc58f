package app.membership.plans.rv

import app.base.items.SearchItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One offer row; a tap opens [deeplink] and is tracked under [trackingId]. */
class OfferPlanItemData(
    val image: String?,
    val heading: String?,
    val subheading: String?,
    val ctaText: String?,
    val ctaIcon: String?,
    val deeplink: String?,
    val trackingId: String?
) : SearchItem, UniversalRvData {
    override fun getType(): Int = PlanRowTypes.OFFER
}

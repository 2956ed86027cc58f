package lib.ordering.sdk.core.tracking

import com.library.zomato.ordering.data.MembershipData
import common.base.helpers.utils.trackEvent

/**
 * Tracks taps on the membership (pro plan) item of the menu and cart: which tap ("tap2" add,
 * "tap3" remove), the plan and, when given, the savings the user sees.
 */
object ProMembershipTracker {

    @JvmStatic
    @JvmOverloads
    fun trackMembershipTap(data: MembershipData?, tapType: String, savings: HashMap<String, String>? = null) {
        trackEvent(
            "ProMembershipTap",
            tapType,
            data?.planId?.toString(),
            data?.planCost?.toString(),
            savings?.entries?.joinToString(",") { "${it.key}:${it.value}" },
            data?.type,
        )
    }
}

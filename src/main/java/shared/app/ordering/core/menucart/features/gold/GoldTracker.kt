package shared.app.ordering.core.menucart.features.gold

import app.ordering.lib.core.analytics.AnalyticsTracker

/** Membership events in the cart: the membership added (unlocked) and the cart seen with it. */
object GoldTracker {
    fun trackGoldAction(resId: Int, planId: Int, source: Int, trackingData: String?, goldDiscount: Double?) =
        AnalyticsTracker.trackEvent("O2GoldCartUnlocked", resId.toString(), planId.toString(), source.toString(), trackingData, goldDiscount?.toString())

    fun trackGoldCartImpression(resId: Int, planId: Int, source: Int) =
        AnalyticsTracker.trackEvent("O2GoldCartImpression", resId.toString(), planId.toString(), source.toString())
}

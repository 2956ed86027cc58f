/*
 * Each invoke sends a gold_special_res_page_card_tap AnalyticsEvent, with resId as var1, the city
 * id as var2 and the subscription id as var5; var3 and var4 stay unset.
 */
package com.application.zomato.lorneVio

import app.analytics.AnalyticsEvent

class TrackResPageCardTap(
        val resId: String,
        val resCityId: String,
        val subscriptionId: String
) : Function0<Unit> {

    override fun invoke() {
        val analyticsEvent = AnalyticsEvent.builder();
        analyticsEvent.eventName = "gold_special_res_page_card_tap"
        analyticsEvent.var1 = resId
        analyticsEvent.var2 = resCityId
        analyticsEvent.var5 = subscriptionId
        analyticsEvent.send();
    }


}

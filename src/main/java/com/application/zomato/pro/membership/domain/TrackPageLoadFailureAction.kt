/*
 * When invoked, turns a page-load failure map tagged with the caller's source into a tracker event
 * and logs it; a null source stays a null entry.
 */
package com.application.zomato.pro.membership.domain

import app.main.core.logging.EventLogger
import app.tracking.analytics.AnalyticsTracker

class TrackPageLoadFailureAction(
    private val source: String?,
) : () -> Unit {

    override fun invoke() {
        val payload = hashMapOf<String, Any?>().apply {
            put("ename", "gold_plan_page_load_failed")
            put("var1", "membership_page")
            put("var9", source)
        }
        EventLogger.log(AnalyticsTracker.instance.toJEvent(payload), "")
    }
}

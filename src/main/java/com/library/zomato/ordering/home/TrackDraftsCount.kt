/*
 * Stores the current time under a prefs key, then sends one analytics event carrying the drafts
 * count.
 */
package com.library.zomato.ordering.home

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.navigation.ActionHandlers
import app.resources3.PrefsHelper

suspend fun trackDraftsCount() {
    PrefsHelper.putLong(
        "drafts_count_track_timestamp",
        System.currentTimeMillis()
    )

    val draftsCount = ActionHandlers.activityNavigator?.fetchCount()

    AnalyticsTracker.track(
        AnalyticsEvent.builder().apply {
            eventName = "review_drafts_analysis"
            // The count is sent as text; a null navigator or null count becomes "null".
            var1 = "$draftsCount"
        }.build(),
        ""
    )
}

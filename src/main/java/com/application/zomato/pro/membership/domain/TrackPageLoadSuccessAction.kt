/*
 * Records a successful membership page load in three steps: a page_success event through ListUtils
 * carrying the source, a CartAnalytics page-success call with the legacy-token flag, and a
 * GoldPlanPageViewed event flagged for firebase and appsflyer.
 */
package com.application.zomato.pro.membership.domain

import app.core.ui.atoms.tracking.TrackingProvider
import app.auth.social.ListUtils
import app.analytics2.AnalyticEvent
import app.analytics2.AnalyticsManager
import app.session.SessionUtils
import app.tracking.analytics.AnalyticsTracker
import app.actions.api.CartAnalytics
import app.actions.api.OrderUtils
import com.application.zomato.app.ZomatoApp

class TrackPageLoadSuccessAction(
    private val trackingDataProvider: TrackingProvider?,
    private val source: String?,
    private val backendPageType: String?,
) : () -> Unit {

    override fun invoke() {
        ListUtils.trackEvent(
            AnalyticsTracker.instance,
            trackingDataProvider,
            "page_success",
            mapOf("var9" to source)
        )
        CartAnalytics.trackPageSuccess(
            backendPageType,
            "",
            OrderUtils.hasLegacyAccessToken(),
        )
        val app = ZomatoApp.getInstance()
        val builder = AnalyticEvent.newBuilder()
        builder.firebase = true
        builder.appsflyer = true
        builder.eventName = "GoldPlanPageViewed"
        // User and city ids are read at invoke time, so they reflect the session when the event
        // fires rather than when the action was built.
        builder.eventData = hashMapOf(
            "UserID" to SessionUtils.getUserId(),
            "CityID" to app.cityId
        )
        AnalyticsManager.getInstance().dispatchEvent(builder.build())
    }
}

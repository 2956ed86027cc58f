/*
 * Builds the analytics events of the plan page and its activation sheet. Each track method goes
 * through event(), which drops null values, and returns an Event for the caller to fire.
 * trackActivationSheetButtonTap is the exception: it fires its event itself and returns the
 * dispatch result.
 */
package com.application.zomato.pro.common

import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import app.analytics2.AnalyticEvent
import app.analytics2.AnalyticsManager
import app.core.ui.atoms.tracking.TrackingProvider
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v1.data.ProHomePageData

/**
 * Plan page events. Each track call only builds its event; execute() hands it to the analytics
 * manager.
 */
object ProTrackingHelper {
    class Event(private val event: AnalyticEvent) {
        /**
         * Returns what dispatchEvent reports; each call dispatches the same built event again.
         */
        fun execute(): Boolean = AnalyticsManager.getInstance().dispatchEvent(event)
    }

    private fun event(name: String, data: Map<String, Any?>): Event {
        val builder = AnalyticEvent.newBuilder()
        builder.eventName = name
        // Null values are skipped, so a null page data gives a ProPlanPageLoaded event with no
        // postback_params key at all.
        data.forEach { (key, value) -> if (value != null) builder.eventData[key] = value }
        return Event(builder.build())
    }

    fun trackPageLoadSuccess(data: ProHomePageData?): Event =
        event("ProPlanPageLoaded", mapOf("postback_params" to data?.postbackParams))

    /**
     * The deeplink params become the event data unchanged; with no init model the event carries no
     * data.
     */
    fun trackPageLoadFailure(initModel: ProHomePageInitModel?): Event =
        event("ProPlanPageLoadFailed", initModel?.deeplinkParams.orEmpty())

    /**
     * Only the number of tracking entries is sent, not their content; a null provider or list
     * drops the key.
     */
    fun trackBottomContainerButton1Tap(tracking: TrackingProvider?): Event =
        event("ProPlanBottomButton1Tapped", mapOf("tracking" to tracking?.trackingDataList?.size))

    fun trackBottomContainerButton2Tap(tracking: TrackingProvider?): Event =
        event("ProPlanBottomButton2Tapped", mapOf("tracking" to tracking?.trackingDataList?.size))

    /** Sends the activation sheet's submit tap with the code typed. */
    fun trackActivationSheetButtonTap(data: ProApplyActivationCodeActionData?, code: String): Boolean =
        event("ProActivationCodeSubmitTapped", mapOf("code" to code)).execute()
}

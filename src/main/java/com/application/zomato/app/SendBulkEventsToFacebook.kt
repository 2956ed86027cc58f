/*
 * Sends a list of analytic events to Facebook through one shared logger, one event at a time.
 */
package com.application.zomato.app

import com.facebook.appevents.AppEventsLogger
import com.zomato.commons.logging.ZCrashLogger
import app.analytics2.AnalyticEvent
import app.main.client.helpers.BaseCartItemViewHolder

class SendBulkEventsToFacebook(private val zAnalyticEvents: List<AnalyticEvent>, private val appEventsLogger: AppEventsLogger) {

    operator fun invoke() {
        zAnalyticEvents.forEach { data ->
            try {
                BaseCartItemViewHolder.trackFacebookAnalyticEvent(appEventsLogger, data)
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
        }
    }
}

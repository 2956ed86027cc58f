/*
 * Sends a single analytic event to Facebook; any exception is caught and handed to the crash
 * logger rather than thrown.
 */
package com.application.zomato.app

import com.facebook.appevents.AppEventsLogger
import com.zomato.commons.logging.ZCrashLogger
import app.analytics2.AnalyticEvent
import app.main.client.helpers.BaseCartItemViewHolder

class SendEventToFacebook(private val appEventsLogger: AppEventsLogger, private val zAnalyticEvent: AnalyticEvent) {
    operator fun invoke() {
        try {
            BaseCartItemViewHolder.trackFacebookAnalyticEvent(appEventsLogger, zAnalyticEvent)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }
}

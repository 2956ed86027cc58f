package app.main.client.helpers

import android.os.Bundle
import app.analytics2.AnalyticEvent
import com.facebook.appevents.AppEventsLogger

/** Sends the app's analytics events to Facebook's app-event logger. */
object BaseCartItemViewHolder {

    /** Logs the event under its name, with its data as the event's parameters. */
    @JvmStatic
    fun trackFacebookAnalyticEvent(appEventsLogger: AppEventsLogger, event: AnalyticEvent) {
        val params = Bundle()
        for ((key, value) in event.eventData) {
            when (value) {
                null -> {}
                is Int -> params.putInt(key, value)
                is Long -> params.putLong(key, value)
                is Double -> params.putDouble(key, value)
                is Boolean -> params.putBoolean(key, value)
                else -> params.putString(key, value.toString())
            }
        }
        appEventsLogger.logEvent(event.eventName, params)
    }
}

/*
 * Sends one NO_CONTENT_VIEW_ERROR_SHOWN analytics event per screen failure, carrying the failure
 * type's enum name and up to three extra strings.
 */
package app.actions.api

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import java.util.concurrent.CancellationException

object ScreenFailureLogger {

    fun logScreenFailure(
        screenFailureType: SCREEN_FAILURE_TYPE,
        value2: String = "",
        value3: String = "",
        value4: String = "",
        exception: Exception? = null,
    ) {
        // Cancellation exceptions are not reported. A null exception still logs, and omitted
        // values are sent as empty strings.
        if (exception !is CancellationException) {
            val builder = AnalyticsEvent.builder()
            builder.eventName = "NO_CONTENT_VIEW_ERROR_SHOWN"
            builder.var1 = screenFailureType.name
            builder.var2 = value2
            builder.var3 = value3
            builder.var4 = value4
            AnalyticsTracker.track(builder.build(), "")
        }
    }
}

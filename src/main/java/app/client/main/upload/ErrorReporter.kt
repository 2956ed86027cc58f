package app.client.main.upload

import android.content.Context
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import com.application.zomato.app.ZomatoApp
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.zomato.commons.logging.ZCrashLogger

/**
 * Reports what went wrong with one review upload: the request's [url], the server's [statusCode]
 * and [responseText], or the [exceptionClass] and [stackTrace] of what was thrown, with how long
 * the upload had run (from [startTime], seconds).
 */
class ErrorReporter(private val uploadObject: UploadObject, private val context: Context, private val app: ZomatoApp?) {
    @JvmField var startTime: Long = 0
    @JvmField var exceptionClass: String? = null
    @JvmField var stackTrace: String? = null
    @JvmField var statusCode: String? = null
    @JvmField var responseText: String? = null
    @JvmField var url: String? = null

    fun report() {
        val elapsed = if (startTime > 0) System.currentTimeMillis() / 1000L - startTime else 0
        ZCrashLogger.log("review upload failed: res ${uploadObject.resId}, status $statusCode, $exceptionClass, $url, response ${responseText.orEmpty()}, trace ${stackTrace.orEmpty()}")
        val event = AnalyticsEvent.builder()
        event.eventName = "review_upload_error"
        event.var1 = uploadObject.resId.toString()
        event.var2 = statusCode.orEmpty()
        event.var3 = exceptionClass.orEmpty()
        event.var4 = elapsed.toString()
        event.url = url.orEmpty()
        AnalyticsTracker.track(event.build(), "")
    }
}

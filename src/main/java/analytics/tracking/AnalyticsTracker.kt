package analytics.tracking

import app.analytics.AnalyticsEvent
import com.library.zomato.jumbo2.tables.AppRequestMetric
import java.util.UUID

/**
 * Holder of the analytics session id sent with every API request (X-Jumbo-Session-Id): one id per
 * app process, made on first use. Also the sink of API request metrics and API events.
 */
object AnalyticsTracker {
    private val sessionId: String by lazy { UUID.randomUUID().toString() }
    private const val MAX_METRICS = 100
    private val apiMetrics = ArrayDeque<Pair<String, AppRequestMetric>>()

    @JvmStatic
    fun getJumboSessionId(): String = sessionId

    /** Keeps the last [MAX_METRICS] request metrics, keyed by request URL. */
    @JvmStatic
    fun logApiTrackEvent(metric: AppRequestMetric, url: String) {
        synchronized(apiMetrics) {
            apiMetrics.addLast(url to metric)
            while (apiMetrics.size > MAX_METRICS) apiMetrics.removeFirst()
        }
    }

    @JvmStatic
    fun apiMetrics(): List<Pair<String, AppRequestMetric>> = synchronized(apiMetrics) { apiMetrics.toList() }

    @JvmStatic
    fun logEvent(event: AnalyticsEvent, tableName: String?) {
        app.analytics.AnalyticsTracker.track(event, tableName)
    }
}

package feature.shared.commons.metrics

import app.analytics.AnalyticsEvent
import org.json.JSONObject

/**
 * Records the app's start metrics (cold and warm start) as analytics events: the metric's name
 * and its attributes, sent as one JSON object in var1.
 */
object AppStartMetrics {
    @JvmStatic
    fun record(metric: String, attributes: Map<String, String>) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = metric
        builder.var1 = JSONObject(attributes).toString()
        builder.send()
    }
}

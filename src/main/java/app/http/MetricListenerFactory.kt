package app.http

import com.zomato.commons.network.MetricListener
import java.util.HashMap
import app.network.metrics.CallMetric
import okhttp3.Call as i
import okhttp3.EventListener as t

/**
 * Factory that creates a [MetricListener] for each call.
 */

class MetricListenerFactory(private val headers: HashMap<String, CallMetric>) : t.Factory {
    /**
     * Creates a listener per call, with the shared headers map and the request URL.
     */
    override fun create(call: i): t {
        return MetricListener(headers, call.request().url.toString())
    }
}

/*
 * Builds an OkHttp EventListener for every call: a MetricListener given the shared CallMetric map
 * and that call's request URL as a string.
 */
package app.http

import com.zomato.commons.network.MetricListener
import java.util.HashMap
import app.network.metrics.CallMetric
import okhttp3.Call
import okhttp3.EventListener

/**
 * Factory that creates a [MetricListener] for each call.
 */

class MetricListenerFactory(private val headers: HashMap<String, CallMetric>) : EventListener.Factory {
    override fun create(call: Call): EventListener {
        return MetricListener(headers, call.request().url.toString())
    }
}

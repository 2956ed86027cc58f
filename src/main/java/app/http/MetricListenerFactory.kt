package app.http

import com.zomato.commons.network.MetricListener
import java.util.HashMap
import wa.i
import wa.t

/**
 * Factory that creates a [MetricListener] for each call.
 */

class MetricListenerFactory(private val headers: HashMap<String, String>) : t.b {
    /**
     * Creates a listener per call, with the shared headers map and the request URL.
     */
    override fun a(call: i): t {
        return MetricListener(headers, call.request().url().toString(), null)
    }
}

/*
 * Implements Paho's trace handler by writing each trace level to Android's log.
 */
package app.base.mqtt

import android.util.Log
import com.zomato.mqtt.ZMqttClient
import org.eclipse.paho.android.service.MqttTraceHandler

/** Paho's trace output for one client, sent to logcat. */
class ZMqttClientStateListener(private val client: ZMqttClient) : MqttTraceHandler {
    /**
     * A null tag falls back to "ZMQTT" and a null message to an empty string. The other two
     * methods do the same.
     */
    override fun traceDebug(tag: String?, message: String?) {
        Log.d(tag ?: "ZMQTT", message ?: "")
    }

    override fun traceError(tag: String?, message: String?) {
        Log.e(tag ?: "ZMQTT", message ?: "")
    }

    /**
     * Passing the exception puts its stack trace in logcat.
     */
    override fun traceException(tag: String?, message: String?, e: Exception?) {
        Log.e(tag ?: "ZMQTT", message ?: "", e)
    }
}

// Stand-in for Paho's MqttAndroidClient (org.eclipse.paho.android.service), whose Maven artifact
// is built on the old support library. It runs the real Paho client (MqttAsyncClient of
// org.eclipse.paho.client.mqttv3) in-process instead of in a bound service. Only the members the
// app calls.
package org.eclipse.paho.android.service

import android.content.Context
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class MqttAndroidClient(context: Context, serverURI: String, clientId: String) {

    private val client = MqttAsyncClient(serverURI, clientId, MemoryPersistence())
    private var traceHandler: MqttTraceHandler? = null
    private var traceEnabled = false

    /** The client's handle: its server and id. */
    val p: String = "$serverURI:$clientId"

    val isConnected: Boolean get() = client.isConnected

    fun setTraceEnabled(enabled: Boolean) {
        traceEnabled = enabled
    }

    fun setTraceCallback(handler: MqttTraceHandler?) {
        traceHandler = handler
    }

    fun setCallback(callback: MqttCallback?) {
        client.setCallback(callback)
    }

    fun connect(options: MqttConnectOptions): IMqttToken {
        if (traceEnabled) traceHandler?.traceDebug("MqttAndroidClient", "connect " + client.serverURI)
        return client.connect(options)
    }

    fun disconnect(): IMqttToken = client.disconnect()

    fun subscribe(topics: Array<String>, qos: IntArray): IMqttToken = client.subscribe(topics, qos)

    fun unsubscribe(topics: Array<String>): IMqttToken = client.unsubscribe(topics)

    fun publish(topic: String, payload: ByteArray, qos: Int, retained: Boolean): IMqttDeliveryToken =
        client.publish(topic, payload, qos, retained)

    /** Releases the connection's resources; the client can't be used afterwards. */
    fun unregisterResources() {
        try {
            if (client.isConnected) client.disconnectForcibly()
            client.close()
        } catch (e: Exception) {
            traceHandler?.traceException("MqttAndroidClient", "close", e)
        }
    }
}

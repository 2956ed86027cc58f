// Stand-in for Paho's MqttAndroidClient (org.eclipse.paho.android.service), whose Maven artifact
// is built on the old support library. It runs the real Paho client (MqttAsyncClient of
// org.eclipse.paho.client.mqttv3) in-process instead of in a bound service. Like the service-backed
// client, it hands every callback (arrived messages, connection events, the action listeners of the
// returned tokens) to the app on the main thread. Only the members the app calls.
package org.eclipse.paho.android.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class MqttAndroidClient(context: Context, private val serverURI: String, private val clientId: String) {

    /** Like the service binding, released by unregisterResources and made again by the next connect. */
    private var client = MqttAsyncClient(serverURI, clientId, MemoryPersistence())
    private var released = false
    private var callback: MqttCallbackExtended? = null
    private val main = Handler(Looper.getMainLooper())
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
        this.callback = callback?.let { app ->
            object : MqttCallbackExtended {
                override fun connectionLost(cause: Throwable?) {
                    main.post { app.connectionLost(cause) }
                }

                override fun messageArrived(topic: String?, message: MqttMessage?) {
                    main.post { app.messageArrived(topic, message) }
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {
                    main.post { app.deliveryComplete(token) }
                }

                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    if (app is MqttCallbackExtended) main.post { app.connectComplete(reconnect, serverURI) }
                }
            }
        }
        client.setCallback(this.callback)
    }

    fun connect(options: MqttConnectOptions): IMqttToken {
        if (released) {
            client = MqttAsyncClient(serverURI, clientId, MemoryPersistence()).also { it.setCallback(callback) }
            released = false
        }
        if (traceEnabled) traceHandler?.traceDebug("MqttAndroidClient", "connect " + client.serverURI)
        return MainThreadToken().also { it.token = client.connect(options, null, it.relay) }
    }

    fun disconnect(): IMqttToken = MainThreadToken().also { it.token = client.disconnect(null, it.relay) }

    fun subscribe(topics: Array<String>, qos: IntArray): IMqttToken =
        MainThreadToken().also { it.token = client.subscribe(topics, qos, null, it.relay) }

    fun unsubscribe(topics: Array<String>): IMqttToken =
        MainThreadToken().also { it.token = client.unsubscribe(topics, null, it.relay) }

    fun publish(topic: String, payload: ByteArray, qos: Int, retained: Boolean): IMqttDeliveryToken {
        val relay = MainThreadToken()
        val delivery = client.publish(topic, payload, qos, retained, null, relay.relay)
        relay.token = delivery
        return object : IMqttDeliveryToken by delivery {
            override fun setActionCallback(listener: IMqttActionListener?) {
                relay.setActionCallback(listener)
            }

            override fun getActionCallback(): IMqttActionListener? = relay.getActionCallback()
        }
    }

    /** Releases the connection's resources; a later connect makes them again. */
    fun unregisterResources() {
        try {
            released = true
            if (client.isConnected) client.disconnectForcibly()
            client.close()
        } catch (e: Exception) {
            traceHandler?.traceException("MqttAndroidClient", "close", e)
        }
    }

    /**
     * The token the app gets: the app sets its action listener after the call returns, and hears the
     * outcome on the main thread (read there, so a listener set right after the call is never missed).
     */
    private inner class MainThreadToken : IMqttToken {
        lateinit var token: IMqttToken
        private var listener: IMqttActionListener? = null

        val relay = object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                main.post { listener?.onSuccess(this@MainThreadToken) }
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                main.post { listener?.onFailure(this@MainThreadToken, exception) }
            }
        }

        override fun setActionCallback(listener: IMqttActionListener?) {
            this.listener = listener
        }

        override fun getActionCallback(): IMqttActionListener? = listener
        override fun waitForCompletion() = token.waitForCompletion()
        override fun waitForCompletion(timeout: Long) = token.waitForCompletion(timeout)
        override fun isComplete(): Boolean = token.isComplete
        override fun getException(): org.eclipse.paho.client.mqttv3.MqttException? = token.exception
        override fun getClient(): org.eclipse.paho.client.mqttv3.IMqttAsyncClient = token.client
        override fun getTopics(): Array<String>? = token.topics
        override fun getUserContext(): Any? = token.userContext
        override fun setUserContext(userContext: Any?) {
            token.userContext = userContext
        }

        override fun getMessageId(): Int = token.messageId
        override fun getGrantedQos(): IntArray? = token.grantedQos
        override fun getSessionPresent(): Boolean = token.sessionPresent
        override fun getResponse(): org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage? = token.response
    }
}

// Stand-in for Paho's MqttAndroidClient (org.eclipse.paho.android.service), whose Maven artifact
// is built on the old support library. It runs the real Paho client (MqttAsyncClient of
// org.eclipse.paho.client.mqttv3) in-process instead of in a bound service. Like the service-backed
// client, it hands every callback (arrived messages, connection events, the action listeners of the
// returned tokens) to the app on the main thread, and reports a call the client refuses (connect while
// connecting or connected, subscribe/publish while not connected...) to that call's token listener
// instead of throwing. Only the members the app calls.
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
import org.eclipse.paho.client.mqttv3.MqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.MqttToken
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
    val clientHandle: String = "$serverURI:$clientId"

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
        return MainThreadToken().start { client.connect(options, null, it) }
    }

    fun disconnect(): IMqttToken = MainThreadToken().start { client.disconnect(null, it) }

    fun subscribe(topics: Array<String>, qos: IntArray): IMqttToken =
        MainThreadToken().start { client.subscribe(topics, qos, null, it) }

    fun unsubscribe(topics: Array<String>): IMqttToken =
        MainThreadToken().start { client.unsubscribe(topics, null, it) }

    fun publish(topic: String, payload: ByteArray, qos: Int, retained: Boolean): IMqttDeliveryToken {
        val relay = MainThreadToken().start { client.publish(topic, payload, qos, retained, null, it) }
        val delivery = relay.token as? IMqttDeliveryToken ?: MqttDeliveryToken(clientId)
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
        private var refused: MqttException? = null

        /** Makes the call; a refusal reaches the listener as a failure, as the service reports it. */
        fun start(call: (IMqttActionListener) -> IMqttToken): MainThreadToken = apply {
            token = try {
                call(relay)
            } catch (e: MqttException) {
                refused = e
                relay.onFailure(null, e)
                MqttToken(clientId)
            }
        }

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
        override fun isComplete(): Boolean = refused != null || token.isComplete
        override fun getException(): org.eclipse.paho.client.mqttv3.MqttException? = refused ?: token.exception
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

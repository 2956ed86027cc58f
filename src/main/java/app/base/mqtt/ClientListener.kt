package app.base.mqtt

import com.zomato.mqtt.ExternalRequestType

/** Hears every step of the MQTT client (for tracking). */
interface ClientListener {
    fun onMessageReceived(id: String, topic: String, retained: Boolean, startTimeStampMs: Long)
    fun onDisconnectFailure(throwable: Throwable?, errorCode: Int?)
    fun onIsConnectedException(reason: String?, errorCode: String?, isAutoReconnect: Boolean)
    fun onSubscribeFailure(topics: String)
    fun logException(tag: String, message: String, e: Exception?)
    fun onConnectFailure(throwable: Throwable?, reason: Int?, backOff: Int)
    fun onSubscribed(topics: String)
    fun onDisconnectSuccess()
    fun onUnsubscribed(topics: String)
    fun onRequestReceived(type: ExternalRequestType, topics: String)
    fun onConnected(reconnect: Boolean)
    fun onBeforeConnectionStatusChanged(oldValue: Boolean, newValue: Boolean)
    fun onPublished(topic: String)
    fun onPublishFailure(topic: String)
    fun onDisconnected(cause: String?)
    fun onConnectRequest(key: Int, connectRequest: Boolean)
    fun onUnsubscribeFailure(topics: String)
}

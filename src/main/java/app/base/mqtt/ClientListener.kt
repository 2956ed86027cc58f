/*
 * Defines the callbacks an MQTT client reports to. A few methods have no body and must be
 * implemented; the rest either do nothing or forward to a bridge-named method. Overriding a
 * client-named method without calling on replaces its bridge counterpart for that event.
 */
package app.base.mqtt

import com.zomato.mqtt.ExternalRequestType

/**
 * Hears every step of the MQTT client (for tracking). The chat's bridge names several steps
 * otherwise (onConnectSuccess, onSubscribeSuccess, onException, ...): the client's names pass on
 * to those unless a listener overrides them.
 */
interface ClientListener {
    /**
     * Every bodyless method must be implemented. These cover received messages, subscribe,
     * unsubscribe, publish, connect and disconnect failures, and a successful disconnect.
     */
    fun onMessageReceived(id: String, topic: String, retained: Boolean, startTimeStampMs: Long)
    fun onDisconnectFailure(throwable: Throwable?, errorCode: Int?)
    fun onIsConnectedException(reason: String?, errorCode: String?, isAutoReconnect: Boolean) {}
    fun onSubscribeFailure(topics: String)
    /**
     * Forwards to onException by default. onSubscribed, onUnsubscribed, onRequestReceived,
     * onConnected, onPublished and onDisconnected forward to their bridge names in the same way.
     */
    fun logException(tag: String, message: String, e: Exception?) = onException(tag, message, e)
    fun onConnectFailure(throwable: Throwable?, reason: Int?, backOff: Int)
    fun onSubscribed(topics: String) = onSubscribeSuccess(topics)
    fun onDisconnectSuccess()
    fun onUnsubscribed(topics: String) = onUnsubscribeSuccess(topics)
    fun onRequestReceived(type: ExternalRequestType, topics: String) = onExternalRequest(type, topics)
    fun onConnected(reconnect: Boolean) = onConnectSuccess(reconnect)
    fun onBeforeConnectionStatusChanged(oldValue: Boolean, newValue: Boolean) {}
    fun onPublished(topic: String) = onPublishSuccess(topic)
    fun onPublishFailure(topic: String)
    fun onDisconnected(cause: String?) = onDisconnect(cause)
    fun onConnectRequest(key: Int, connectRequest: Boolean) {}
    fun onUnsubscribeFailure(topics: String)

    // the chat bridge's names
    fun onConnectSuccess(isReconnect: Boolean) {}
    /**
     * Bridge callbacks that have no client-named counterpart here default to doing nothing.
     */
    fun onConnectRequested(clientId: String?, serverURI: String?, isBackground: Boolean) {}
    fun onRetry(retryCount: Int, isManualRetry: Boolean) {}
    fun onDisconnect(tag: String?) {}
    fun onSubscribeSuccess(topics: String) {}
    fun onUnsubscribeSuccess(topics: String) {}
    fun onPublishSuccess(topic: String) {}
    fun onException(tag: String, message: String, e: Exception?) {}
    fun onPresenceChanged(newValue: Boolean, isSelf: Boolean) {}
    fun onExternalRequest(requestType: ExternalRequestType, topics: String) {}
}

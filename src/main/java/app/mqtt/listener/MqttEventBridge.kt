/*
 * Turns MQTT client lifecycle callbacks into two outputs: an analytics event sent through
 * ChatErrorReporter and a MqttRequest posted on the shared EventBus. Most callbacks build event
 * contents named after the callback and attach ConnectionLogData with the current client id from
 * ChatSession, plus the topic or retry count where the callback has one. They send that event and
 * then post. The connect-request, retry, presence and external-request callbacks skip analytics
 * and only post. Every post goes through postEvent, which tags the payload with BridgeEventKey so
 * bus subscribers can pick out these events.
 */
package app.mqtt.listener

import app.events.Event
import app.events.EventBus
import app.events.EventType
import app.base.mqtt.ClientListener
import chat.sdk.session.ChatSession
import chat.support.analytics.ChatErrorReporter
import chat.support.analytics.ConnectionLogData
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.mqtt.ExternalRequestType

/**
 * As an object, one shared instance serves as the listener; it holds no state of its own and reads
 * the client id from ChatSession on each callback.
 */
object MqttEventBridge : ClientListener {

    override fun onConnectSuccess(isReconnect: Boolean) {
        // The client id is looked up again on every call, so it is null while
        // ChatSession.mqttInitData is null, and each event carries whatever id is current when the
        // callback fires.
        val contents = ChatErrorReporter.newEventContents().also {
            it.eventName = "MQTT_CONNECT_SUCCESS"
            it.metadata = ConnectionLogData(mqttClientId = ChatSession.mqttInitData?.mqttClientId).toParamMap(null)
        }
        ChatErrorReporter.sendEvent(contents = contents)
        postEvent(MqttRequest.StatusRequest(isReconnect))
    }
    override fun onConnectFailure(throwable: Throwable?, errorCode: Int?, retryCount: Int) {
        val contents = ChatErrorReporter.newEventContents().also {
            it.eventName = "MQTT_CONNECT_FAILURE"
            // A null throwable is logged as an empty errorMessage rather than null; otherwise the
            // throwable's toString (class name plus message) is used.
            it.errorMessage = throwable?.toString() ?: ""
            it.metadata = ConnectionLogData(
                retryCount = retryCount.toString(),
                mqttClientId = ChatSession.mqttInitData?.mqttClientId
            ).toParamMap(null)
        }
        ChatErrorReporter.sendEvent(contents = contents)
        // The bus payload keeps the raw throwable, the nullable error code and the numeric retry
        // count, unlike the stringified analytics copy.
        postEvent(MqttRequest.ErrorRequest(throwable, errorCode, retryCount))
    }
    /**
     * Connect requests go straight to the bus with no analytics event.
     */
    override fun onConnectRequested(clientId: String?, serverURI: String?, isBackground: Boolean) {
        postEvent(MqttRequest.ConnectRequest(clientId, serverURI, isBackground))
    }
    override fun onRetry(retryCount: Int, isManualRetry: Boolean) {
        postEvent(MqttRequest.RetryRequest(retryCount, isManualRetry))
    }
    override fun onDisconnect(tag: String?) {
        val contents = ChatErrorReporter.newEventContents().also {
            it.eventName = "MQTT_DISCONNECT"
            // The disconnect tag serves as the error message, and a null tag is logged as an empty
            // string.
            it.errorMessage = tag ?: ""
            it.metadata = ConnectionLogData(mqttClientId = ChatSession.mqttInitData?.mqttClientId).toParamMap(null)
        }
        ChatErrorReporter.sendEvent(contents = contents)
        postEvent(MqttRequest.TypingRequest(tag))
    }
    override fun onDisconnectSuccess() {
        val contents = ChatErrorReporter.newEventContents().also {
            it.eventName = "MQTT_DISCONNECT_SUCCESS"
            it.metadata = ConnectionLogData(mqttClientId = ChatSession.mqttInitData?.mqttClientId).toParamMap(null)
        }
        ChatErrorReporter.sendEvent(contents = contents)
        postEvent(MqttRequest.PingRequest())
    }
    override fun onDisconnectFailure(throwable: Throwable?, errorCode: Int?) {
        val contents = ChatErrorReporter.newEventContents().also {
            it.eventName = "MQTT_DISCONNECT_FAILURE"
            it.errorMessage = throwable?.toString() ?: ""
            it.metadata = ConnectionLogData(mqttClientId = ChatSession.mqttInitData?.mqttClientId).toParamMap(null)
        }
        ChatErrorReporter.sendEvent(contents = contents)
        postEvent(MqttRequest.ErrorResponseRequest(throwable, errorCode))
    }
    override fun onSubscribeSuccess(topics: String) {
        val contents = ChatErrorReporter.newEventContents().also {
            it.eventName = "MQTT_SUBSCRIBE_SUCCESS"
            // The topics string is stored unchanged in the topic field next to the client id.
            it.metadata = ConnectionLogData(topic = topics, mqttClientId = ChatSession.mqttInitData?.mqttClientId).toParamMap(null)
        }
        ChatErrorReporter.sendEvent(contents = contents)
        postEvent(MqttRequest.FetchTopics(topics))
    }
    override fun onSubscribeFailure(topics: String) {
        val contents = ChatErrorReporter.newEventContents().also {
            it.eventName = "MQTT_SUBSCRIBE_FAILURE"
            it.metadata = ConnectionLogData(topic = topics, mqttClientId = ChatSession.mqttInitData?.mqttClientId).toParamMap(null)
        }
        ChatErrorReporter.sendEvent(contents = contents)
        postEvent(MqttRequest.ClearTopics(topics))
    }
    override fun onUnsubscribeSuccess(topics: String) {
        val contents = ChatErrorReporter.newEventContents().also {
            it.eventName = "MQTT_UNSUBSCRIBE_SUCCESS"
            it.metadata = ConnectionLogData(topic = topics, mqttClientId = ChatSession.mqttInitData?.mqttClientId).toParamMap(null)
        }
        ChatErrorReporter.sendEvent(contents = contents)
        postEvent(MqttRequest.PublishPresence(topics))
    }
    override fun onUnsubscribeFailure(topics: String) {
        val contents = ChatErrorReporter.newEventContents().also {
            it.eventName = "MQTT_UNSUBSCRIBE_FAILURE"
            it.metadata = ConnectionLogData(topic = topics, mqttClientId = ChatSession.mqttInitData?.mqttClientId).toParamMap(null)
        }
        ChatErrorReporter.sendEvent(contents = contents)
        postEvent(MqttRequest.ResubscribeTopics(topics))
    }
    override fun onPublishSuccess(topic: String) {
        val contents = ChatErrorReporter.newEventContents().also {
            it.eventName = "MQTT_PUBLISH_SUCCESS"
            it.metadata = ConnectionLogData(topic = topic, mqttClientId = ChatSession.mqttInitData?.mqttClientId).toParamMap(null)
        }
        ChatErrorReporter.sendEvent(contents = contents)
        postEvent(MqttRequest.UnsubscribeTopics(topic))
    }
    override fun onPublishFailure(topic: String) {
        val contents = ChatErrorReporter.newEventContents().also {
            it.eventName = "MQTT_PUBLISH_FAILURE"
            it.metadata = ConnectionLogData(topic = topic, mqttClientId = ChatSession.mqttInitData?.mqttClientId).toParamMap(null)
        }
        ChatErrorReporter.sendEvent(contents = contents)
        postEvent(MqttRequest.SubscribeTopics(topic))
    }
    /**
     * The annotation declares the checked exception for Java callers; Kotlin itself does not
     * require callers to handle it.
     */
    @Throws(ChatSdkInitializationException::class)
    override fun onMessageReceived(id: String, topic: String, isSuccess: Boolean, systemTimeStamp: Long) {
        val contents = ChatErrorReporter.newEventContents().also {
            it.eventName = "MQTT_MESSAGE_RECEIVED"
            it.metadata = ConnectionLogData(topic = topic, mqttClientId = ChatSession.mqttInitData?.mqttClientId).toParamMap(null)
        }
        ChatErrorReporter.sendEvent(contents = contents)
        // The payload passes the message id, topic, success flag and timestamp through exactly as
        // received.
        postEvent(MqttRequest.MessageRequest(id, topic, isSuccess, systemTimeStamp))
    }
    override fun onException(tag: String, message: String, e: java.lang.Exception?) {
        // Here the bus event is posted before the analytics event is built and sent, the reverse
        // of the other reporting callbacks, so subscribers already have the log request even if
        // reporting then throws.
        postEvent(MqttRequest.LogRequest(tag, message, e))
        val contents = ChatErrorReporter.newEventContents().also {
            it.eventName = "MQTT_EXCEPTION"
            // Only the exception's toString is reported; the tag and message reach only the bus
            // payload.
            it.errorMessage = e?.toString() ?: ""
            it.metadata = ConnectionLogData(mqttClientId = ChatSession.mqttInitData?.mqttClientId).toParamMap(null)
        }
        ChatErrorReporter.sendEvent(contents = contents)
    }
    override fun onPresenceChanged(newValue: Boolean, isSelf: Boolean) {
        // Presence changes, like external requests, are forwarded to the bus only.
        postEvent(MqttRequest.PresenceFlags(newValue, isSelf))
    }
    override fun onExternalRequest(requestType: ExternalRequestType, topics: String) {
        postEvent(MqttRequest.ExternalRequest(requestType, topics))
    }

    /**
     * Public, so code outside this object can post requests on the same channel; it wraps any
     * MqttRequest in an Event keyed by BridgeEventKey.
     */
    fun postEvent(data: MqttRequest) {
        EventBus.post(Event(BridgeEventKey, data))
    }

    // Key under which this bridge's events are posted on the event bus.
    object BridgeEventKey : EventType {
        /**
         * Yields the Java canonical name of the nested object,
         * "app.mqtt.listener.MqttEventBridge.BridgeEventKey", so the key stays fixed unless the
         * class is renamed or moved.
         */
        override fun getKey(): String = BridgeEventKey::class.java.canonicalName
    }
}

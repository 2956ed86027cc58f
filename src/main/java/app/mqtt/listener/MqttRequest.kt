/*
 * Closed set of request types passed through the MQTT layer, so a when over MqttRequest can cover
 * every case without an else branch. The variants cover connecting, logging, errors and retries,
 * incoming messages, status, ping, typing, presence, and topic fetch, clear, subscribe,
 * resubscribe and unsubscribe operations. Only PresenceFlags exposes its constructor values as
 * properties; the other variants take parameters that are not kept as fields.
 */
package app.mqtt.listener

import com.zomato.mqtt.ExternalRequestType

sealed class MqttRequest {
    class ConnectRequest(
        clientId: String?,
        serverUri: String?,
        cleanSession: Boolean
    ) : MqttRequest()

    class LogRequest(
        tag: String,
        message: String,
        exception: Exception?
    ) : MqttRequest()

    class ErrorResponseRequest(error: Throwable?, messageId: Int?) : MqttRequest()

    class ExternalRequest(requestType: ExternalRequestType, topics: String) :
        MqttRequest()

    class MessageRequest(
        id: String,
        topic: String,
        retained: Boolean,
        timestamp: Long
    ) : MqttRequest()

    class StatusRequest(isConnected: Boolean) : MqttRequest()

    class ErrorRequest(
        error: Throwable?,
        messageId: Int?,
        retryCount: Int
    ) : MqttRequest()

    class RetryRequest(retryCount: Int, triggerReconnect: Boolean) : MqttRequest()

    class PingRequest : MqttRequest()
    class TypingRequest(topic: String?) : MqttRequest()

    class PresenceFlags(val forceSync: Boolean, val notifyPeers: Boolean) : MqttRequest()

    class FetchTopics(topics: String) : MqttRequest()

    class ClearTopics(topics: String) : MqttRequest()

    class PublishPresence(topics: String) : MqttRequest()

    class ResubscribeTopics(topics: String) : MqttRequest()

    class UnsubscribeTopics(topics: String) : MqttRequest()

    class SubscribeTopics(topics: String) : MqttRequest()
}

package app.base.mqtt

import org.json.JSONObject
import org.json.JSONTokener

/**
 * Receives the messages of the topics it subscribed through the client. The chat window names
 * the same two callbacks subscribeTopics / onMqttMessage (whole message as JSON text) and asks
 */
interface MqttSubscriber {
    fun onSubscribed(topics: Array<String>) = subscribeTopics(topics)
    fun onMessageReceived(type: String, data: String) = onMqttMessage(null, wholeMessage(type, data))

    fun subscribeTopics(topic: Array<String>) {}
    fun onMqttMessage(topic: String?, message: String?) {}

    companion object {
        /** The message as it came on the wire: {"type": type, "data": data}, data as JSON when it is JSON. */
        fun wholeMessage(type: String, data: String): String {
            val value: Any = try {
                JSONTokener(data).nextValue() ?: data
            } catch (e: Exception) {
                data
            }
            return JSONObject().put("type", type).put("data", value).toString()
        }
    }
}

package app.base.mqtt

/**
 * A subscriber that also wants to know the topic of each message. The chat's participant list
 * names these callbacks onTopicsUpdated / onMqttEvent / onMqttMessage(topic, message, userTopic).
 */
interface MqttMessageSubscriber : MqttSubscriber {
    fun onTopicMessageReceived(type: String, data: String, topic: String) =
        onMqttMessage(null, MqttSubscriber.wholeMessage(type, data), topic)

    override fun onSubscribed(topics: Array<String>) = onTopicsUpdated(topics)
    override fun onMessageReceived(type: String, data: String) = onMqttEvent(null, MqttSubscriber.wholeMessage(type, data))

    fun onTopicsUpdated(topic: Array<out String>) {}
    fun onMqttEvent(topic: String?, payload: String?) {}
    fun onMqttMessage(topic: String?, message: String?, userTopic: String?) {}
}

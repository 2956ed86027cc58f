package app.base.mqtt

/** A subscriber that also wants to know the topic of each message. */
interface MqttMessageSubscriber : MqttSubscriber {
    fun onTopicMessageReceived(type: String, data: String, topic: String)
}

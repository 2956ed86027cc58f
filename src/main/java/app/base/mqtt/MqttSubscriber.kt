package app.base.mqtt

/** Receives the messages of the topics it subscribed through the client. */
interface MqttSubscriber {
    fun onSubscribed(topics: Array<String>)
    fun onMessageReceived(type: String, data: String)
}

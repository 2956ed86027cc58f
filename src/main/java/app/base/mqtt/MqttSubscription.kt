package app.base.mqtt

/** A topic to subscribe, its QoS and the timestamp of the newest message already known. */
data class MqttSubscription(
    val topic: String,
    val qos: Int = 0,
    val timestamp: Long = 0L
)

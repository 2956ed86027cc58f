package app.base.mqtt

/** The message the broker publishes for this client when it drops without disconnecting. */
data class LastWill(
    val willTopic: String,
    val willPayload: String,
    val willQos: Int = 0,
    val willRetained: Boolean = false
)

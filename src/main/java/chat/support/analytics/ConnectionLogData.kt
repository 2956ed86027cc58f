package chat.support.analytics

/**
 * Connection facts attached to a chat event (MQTT retries, topic, client id, message ids).
 */
data class ConnectionLogData(
    val retryCount: String? = null,
    val topic: String? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val qos: String? = null,
    val mqttClientId: String? = null,
    val isInternetConnected: String? = null,
    val messageId: String? = null,
    val internalMessageId: String? = null
) {
    /** The set fields as event params, after the given extra ones. */
    fun toParamMap(extra: Map<String, String>?): HashMap<String, String> {
        val map = HashMap<String, String>()
        extra?.let { map.putAll(it) }
        retryCount?.let { map["retry_count"] = it }
        topic?.let { map["topic"] = it }
        errorCode?.let { map["error_code"] = it }
        errorMessage?.let { map["error_message"] = it }
        qos?.let { map["qos"] = it }
        mqttClientId?.let { map["mqtt_client_id"] = it }
        isInternetConnected?.let { map["is_internet_connected"] = it }
        messageId?.let { map["message_id"] = it }
        internalMessageId?.let { map["internal_message_id"] = it }
        return map
    }
}

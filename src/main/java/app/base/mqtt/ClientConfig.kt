package app.base.mqtt

/**
 * Settings of the MQTT client: where it connects, as whom, and how it behaves.
 */
interface ClientConfig {
    fun getAppId(): String = ""
    fun getServerUri(): String
    fun shouldRetry(): Boolean = false
    fun getConnectCredentials(): ConnectOptions2? = null
    fun isSslDisabled(): Boolean = false

    /** Client id at the broker; the app id unless a config says otherwise. */
    fun getClientId(): String = getAppId()
    fun getLoggingEnabled(): Boolean = false
    /** Deliver messages whose timestamp is not newer than the last one seen on the topic. */
    fun getDeliverDuplicates(): Boolean = false
    fun getLastWill(): LastWill? = null
}

package app.mqtt.listener

import chat.sdk.session.ChatSession
import app.lib.mqtt.ClientConfig
import app.lib.mqtt.ConnectCredentials
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException

class MqttConfigProvider : ClientConfig {
    /**
     * Read on every access, so changes to ChatSession.mqttInitData are picked up.
     */
    override val serverUri: String
        get() = ChatSession.mqttInitData.mqttServerUri

    override val clientId: String
        get() = ChatSession.mqttInitData.mqttClientId

    override val isAutoReconnect: Boolean
        get() = true

    /**
     * Per MQTT, a non-clean session lets the broker keep subscriptions and queued messages across
     * reconnects.
     */
    override val isCleanSession: Boolean
        get() = false

    override val presenceConfig: ConnectCredentials?
        @Throws(ChatSdkInitializationException::class)
        get() {
            val session = ChatSession
            // Returns null when no presence config or topic is stored, and the connection is then
            // made without one.
            val presenceConfig = session.storedMqttInitData?.mqttPresenceConfig ?: return null
            val presenceTopic = presenceConfig.topicConfig?.topic ?: return null

            return ConnectCredentials(
                presenceTopic,
                session.buildPresencePayload(false),
                1,
                true
            )
        }
}

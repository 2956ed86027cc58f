/*
 * Supplies MQTT connection settings, reading the server URI, client id and presence config from
 * ChatSession's MQTT init data on every call. It turns auto-reconnect on, keeps the session
 * non-clean, and builds a last-will message for the presence topic.
 */
package app.mqtt.listener

import chat.sdk.session.ChatSession
import app.base.mqtt.ClientConfig
import app.base.mqtt.LastWill as ConnectCredentials
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException

class MqttConfigProvider : ClientConfig {
    /**
     * Rebuilt on each call, so it follows any change in the session's init data.
     */
    override fun getLastWill(): ConnectCredentials? = presenceConfig
    override fun getServerUri(): String = ChatSession.getMqttInitData().mqttServerUri

    override fun getClientId(): String = ChatSession.getMqttInitData().mqttClientId

    val isAutoReconnect: Boolean
        get() = true

    val isCleanSession: Boolean
        get() = false

    val presenceConfig: ConnectCredentials?
        @Throws(ChatSdkInitializationException::class)
        get() {
            val session = ChatSession
            // A missing presence config or topic means no last will is set.
            val presenceConfig = session.mqttInitData?.mqttPresenceConfig ?: return null
            val presenceTopic = presenceConfig.topicConfig?.topic ?: return null

            return ConnectCredentials(
                presenceTopic,
                session.buildPresencePayload(false),
                1,
                true
            )
        }
}

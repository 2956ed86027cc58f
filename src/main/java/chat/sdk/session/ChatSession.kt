/*
 * Holds process-wide chat SDK state: the ChatSdkContract implementation, the MQTT init data and
 * per-conversation core data. api must be set before use, and setMqttInitConfig before MQTT use.
 * The getters that need either value log and throw ChatSdkInitializationException when it is
 * unset. The access token is kept in preferences under a key that embeds the contract's
 * retryCount. Presence publishing reads the MQTT presence config, builds a JSON payload and
 * publishes it through the shared MQTT client only while it is connected.
 */
package chat.sdk.session

import android.content.Context
import chat.support.analytics.ChatErrorReporter
import chat.sdk.contract.ChatSdkContract
import app.mqtt.listener.ZMqttClientHolder
import app.resources3.PrefsHelper
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.request.MqttPresencePublishData
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreData
import com.zomato.chatsdk.chatcorekit.utils.MqttInitData
import com.zomato.chatsdk.chatcorekit.network.response.MqttPresenceConfig
import common.utils.toJson
import com.google.gson.Gson

object ChatSession {
    /**
     * %s is filled with getApi().retryCount; for example, 7 gives chat_sdk_access_token-7, so each
     * value gets its own stored token.
     */
    private const val CHAT_SDK_ACCESS_TOKEN_KEY = "chat_sdk_access_token-%s"

    @JvmField
    var api: ChatSdkContract? = null
    @JvmField
    var mqttInitData: MqttInitData? = null
    @JvmField
    var chatCoreData: ChatCoreData? = null

    @JvmField
    val TAG: String = ChatSession::class.java.name

    /** This object, under the name callers use. */
    val instance: ChatSession
        /**
         * Java callers see this getter as instanceRef().
         */
        @JvmName("instanceRef") get() = this

    @Throws(ChatSdkInitializationException::class)
    fun getContext(): Context = getApi().context

    @Throws(ChatSdkInitializationException::class)
    fun getSdkSettings(): Gson = getApi().session

    @Throws(ChatSdkInitializationException::class)
    fun getApi(): ChatSdkContract = try {
        // The !! turns an unset api into a NullPointerException, which is reported and replaced,
        // so callers only ever see ChatSdkInitializationException.
        api!!
    } catch (e: NullPointerException) {
        ChatErrorReporter.logException(e)
        throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
    }

    fun setConversationId(conversationId: String?) {
        // ChatCoreData is created on first use. Later calls overwrite only their own field,
        // keeping what the sibling setters stored.
        if (chatCoreData == null) {
            chatCoreData = ChatCoreData()
        }
        chatCoreData?.conversationId = conversationId
    }

    fun setSessionId(sessionId: String?) {
        if (chatCoreData == null) {
            chatCoreData = ChatCoreData()
        }
        chatCoreData?.sessionId = sessionId
    }

    /**
     * This can throw ChatSdkInitializationException through getApi, and it passes an empty string
     * as the default when nothing is saved for the current retryCount.
     */
    fun getAccessToken(): String =
        PrefsHelper.getString(
            CHAT_SDK_ACCESS_TOKEN_KEY.format(
                getApi().retryCount
            ), ""
        )

    @Throws(ChatSdkInitializationException::class)
    fun saveAccessToken(accessToken: String) {
        PrefsHelper.putString(
            CHAT_SDK_ACCESS_TOKEN_KEY.format(
                getApi().retryCount
            ), accessToken
        )
    }

    fun setPayloadToken(payloadToken: String?) {
        if (chatCoreData == null) {
            chatCoreData = ChatCoreData()
        }
        chatCoreData?.payloadToken = payloadToken
    }

    @Throws(ChatSdkInitializationException::class)
    fun getMqttInitData(): MqttInitData {
        return try {
            mqttInitData!!
        } catch (e: NullPointerException) {
            // Unlike getApi, this path passes true as the fatal flag when logging.
            ChatErrorReporter.logException(e, true)
            throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
        }
    }

    fun isMqttEnabled(): Boolean {
        // getContext throws when api is unset, so this check needs an initialized contract.
        return ZMqttClientHolder.getInstance(getContext()).isConnected()
    }

    fun publishPresence(isOnline: Boolean) {
        // Returns without publishing if any link in the config chain is null or the client is not
        // connected. isMqttEnabled runs only once a topic exists.
        val topic = mqttInitData
            ?.mqttPresenceConfig
            ?.topicConfig
            ?.topic
            ?.takeIf { isMqttEnabled() }
            ?: return

        // An empty payload means the status config was incomplete or JSON conversion gave null, so
        // nothing is sent.
        val payload = buildPresencePayload(isOnline).takeIf { it.isNotEmpty() } ?: return

        ZMqttClientHolder
            .getInstance(getContext())
            .publish(listOf(topic), payload)
    }

    @Throws(ChatSdkInitializationException::class)
    fun buildPresencePayload(isOnline: Boolean): String {
        val config = mqttInitData
            ?.mqttPresenceConfig
            ?.statusConfig
            ?: return ""

        // Both codes must be present even though only one is used.
        val online = config.online ?: return ""
        val offline = config.offline ?: return ""

        // Only the code for the requested state is converted with toInt and placed in the payload.
        val status = if (isOnline) online.toInt() else offline.toInt()

        // The payload carries status, deviceId and retryCount from the contract. A null from
        // toJson becomes an empty string, which publishPresence treats as nothing to send.
        return MqttPresencePublishData(
            status,
            getApi().deviceId,
            getApi().retryCount
        ).toJson() ?: ""
    }

    /** The signed-in user's id as the chat API knows it. */
    @Throws(ChatSdkInitializationException::class)
    fun getUserId(): String = getApi().deviceId

    /** This app's client id in the chat API. */
    @Throws(ChatSdkInitializationException::class)
    fun getClientId(): Int = getApi().retryCount

    /** Keeps the MQTT client id, broker and presence config from the pub-sub config. */
    fun setMqttInitConfig(clientId: String, brokerUrl: String, presence: MqttPresenceConfig?) {
        // Replaces any earlier data; later getMqttInitData, buildPresencePayload and
        // publishPresence calls read this value.
        mqttInitData = MqttInitData(clientId, brokerUrl, presence)
    }
}

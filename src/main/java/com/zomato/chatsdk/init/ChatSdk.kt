/*
 * Holds the chat SDK's process-wide state: the host Application and the host's ChatSdkCore hooks,
 * which are both set by init. init also points the UI kit, the resource helper, the crash tracker
 * and the chat session API at them. When a default network config exists, init also sets up the
 * "CHAT" Retrofit clients. The getters return the stored values only after init has run; before
 * that, they log the failure and throw ChatSdkInitializationException. createChatSDKIntent packs a
 * conversation's launch data into an Intent for ChatSDKMainActivity.
 */
package com.zomato.chatsdk.init

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import app.common.base.kit.bridge.BridgeProvider
import app.commons.chat.sdk.ChatSdkInit as ChatSdkCore
import chat.notification.SupportNotificationManager
import chat.kit.core.ChatUiKit
import chat.sdk.impl.ChatSdkBridge
import chat.sdk.impl.CrashLoggerBridge
import chat.sdk.session.ChatSession
import chat.support.analytics.ChatErrorReporter
import com.google.gson.Gson
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import java.util.HashMap

/**
 * The object's only Context field is the Application, whose lifetime matches the process, so
 * holding it statically does not outlive an Activity.
 */
@SuppressLint("StaticFieldLeak")
object ChatSdk {

    internal var application: Application? = null
    internal var chatSdkCore: ChatSdkCore? = null

    /**
     * The source is chosen on first access: if a bridge is registered by then, its Gson is reused;
     * otherwise a plain Gson is built and kept, even if a bridge appears later.
     */
    val gson: Gson by lazy {
        BridgeProvider.bridge?.gson ?: Gson()
    }

    /**
     * Being an extension declared inside the object, this can be called only where ChatSdk's
     * members are in scope. The receiver Context is what starts the activity.
     */
    fun Context.createChatSDKIntent(
        conversationId: String? = null,
        conversationContext: String? = null,
        conversation: ConversationResponse? = null,
        mqttConfig: MqttTopicConfig? = null,
        mqttAuthData: MqttAuthData? = null,
        payloadApiVars: HashMap<*, *>? = null,
        openedChatSource: String? = null
    ): Intent {

        val intent = Intent(this, ChatSDKMainActivity::class.java)
        // Every extra is added even when its argument is null, so the key is present with a null
        // value.
        intent.putExtra("EXTRA_CONVERSATION_ID", conversationId)
        intent.putExtra("EXTRA_CONVERSATION_CONTEXT", conversationContext)
        intent.putExtra("EXTRA_CONVERSATION", conversation)
        intent.putExtra("EXTRA_USER_MQTT_CONFIG", mqttConfig)
        intent.putExtra("EXTRA_MQTT_AUTH_DATA", mqttAuthData)
        intent.putExtra("EXTRA_PAYLOAD_API_VARS", payloadApiVars)
        intent.putExtra("EXTRA_OPENED_CHAT_SOURCE", openedChatSource)
        return intent
    }

    fun getApplication(): Application {
        try {
            // Before init the field is null, and !! throws here; the catch turns that into the
            // SDK's own initialization error.
            return application!!
        } catch (e: NullPointerException) {
            ChatErrorReporter.logException(e, true)
            throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
        }
    }

    /**
     * Called once by the Application: keeps the application and the host's hooks, and wires the
     * chat session and the UI kit to them.
     */
    fun init(application: Application, chatSdkCore: ChatSdkCore) {
        this.application = application
        this.chatSdkCore = chatSdkCore
        ChatUiKit.application = application
        app.resources2.ResourceHelper.context = application
        ChatUiKit.tracker = CrashLoggerBridge()
        ChatSession.api = ChatSdkBridge()
        // The chat API's clients (tag "CHAT") use the host app's session settings, so they exist
        // before any chat screen asks RetrofitHelper for them.
        app.http.NetworkConfig.configMap[app.http.NetworkConfig.DEFAULT_TAG]?.let {
            com.zomato.commons.network.retrofit.RetrofitHelper.initialize(it, "CHAT")
        }
    }

    /** The one instance, under the name callers use. */
    val instance: ChatSdk
        get() = this

    /**
     * Delegates to getContext, so both names fail the same way before init.
     */
    fun getApplicationContext(): Context = getContext()

    /**
     * The open conversation's messages are shown, so its support notifications are cleared.
     */
    fun onConversationLoaded() {
        // Does nothing when no conversation is loaded or it has no id.
        ChatSession.chatCoreData?.conversationId?.let {
            SupportNotificationManager.cancelConversationNotifications(it)
        }
    }

    fun getContext(): Context {
        try {
            return application!!
        } catch (e: NullPointerException) {
            ChatErrorReporter.logException(e, true)
            throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
        }
    }

    /**
     * Same guard as getApplication, but for the host hooks passed to init.
     */
    fun getChatSdkCore(): ChatSdkCore {
        try {
            return chatSdkCore!!
        } catch (e: NullPointerException) {
            ChatErrorReporter.logException(e)
            throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
        }
    }
}

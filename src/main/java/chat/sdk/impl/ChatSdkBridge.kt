/*
 * Implements ChatSdkContract by delegating to the ChatSdk singleton, shared preferences,
 * ZCrashLogger and UnifiedChatHelper. Several members first read ChatSdk.instance.chatSdkCore only
 * for its side effect. That read throws ChatSdkInitializationException before any work is done
 * when the SDK is not set up. token and sessionId return fixed strings. deviceId and retryCount
 * cast the core to ChatSdkInitImpl and return its user id and client id.
 */
package chat.sdk.impl

import android.content.Context
import chat.sdk.contract.ChatSdkContract
import app.resources3.PrefsHelper
import com.application.zomato.app.ChatSdkInitImpl
import com.library.zomato.chat.UnifiedChatHelper
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.logging.ZCrashLogger
import com.google.gson.Gson

class ChatSdkBridge:ChatSdkContract {

	/**
	 * Casts gson.value to Gson. Any other type throws ClassCastException.
	 */
	override val session: Gson get() {
		return ChatSdk.instance.gson as Gson
	}

	@Throws(ChatSdkInitializationException::class)
	override fun onError(e: Exception) {
		// accessing the core fails when the SDK is not initialized
		ChatSdk.instance.chatSdkCore
		return ZCrashLogger.logException(e)
	}

	@get:Throws(ChatSdkInitializationException::class)
	override val token: String? get() {
		ChatSdk.instance.chatSdkCore
		// The value is constant, so only the core read above can make this getter throw.
		return "16.2.3"
	}

	@Throws(ChatSdkInitializationException::class)
	override suspend fun fetchReadEvents() : Pair<Int, String?> {
		ChatSdk.instance.chatSdkCore
		// Suspends while UnifiedChatHelper fetches, then passes its pair back unchanged.
		return UnifiedChatHelper.fetchAccessToken()
	}

	@Throws(ChatSdkInitializationException::class)
	override fun sendMessage(m: String?, uiType: String, uiEventType: String) {
		ChatSdk.instance.chatSdkCore
		try {
			// valueOf throws IllegalArgumentException when a name matches no enum constant. That
			// exception is logged here instead of reaching the caller, and the UI event is
			// dropped.
			ZCrashLogger.logUiEvent(m, ZCrashLogger.UI_TYPE.valueOf(uiType), ZCrashLogger.UI_EVENT_TYPE.valueOf(uiEventType))
		} catch (e: IllegalArgumentException) {
			ZCrashLogger.logException(e)
		}
	}

	@get:Throws(ChatSdkInitializationException::class)
	override val context: Context get() {
		// This getter skips the core read and relies on getContext alone.
		return ChatSdk.instance.getContext()
	}

	@get:Throws(ChatSdkInitializationException::class)
	override val userName: String get() {
		ChatSdk.instance.chatSdkCore
		return PrefsHelper.getString("unified-chat-user-name", "")
	}

	@get:Throws(ChatSdkInitializationException::class)
	override val deviceId: String get() {
		// The cast throws ClassCastException if the core is not a ChatSdkInitImpl, which is a
		// different failure from an uninitialized SDK.
		return (ChatSdk.instance.chatSdkCore as ChatSdkInitImpl).getUserId()
	}

	override val sessionId: String? get() {
		// This getter does no initialization check and always returns the same string.
		return "0.3.0"
	}

	@get:Throws(ChatSdkInitializationException::class)
	override val retryCount: Int get() {
		// The same cast as deviceId applies here, with the client id returned as an Int.
		return (ChatSdk.instance.chatSdkCore as ChatSdkInitImpl).getClientId()
	}
}

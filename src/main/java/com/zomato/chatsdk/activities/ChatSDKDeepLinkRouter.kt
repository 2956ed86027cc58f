/*
 * Routes an incoming unified-support deeplink to a screen and reports the outcome as this
 * activity's result code. onCreate reads the uri and an optional serialized conversation from the
 * intent extras, classifies the uri by host and first path segment, and launches either the chat
 * screen or the feedback screen, both with request code 998. When that screen returns,
 * onActivityResult turns its result into this activity's own code and finishes. If nothing is
 * launched, onCreate finishes directly with code 2 or 3.
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import chat.activity.BaseChatActivity
import chat.support.analytics.ChatErrorReporter
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.init.ChatSdk.createChatSDKIntent
import com.zomato.chatsdk.activities.FeedbackActivity.Companion.createChatSDKFeedbackIntent
import com.zomato.commons.logging.ZCrashLogger

/**
 * Opens the chat or feedback screen for an incoming unified-support deeplink
 * and finishes with a result code describing the outcome.
 */
class ChatSDKDeepLinkRouter : BaseChatActivity() {

    /**
     * Raw deeplink string. It stays empty when the "uri" extra is missing, which skips routing
     * entirely and ends with result 3.
     */
    var uri: String = ""
    /**
     * Passed through to the chat intent. When present, it also lets an unrecognised deeplink still
     * open chat.
     */
    var conversation: ConversationResponse? = null
    /**
     * Set only after a screen has been launched for result. If it is still false once routing
     * ends, onCreate finishes with result 3.
     */
    var handled: Boolean = false

    companion object {
        /**
         * Reads the "id" query parameter, e.g. "42" for a uri ending in "?id=42". Returns null
         * when the parameter is absent.
         */
        fun parseIdFromUri(uri: String): String? {
            return Uri.parse(uri)?.getQueryParameter("id")
        }

        enum class DeeplinkType {
            UNKNOWN, GROUP, CONVERSATION, FEEDBACK
        }
    }

    /**
     * Attaches an empty Intent with the given code and closes the activity.
     */
    fun finishWithResult(resultCode: Int) {
        setResult(resultCode, Intent())
        finish()
    }

    fun startChat(openConvId: String?) {
        // Only the exact value "1" marks a notification source; "true" or a missing parameter
        // leaves openedChatSource null.
        val isNotif = Uri.parse(uri)?.getQueryParameter("is_notif") == "1"
        val intent = createChatSDKIntent(
            conversationId = openConvId,
            conversation = conversation,
            openedChatSource = if (isNotif) "notification" else null
        )
        // Request code 998 is shared with the feedback launch, so onActivityResult treats both
        // screens the same way.
        startActivityForResult(intent, 998)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 998) {
            // A result of 1 from the launched screen is passed through as 1. Any other code,
            // including RESULT_OK (-1) and RESULT_CANCELED (0), becomes 5.
            if (resultCode == 1) {
                finishWithResult(1)
            } else {
                finishWithResult(5)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        uri = intent.getStringExtra("uri") ?: uri
        conversation = intent.getSerializableExtra("conversation") as? ConversationResponse

        if (uri.isNotEmpty()) {
            val u = Uri.parse(uri)
            // Example: host "unified-support" with path "/feedback/x" gives FEEDBACK. A first
            // segment of "room" gives GROUP, which the branch below treats like UNKNOWN. Any other
            // host, or a uri with no path segments, gives UNKNOWN.
            val type = when {
                u?.host == "unified-support" -> {
                    u?.pathSegments
                        ?.takeUnless { it.isEmpty() }
                        ?.getOrNull(0)
                        ?.let {
                            when (it) {
                                "room" -> DeeplinkType.GROUP
                                "conversation" -> DeeplinkType.CONVERSATION
                                "feedback" -> DeeplinkType.FEEDBACK
                                else -> DeeplinkType.UNKNOWN
                            }
                        } ?: DeeplinkType.UNKNOWN
                }
                else -> DeeplinkType.UNKNOWN
            }
            when (type) {
                DeeplinkType.CONVERSATION -> {
                    startChat(parseIdFromUri(uri))
                    handled = true
                }
                DeeplinkType.FEEDBACK -> {
                    startActivityForResult(
                        createChatSDKFeedbackIntent(
                            null, null, parseIdFromUri(uri)
                        ), 998
                    )
                    handled = true
                }
                else -> {
                    // Group and unrecognised links still open chat when a conversation was passed
                    // in, with no conversation id.
                    if (conversation != null) {
                        startChat(null)
                        handled = true
                    } else {
                        // close this page
                        finishWithResult(2)
                    }
                }
            }
        }

        if (!handled) {
            finishWithResult(3)
        }

        // Runs on every launch, after any finish call, with whatever uri was read, including an
        // empty one.
        ChatErrorReporter.logUiEvent(uri, ZCrashLogger.UI_TYPE.DEEPLINK, ZCrashLogger.UI_EVENT_TYPE.RECEIVED, false)
    }
}

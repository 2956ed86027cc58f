/*
 * Sends each analytics event the player emits to the chat kit tracker. When the bubble has audio
 * data with an internal message id, it first adds that id to the event's parameter map.
 */
package app.chat.bubble

import androidx.lifecycle.Observer
import chat.kit.core.ChatUiKit

class AnalyticsEventObserver(private val bubble: AudioPlayerBubble) :
    Observer<Pair<String, HashMap<String, String>?>> {

    override fun onChanged(data: Pair<String, HashMap<String, String>?>) {
        bubble.audioData?.let {
            it.internalMessageId?.let { it1 ->
                data.second?.put("internal_message_id",
                    it1)
            }
        }
        // A null tracker drops the event.
        ChatUiKit.tracker?.trackEvent(data.first,data.second)
    }
}

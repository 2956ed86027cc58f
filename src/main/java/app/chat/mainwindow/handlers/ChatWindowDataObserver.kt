/*
 * Filters a batch of chat window items before it is shown. The value is a pair of a flag and a
 * list. Bubbles whose message id is already in the chat window are dropped, and all other items
 * keep their order. The remaining items and the flag are posted to the window as an
 * UnreadCountUpdater, so they are applied later on the UI thread and not inside this callback.
 */
package app.chat.mainwindow.handlers

import androidx.lifecycle.Observer
import app.chat.window.listeners.UnreadCountUpdater
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatWindowData

class ChatWindowDataObserver(private val fragment: ChatMainWindowFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val getZiaDataResult = o as Pair<*, *>
        val leftChatData = ArrayList<ChatWindowData>()
        val chatData = getZiaDataResult.second as List<ChatWindowData>
        chatData.forEach { chatWindowData ->
            if (chatWindowData is BaseBubbleData) {
                val chatWindow = fragment.view?.findViewById<android.view.View>(R.id.chat_window) as ChatWindow
                val existingBubble = chatWindow.findBubbleByMessageId(chatWindowData.messageId)
                // Only new bubbles are kept, so a message id that is already shown adds nothing.
                // Items that are not bubbles always pass through.
                if (existingBubble == null)
                    leftChatData.add(chatWindowData)
                return@forEach
            }
            leftChatData.add(chatWindowData)
        }
        val chatWindow = fragment.view?.findViewById<android.view.View>(R.id.chat_window) as ChatWindow
        chatWindow
            .post(
                UnreadCountUpdater(
                    chatWindow,
                    leftChatData,
                    getZiaDataResult.first as Boolean
                )
            )
    }
}

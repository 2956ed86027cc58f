package app.chat.window.listeners

import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Adds the items not yet shown to the chat window. New messages arriving while the reader has
 * scrolled up raise the unread count; otherwise (and for a page of history) the window scrolls to
 * its last item.
 */
class UnreadCountUpdater(
    private val chatWindow: ChatWindow,
    private val items: List<ChatWindowData>,
    private val isNewMessage: Boolean
) : Runnable {

    override fun run() {
        val adapter = chatWindow.universalAdapter ?: return
        val rows = items.mapNotNull { it as? UniversalRvData }
        if (rows.isEmpty()) return
        val wasAtBottom = chatWindow.isAtBottom()
        adapter.addItems(rows)
        if (isNewMessage && !wasAtBottom) {
            val newBubbles = rows.count { it is BaseBubbleData }
            if (newBubbles > 0) {
                chatWindow.unreadCount += newBubbles
                chatWindow.interaction?.onUnreadCountChanged(chatWindow.unreadCount)
            }
        } else {
            chatWindow.scrollToBottom(if (isNewMessage) ScrollType.SMOOTH else ScrollType.IMMEDIATE)
        }
    }
}

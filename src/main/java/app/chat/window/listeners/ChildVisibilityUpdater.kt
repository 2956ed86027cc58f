package app.chat.window.listeners

import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility

/**
 * Shows or hides the options under the bot message whose internal id (else message id) is
 * [messageId], and rebinds that row. Nothing happens when no such message is shown.
 */
class ChildVisibilityUpdater(
    private val chatWindow: ChatWindow,
    private val messageId: String,
    private val visibility: ZiaChildVisibility
) : Runnable {

    override fun run() {
        val adapter = chatWindow.universalAdapter ?: return
        val index = adapter.items.indexOfFirst {
            it is ZiaBaseChatBubbleData && (it.internalMessageId == messageId || it.messageId == messageId)
        }
        if (index < 0) return
        val bubble = adapter.items[index] as ZiaBaseChatBubbleData
        bubble.interactiveChildOptions.visibility = visibility == ZiaChildVisibility.VISIBLE
        adapter.notifyItemChanged(index)
    }
}

/*
 * Applies an observed Pair of a new-message count and a list of items to the chat window.
 * Depending on whether the list is empty, whether MQTT is subscribed and whether the view sits at
 * the bottom, it clears, updates and scrolls, updates and raises the unread count, or does a plain
 * update.
 */
package app.chat.mainwindow.handlers

import androidx.lifecycle.Observer
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ChatWindowListUpdater(val fragment: ChatMainWindowFragment) : Observer<Any?> {
    override fun onChanged(messages: Any?) {
        val chatWindow = fragment.requireView().findViewById<ChatWindow>(R.id.chat_window)
        val messageList = messages as Pair<Int, List<UniversalRvData>>
        val newMessagesCount = messageList.first
        val messagesList = messageList.second
        // Subscribed means MQTT is connected and the first element of the repository's
        // getMessagesLiveData pair is false, while a null view model or a null value gives false.
        val isSubscribed = fragment.viewModel?.let {
            it.isMqttConnected() && (it.repository.getMessagesLiveData.value?.first == false)
        } ?: false
        if (messagesList.isEmpty()) {
            chatWindow.adapter?.clearItems()
        } else if (isSubscribed && chatWindow.isAtBottom()) {
            chatWindow.adapter?.updateItems(messagesList)
            chatWindow.scrollToBottom(ScrollType.SMOOTH)
        } else if (isSubscribed) {
            chatWindow.adapter?.updateItems(messagesList)
            // The unread count adds up across updates: 2 and then 3 new messages while scrolled
            // away gives 5, and the interaction receives that total.
            chatWindow.unreadCount += newMessagesCount
            chatWindow.interaction?.onUnreadCountChanged(chatWindow.unreadCount)
        } else {
            chatWindow.adapter?.updateItems(messagesList)
            if (chatWindow.isAtBottom()) {
                chatWindow.adapter?.notifyDataSetChanged()
            }
        }
    }
}

package app.chat.mainwindow.handlers

import android.view.View
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.helpers.ScrollType

/**
 * The chat window's fixed buttons, told apart by [action]: 0 the drop-down arrow and 1 the
 * new-message pill scroll to the newest message; 2 the retry button hides the error layout and
 * 3 the restart-chat link shows its loader, and both run the start-up flow again with the data of
 * the last attempt. Other codes do nothing.
 */
class ChatWindowClickListener(private val action: Int, private val fragment: ChatMainWindowFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0, 1 -> fragment.view?.findViewById<ChatWindow>(R.id.chat_window)?.scrollToBottom(ScrollType.SMOOTH)
            2, 3 -> {
                if (action == 2) fragment.setRetryLayoutVisible(false) else fragment.setRestartChatLoading(true)
                val vm = fragment.viewModel ?: return
                vm.initData?.let {
                    vm.initiateStartUpFlow(it.payloadArgs, it.conversationId, it.conversationContext, it.mqttAuthData, it.userMqttConfig)
                }
            }
        }
    }
}

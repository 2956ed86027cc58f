/*
 * Handles a submit response paired with the local id of the message that was submitted. An ERROR
 * marks that message failed. A SUCCESS runs the returned actions and updates the delivery status
 * once an internal id exists. It then either writes each bot message into the local bubble or
 * emits it as a new incoming message. Finally, any session is passed to the view model.
 */
package app.chat.mainwindow.handlers

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import androidx.lifecycle.Observer
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import kotlin.Pair

class SubmitResponseObserver<T>(private val fragment: ChatMainWindowFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The first element is read as a String, so unlike the send observer a null id is not
        // guarded here.
        val localMessageId = (t as Pair<String, *>).first
        val response = (t as Pair<*, *>).second as ChatCoreBaseResponse<ZiaSubmitResponse>
        when (response.status) {
            ChatCoreApiStatus.ERROR -> {
                fragment.handleSendFailure(localMessageId)
                fragment.handleErrorResponse(response.errorResponse?.backendErrorResponse)
            }
            ChatCoreApiStatus.SUCCESS -> {
                val actions = response.data?.actions
                // Actions run before messages are placed, so their effects precede any bubble
                // changes below.
                if (actions != null) fragment.performZiaActions(actions, true)

                val internalMessageId = response.data?.internalMessageId
                if (internalMessageId != null) {
                    fragment.updateDeliveryStatus(localMessageId, internalMessageId)
                }

                // The lookup uses the local message id, not the id of messageBody. With two
                // messages and the bubble present, both are written into the same bubble and the
                // second remains; without the bubble, both are emitted as incoming.
                response.data?.botConversationInfo?.messages?.forEach { messageBody ->
                    if (fragment.requireView().findViewById<ChatWindow>(R.id.chat_window).findBubbleByMessageId(
                            localMessageId
                        ) != null
                    ) {
                        // updateMessageBody2 receives null when viewModel is null, since the
                        // mapped body comes through a safe call.
                        fragment.requireView().findViewById<ChatWindow>(R.id.chat_window).let { chatWindow ->
                            chatWindow.updateMessageBody2(
                                localMessageId,
                                fragment.viewModel?.mapMessageBody(messageBody)
                            )
                        }
                    } else {
                        fragment.viewModel?.emitIncomingMessage(messageBody)
                    }
                }

                val session = response.data?.session
                if (session != null) {
                    fragment.viewModel?.processSession(session)
                }
            }
            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                fragment.listener?.onEvent()
            }
            else -> {}
        }
    }

}

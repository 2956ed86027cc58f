/*
 * Applies the outcome of sending a chat message, received as a pair of local message id and send
 * response. A SUCCESS whose body reports success moves the server's internal id onto the window
 * bubble, the repository and the delivery status, then copies the server timestamp onto the bubble
 * and rebinds that row. An ERROR, or a SUCCESS whose body does not report success, marks the local
 * message as failed. Any session in a SUCCESS body is processed whether or not the send itself
 * succeeded.
 */
package app.chat.mainwindow.handlers

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import androidx.lifecycle.Observer
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import kotlin.Pair

class SendMessageObserver<T>(private val fragment: ChatMainWindowFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The first element may be null; then no bubble or failure state is touched, though error
        // handling and session processing still run.
        val messageId = (t as Pair<*, *>).first as String?
        val response = (t as Pair<*, *>).second as ChatCoreBaseResponse<SendMessageResponse>
        when (response.status) {
            ChatCoreApiStatus.ERROR -> {
                if (messageId != null) {
                    fragment.handleSendFailure(messageId)
                }
                fragment.handleErrorResponse(response.errorResponse?.backendErrorResponse)
            }
            ChatCoreApiStatus.SUCCESS -> {
                // A null body or a false success flag counts as a failed send here, even though
                // the request status is SUCCESS.
                if (response.data?.success == true) {
                    messageId?.let {
                        val internalMessageId = response.data?.internalMessageId
                        if (internalMessageId != null) {
                            // If no bubble with this id is rendered, the safe call skips the
                            // bubble update, but the repository and delivery status are still
                            // updated.
                            fragment.requireView().findViewById<ChatWindow>(R.id.chat_window).findBubbleByMessageId(it)?.second?.internalMessageId =
                                internalMessageId
                            fragment.viewModel?.repository?.updateInternalMessageId(
                                messageId,
                                internalMessageId
                            )
                            fragment.updateDeliveryStatus(messageId, internalMessageId)
                        }
                        // Runs independently of the internal id, so a timestamp is applied even
                        // when internalMessageId is null.
                        response.data?.timestamp?.toLong()?.let { timestamp ->
                            fragment.requireView().findViewById<ChatWindow>(R.id.chat_window).let { chatWindow ->
                                chatWindow.findBubbleByMessageId(it)?.let {
                                    it.second.timestamp = timestamp
                                    // The found pair's first element is the adapter position, and
                                    // the payload asks the adapter to rebind only the message body
                                    // rather than the whole row; a null adapter skips the refresh.
                                    chatWindow.adapter?.notifyItemChanged(
                                        it.first, BaseBubbleRebindEvent.UPDATE_MESSAGE_BODY
                                    )
                                }
                            }
                        }
                    }
                } else {
                    messageId?.let {
                        fragment.handleSendFailure(it)
                    }
                }

                // Runs for both branches above, so a server session is applied even after a send
                // the body reports as failed.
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

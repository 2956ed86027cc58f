/*
 * Turns each emitted pair of request content and dynamic-request response into updates on the chat
 * fragment, branching on the response status. While a request loads, its content is added to
 * fragment.requestActions, and a success or a 400 error removes it again. On success, unseen
 * messages are emitted as incoming, then any actions and session are passed on. Other errors keep
 * the entry and show the MQTT banner instead.
 */
package app.chat.mainwindow.handlers

import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import androidx.lifecycle.Observer
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import kotlin.Pair

class DynamicRequestObserver<T>(private val fragment: ChatMainWindowFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The emitted value must be a kotlin Pair, or this cast throws ClassCastException; its
        // first element is the key added to and removed from requestActions.
        val requestId = (t as Pair<RequestActionContent, *>).first
        val response = (t as Pair<*, *>).second as ChatCoreBaseResponse<DynamicRequestResponse>
        when (response.status) {
            ChatCoreApiStatus.LOADING -> {
                fragment.setErrorStateProgressVisible(true)
                fragment.viewModel?.showMqttBanner(false, 400)
                // Entries stay in requestActions until a SUCCESS or a 400 ERROR for the same
                // content arrives.
                fragment.requestActions.add(requestId)
            }
            ChatCoreApiStatus.SUCCESS -> {
                fragment.requestActions.remove(requestId)
                fragment.setErrorStateProgressVisible(false)
                response.data?.messages?.forEach { messageBody ->
                    if (fragment.requireView().findViewById<ChatWindow>(R.id.chat_window).findBubbleByMessageId(messageBody.messageId ?: "") == null) {
                        // If viewModel, repository or messageStore is null, the result is null,
                        // which is not equal to false, so the message is skipped.
                        if (fragment.viewModel?.repository?.messageStore?.containsMessage(
                                messageBody.messageId ?: ""
                            ) == false
                        ) {
                            fragment.viewModel?.emitIncomingMessage(messageBody)
                        }
                    }
                }

                val actions = response.data?.actions
                if (actions != null) fragment.performZiaActions(actions, false)

                val session = response.data?.session
                if (session != null) {
                    fragment.viewModel?.processSession(session)
                }
            }
            ChatCoreApiStatus.ERROR -> {
                fragment.setErrorStateProgressVisible(false)
                fragment.handleErrorResponse(response.errorResponse?.backendErrorResponse)
                // Only a 400 code drops the request. For example, a 500 or a missing code leaves
                // the content in requestActions and turns the MQTT banner on.
                if (response.errorResponse?.code != null && response.errorResponse?.code == 400)
                    fragment.requestActions.remove(requestId)
                else
                    fragment.viewModel?.showMqttBanner(true, 400)
            }
            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                fragment.listener?.onEvent()
            }
            else -> {}
        }
    }

}

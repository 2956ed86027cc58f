/*
 * Observes message-fetch responses for the main chat window and acts on the ordinal of the
 * response status. Ordinal 2 drops a leading pagination loader and shows a failure toast, but only
 * when MQTT is connected; in every case it then passes the backend error to the fragment. Ordinal
 * 3 forwards an event to the fragment's listener. Ordinal 1 sends any actions and session from a
 * GetMessageResponse payload to the fragment and its view model, and any other ordinal is ignored.
 */
package app.chat.mainwindow.handlers

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData
import com.zomato.chatsdk.init.ChatSdk
import common.utils.showToast

class ChatMainWindowResponseHandler(val fragment: ChatMainWindowFragment) : Observer<Any?> {
    override fun onChanged(response: Any?) {
        // The cast fails with an exception if the observed value is null or is not a
        // ChatCoreBaseResponse.
        val messageResponse = response as ChatCoreBaseResponse<*>
        // dispatch on the ordinal of the response status
        when (messageResponse.status.ordinal) {
            2 -> {
                val viewModel = fragment.viewModel
                if (viewModel != null && viewModel.isMqttConnected()) {
                    fragment.requireView().findViewById<ChatWindow>(R.id.chat_window).apply {
                        // Only position 0 is checked, so the loader is removed only when it is the
                        // first adapter item.
                        val viewHolder = adapter?.getItem(0)
                        if (viewHolder is ChatWindowPaginationLoaderData) {
                            adapter?.removeItem(0)
                        }
                    }
                    fragment.activity?.let {
                        it.showToast(
                            ChatSdk.getApplicationContext().resources.getString(R.string.get_message_failed)
                        )
                    }
                }
                // This runs for ordinal 2 even when the view model is null or MQTT is
                // disconnected, and a null errorResponse passes null on.
                fragment.handleErrorResponse(messageResponse.errorResponse?.backendErrorResponse)
            }
            3 -> {
                val chatMainWindowFragment = fragment
                chatMainWindowFragment.listener?.onEvent()
            }
            1 -> {
                // The nullable cast means a missing payload skips both the actions step and the
                // session step.
                val getMessageResponse = messageResponse.data as GetMessageResponse?
                getMessageResponse?.actions?.let {
                    val ziaErrorToast = fragment.requireView().findViewById<LinearLayout>(R.id.ziaErrorToast)
                    // The flag is true whenever the error toast layout is not VISIBLE, so GONE and
                    // INVISIBLE both give true.
                    fragment.performZiaActions(it, ziaErrorToast.visibility != View.VISIBLE)
                }
                (messageResponse.data as GetMessageResponse?)?.session?.let {
                    fragment.viewModel?.processSession(it)
                }
            }
        }
    }
}

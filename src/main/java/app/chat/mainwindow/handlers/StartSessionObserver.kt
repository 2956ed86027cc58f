/*
 * Drives the restart-chat flow from the start-session response status. Loading hides the feedback
 * layout and shows the restart spinner. Success clears the restart banner and feedback flags,
 * processes the new session and runs any returned actions. Error shows a retry toast and shows the
 * feedback layout again if feedbackVisible is still set. LOADING hides the layout without clearing
 * feedbackVisible, and only SUCCESS clears it, which is what lets an ERROR restore the feedback
 * the user saw before the attempt.
 */
package app.chat.mainwindow.handlers

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.init.ChatSdk

class StartSessionObserver<T>(private val fragment: ChatMainWindowFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val response = t as ChatCoreBaseResponse<StartSessionResponse>
        when (response.status) {
            ChatCoreApiStatus.LOADING -> {
                // The layout is hidden while feedbackVisible keeps its value, so the ERROR branch
                // can bring it back.
                fragment.requireView().findViewById<LinearLayout>(R.id.feedbackLayout).visibility = View.GONE
                fragment.setRestartChatLoading(true)
            }
            ChatCoreApiStatus.SUCCESS -> {
                fragment.setRestartChatLoading(false)
                // Both flags are cleared only after a successful start, so a failed attempt leaves
                // the previous banner and feedback state intact.
                fragment.restartChatBannerVisible = false
                fragment.feedbackVisible = false
                if (response.data?.session != null) fragment.viewModel?.processSession(response.data?.session!!)
                response.data?.actions?.let {
                    // The second argument is true only while the error toast snippet is not
                    // visible; for example, when it is VISIBLE the actions run with false.
                    fragment.performZiaActions(
                        it,
                        fragment.requireView().findViewById<BottomActionBannerSnippet>(R.id.ziaErrorToast).visibility != View.VISIBLE
                    )
                }
            }
            ChatCoreApiStatus.ERROR -> {
                fragment.handleErrorResponse(response.errorResponse?.backendErrorResponse)
                // activity is null once the fragment is detached, and then no toast is shown.
                fragment.activity?.let { activity ->
                    // short toast asking the user to retry
                    q8.b0.a.showToast(
                        activity,
                        ChatSdk.getApplicationContext().resources.getString(R.string.retry_toast),
                        0,
                        2
                    )
                }
                if (fragment.feedbackVisible) {
                    fragment.requireView().findViewById<LinearLayout>(R.id.feedbackLayout).visibility = View.VISIBLE
                }
                fragment.setRestartChatLoading(false)
            }
            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                fragment.listener?.onEvent()
            }
            else -> {}
        }
    }

}

/*
 * Reacts to a session-refresh response, which arrives unpaired, by toggling the error-state
 * progress and handing any returned session to the view model. On ERROR the backend error is
 * handled with the extra true flag. When the error body carries no session, the bottom action
 * banner is reapplied with its current visibility flag.
 */
package app.chat.mainwindow.handlers

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import androidx.lifecycle.Observer
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse

class SessionResponseObserver<T>(private val fragment: ChatMainWindowFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The cast is unchecked, so a different payload type would only fail when status or data
        // is read.
        val response = t as ChatCoreBaseResponse<DynamicRequestResponse>
        when (response.status) {
            ChatCoreApiStatus.LOADING -> {
                fragment.setErrorStateProgressVisible(true)
            }
            ChatCoreApiStatus.SUCCESS -> {
                fragment.setErrorStateProgressVisible(false)
                val session = response.data?.session
                if (session != null) {
                    fragment.viewModel?.processSession(session)
                }
            }
            ChatCoreApiStatus.ERROR -> {
                fragment.setErrorStateProgressVisible(false)
                fragment.handleErrorResponse(response.errorResponse?.backendErrorResponse, true)
                val session =
                    response.errorResponse?.backendErrorResponse?.data?.session
                // Only the absence of a session in the error body triggers this.
                if (session == null)
                    fragment.setBottomActionBanner(
                        fragment.bottomActionBannerVisible
                    )
            }
            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                fragment.listener?.onEvent()
            }
            else -> {}
        }
    }

}

/*
 * Handles the error banner's retry action, which reports an integer code. Code 200 restarts the
 * MQTT reconnection flow at once. Code 100 restarts it only when the device reports a connected
 * network, and then hides the connectivity banner. Code 400 replays the fragment's pending request
 * actions. Null and all other codes are ignored.
 */
package app.chat.mainwindow.handlers

import android.content.Context
import android.net.ConnectivityManager
import chat.support.analytics.ChatErrorReporter
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.views.ErrorStateBannerView

class ErrorStateRetryListener(private val fragment: ChatMainWindowFragment) : ErrorStateBannerView.BannerInteraction {
    override fun onBannerAction(data: Int?) {
        when (data) {
            200 -> {
                fragment.viewModel?.mqttReconnectionFlow()
            }
            100 -> {
                // Any exception while querying connectivity is logged and treated as offline, so
                // no reconnection is tried.
                val isInternetAvailable =
                    try {
                        val cm =
                            ChatSdk.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                        (cm?.activeNetworkInfo?.isConnected == true)
                    } catch (e: Exception) {
                        ChatErrorReporter.logException(e, true)
                        false
                    }
                if (isInternetAvailable) {
                    fragment.viewModel?.mqttReconnectionFlow()
                    fragment.updateConnectivityBanner(shouldShow = false)
                }
            }
            400 -> {
                val fallbackRequestActions: ArrayList<RequestActionContent> = ArrayList()
                // The actions are copied and the fragment's list is cleared before any request is
                // sent again. The loop therefore runs over a snapshot, and anything added to the
                // list during the loop stays there.
                fallbackRequestActions.addAll(fragment.requestActions)
                fragment.requestActions.clear()

                fallbackRequestActions.forEach { requestAction ->
                    fragment.viewModel?.callDynamicZiaRequest(requestAction)
                }
            }
        }
    }
}

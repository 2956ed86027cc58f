package app.base.android.common.chat

import android.app.Activity
import android.net.Uri
import com.library.zomato.chat.UnifiedChatHelper

/**
 * Opens the support chat for a service (e.g. "delivery"), an order tab and an action, from a chat link
 * (`chat`/`zchat` hosts): the app's chat launcher starts the chat with the service and tab, and hands on
 * the link's parameters (the action among them) as the chat's payload.
 */
object ChatSupportHelper {
    @JvmStatic
    fun open(activity: Activity, serviceType: String?, source: String?, tabId: String?, action: String?, uri: Uri?) {
        UnifiedChatHelper.openChat(activity, serviceType, source, tabId, uri)
    }
}

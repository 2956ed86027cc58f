package app.base.android.common.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter

/** Opens the support chat for a service (e.g. "delivery"), an order tab and an action, from a link. */
object ChatSupportHelper {
    @JvmStatic
    fun open(activity: Activity, serviceType: String?, source: String?, tabId: String?, action: String?, uri: Uri?) {
        activity.startActivity(
            Intent(activity, ChatSDKDeepLinkRouter::class.java)
                .setData(uri)
                .putExtra("service_type", serviceType)
                .putExtra("source", source)
                .putExtra("tab_id", tabId)
                .putExtra("action", action)
        )
    }
}

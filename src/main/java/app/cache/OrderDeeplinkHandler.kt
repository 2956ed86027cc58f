/*
 * Forwards order status pushes to the order tab. When in-app handling is allowed and the metadata
 * holds both a "tab_id" and a "status", it passes the id to OrderUtils.sendTabNotification; it
 * returns false on every path.
 */
package app.cache

import android.text.TextUtils
import app.actions.api.OrderUtils
import app.notifications.pipeline.handlers.ChannelHandler
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.notifications.notification.data.NotificationPayload

class OrderDeeplinkHandler(val channels: NotificationChannelManager) : ChannelHandler {
    override fun handle(notificationPayload: NotificationPayload): Boolean {
        if (notificationPayload.skipInAppHandling) return false

        val orderID: String? = notificationPayload.metadata?.get("tab_id")
        val color: String? = notificationPayload.metadata?.get("status")

        // Both values must be non-empty; null metadata yields nulls, and the payload is skipped.
        if (!TextUtils.isEmpty(orderID) && !TextUtils.isEmpty(color)) {
            OrderSDK.getInstance()
            OrderUtils.sendTabNotification(
                channels.context, orderID
            )
        }

        return false
    }
}

/*
 * Tells in-app listeners that a push arrived by sending an empty local broadcast with the action
 * "gcm-push-notification", unless the payload opts out of in-app handling; it returns false on
 * both paths.
 */
package app.cache

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.notifications.pipeline.handlers.ChannelHandler
import com.zomato.notifications.notification.data.NotificationPayload

class BroadcastNotificationHandler(val channels: NotificationChannelManager) :
    ChannelHandler {

    override fun handle(notificationPayload: NotificationPayload): Boolean {
        if (notificationPayload.skipInAppHandling) return false

        val intent = Intent("gcm-push-notification")
        LocalBroadcastManager.getInstance(channels.context).sendBroadcast(intent)

        return false
    }

}

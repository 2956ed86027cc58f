/*
 * Posts a system notification for a payload that has a title or a message. On Android O and later
 * it creates the requested channel if it is missing. It derives the notification id from a tag, so
 * a push with the same tag replaces the earlier one. It adds a tap intent only when the payload
 * has a link.
 */
package com.zomato.notifications.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.notifications.notification.data.NotificationPayload

/**
 * Shows a push that no channel handler claimed: its title and message on the channel it asks for
 * (the default channel otherwise); a tap opens its link through the app's link router.
 */
object NotificationDisplayer {

    const val DEFAULT_CHANNEL_ID = "default"

    @JvmStatic
    fun show(context: Context, payload: NotificationPayload) {
        val data = payload.data
        val title = data["title"]
        // A payload without "message" falls back to its "body" key.
        val message = data["message"] ?: data["body"]
        // A push with nothing to read is not shown.
        if (title.isNullOrEmpty() && message.isNullOrEmpty()) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        // An empty channel id also counts as none.
        val channelId = if (payload.channelId.isNullOrEmpty()) DEFAULT_CHANNEL_ID else payload.channelId
        // Channels exist from Android O only; a channel that already exists, with the user's
        // settings on it, is kept as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, context.getString(R.string.notification_channel_updates), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Tag order: "tag", then "notification_id", then the link, title and message joined; for
        // example, no link, title "Hi" and no message give "Hinull".
        val tag = data["tag"] ?: data["notification_id"] ?: (payload.deeplinkUri ?: "") + title + message
        val notificationId = tag.hashCode()

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
        if (!payload.deeplinkUri.isNullOrEmpty()) {
            val open = Intent(context, DeepLinkRouter::class.java)
                .putExtra("uri", payload.deeplinkUri)
                .putExtra("zpush", true)
                .putExtra("track_id", data["track_id"] ?: "")
                .putExtra("source", "notification")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The notification id doubles as the request code, so notifications with different ids
            // keep their own intent extras under FLAG_UPDATE_CURRENT.
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context, notificationId, open,
                    PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                )
            )
        }
        manager.notify(notificationId, builder.build())
    }
}

/*
 * Turns pushes whose deeplink host is "unified-support" into a grouped support-chat notification.
 * It keys each conversation by chat id and group type and stores that key and the trimmed message
 * history in preferences. It then posts an inbox-style notification on a dedicated channel that
 * opens the deeplink through DeepLinkRouter, and broadcasts a raised unread count. Any other
 * payload returns false with no side effects.
 */
package app.cache

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.notifications.pipeline.handlers.ChannelHandler
import app.resources3.PrefsHelper
import chat.notification.SupportNotificationManager
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.chat.UnifiedChatHelper
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.notifications.notification.data.NotificationPayload
import com.zomato.ui.atomiclib.utils.buildTrimmedText
import com.zomato.zimageloader.ZImageLoader

class UnifiedSupportHandler(val channels: app.cache.NotificationChannelManager) : ChannelHandler {
    override fun handle(notificationPayload: NotificationPayload): Boolean {
        val mManager = SupportNotificationManager
        val extras = notificationPayload.data
        val deeplink = extras["deeplink"]
        var isUnifiedSupportNotification = false
        // A missing deeplink, or one with any other host, e.g. "order", leaves the payload
        // unhandled.
        if (deeplink != null) {
            val host = Uri.parse(deeplink).host
            isUnifiedSupportNotification = "unified-support" == host
        }
        if (isUnifiedSupportNotification) {
            val notificationIntent = Intent(channels.context, DeepLinkRouter::class.java)
            val bundle = Bundle()
            // The router gets the payload's deeplinkUri under the "uri" extra, not the raw
            // "deeplink" data value.
            bundle.putString("uri", notificationPayload.deeplinkUri)
            notificationIntent.putExtras(bundle)
            val title = extras["title"]
            val message = extras["message"]
            val imageUrl = extras["image_url"]
            // An absent group_type becomes "", so the tag and the preference key keep a fixed
            // shape.
            val groupType = extras["group_type"] ?: ""
            var cid: String? = null
            if (deeplink != null) {
                cid = ChatSDKDeepLinkRouter.parseIdFromUri(deeplink)
            }
            // The tag joins chat id and group type, e.g. "42~agent". Its hash is both the
            // notification id and the PendingIntent request code, so a new push for the same
            // conversation replaces the shown notification instead of stacking.
            val tag = cid + "~" + groupType
            val notificationId = tag.hashCode()

            val notificationIds = mManager.getNotificationIds()
            // The tag is added, and the whole id collection is written back under
            // "support_notification_ids".
            notificationIds.add(tag)
            PrefsHelper.putStringSet("support_notification_ids", notificationIds)
            // The stored history is extended only when both the chat id and the message are
            // present.
            if (cid != null && message != null) {
                var parts = mManager.getNotificationParts(cid, groupType)?.toMutableList()
                if (parts == null) {
                    parts = ArrayList()
                }
                // Each message goes through buildTrimmedText with 100 as its last argument before
                // it is appended.
                parts.add(buildTrimmedText(message, "", "", 100))
                // only the last six messages are kept for the inbox style
                PrefsHelper.putString(String.format("support_notify-%s-%s", cid, groupType),
                        q8.b0.a.toJson(parts.takeLast(6)))
            }

            val chatSdk = ChatSdk
            val application: Application = chatSdk.getApplication()
            val notificationManager =
                application.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            val applicationInfo: ApplicationInfo = chatSdk.getApplication().applicationInfo
            val labelRes = applicationInfo.labelRes
            // A labelRes of 0 means the label is not a string resource, so the literal
            // nonLocalizedLabel is used.
            val appName = if (labelRes == 0) {
                applicationInfo.nonLocalizedLabel.toString()
            } else {
                chatSdk.getApplication().getString(labelRes)
            }
            val channelName = "Unified-Support: $appName"
            val chanId = "Unified-Support:" + application.packageName
            // Channels exist only from O onward. Creating a channel with an existing id does not
            // change its importance, so repeating this on every push keeps the user's settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(chanId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                channel.description = "Unified-Support Alerts"
                notificationManager?.createNotificationChannel(channel)
            }

            // FLAG_UPDATE_CURRENT refreshes the "uri" extra on an existing PendingIntent with the
            // same request code; FLAG_IMMUTABLE is added only on M and later, where the flag
            // exists.
            val intent = PendingIntent.getActivity(
                chatSdk.getContext(),
                notificationId,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
            )

            val inboxStyle = NotificationCompat.InboxStyle()
            // The parts are read again after the write above, and any null entries are skipped
            // when the inbox lines are added.
            val parts = mManager.getNotificationParts(cid, groupType)

            if (parts != null) {
                for (part in parts) {
                    if (part != null) {
                        inboxStyle.addLine(part)
                    }
                }
            }


            val notificationBuilder = NotificationCompat.Builder(
                application,
                chanId
            )
            notificationBuilder.setSmallIcon(R.drawable.ic_notification_small)
            // The launcher icon is the default large icon; a successfully loaded image_url bitmap
            // replaces it below.
            notificationBuilder.setLargeIcon(
                BitmapFactory.decodeResource(
                    ChatSdk.getApplication().getResources(),
                    R.drawable.launcher_icon
                )
            )
            notificationBuilder.setColor(
                ContextCompat.getColor(
                    application,
                    R.color.sushi_zred
                )
            )
            notificationBuilder.setContentTitle(title)
            // Tapping the notification also dismisses it.
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setContentText(message)
            notificationBuilder.setStyle(inboxStyle)
            notificationBuilder.setContentIntent(intent)

            if (!TextUtils.isEmpty(imageUrl)) {
                val notificationPicture = ZImageLoader.getBitmap(imageUrl)
                if (notificationPicture != null) {
                    notificationBuilder.setLargeIcon(notificationPicture)
                }
            }

            notificationManager?.notify(notificationId, notificationBuilder.build())
            // The broadcast carries one more than the stored unread count, e.g. 3 becomes 4; the
            // preference itself is not written here.
            val unReadChatCount = PrefsHelper.getInt("unread_chat_count", 0)
            UnifiedChatHelper.broadcastChatCount(unReadChatCount + 1)
            // True only for unified-support payloads, and only after the notification is posted.
            return true


        }
        return false
    }
}

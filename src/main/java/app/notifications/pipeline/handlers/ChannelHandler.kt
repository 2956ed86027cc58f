package app.notifications.pipeline.handlers

import com.zomato.notifications.notification.data.NotificationPayload

/** One step of the push pipeline: true claims (shows or consumes) the push, false leaves it to the next. */
interface ChannelHandler {
    fun handle(notificationPayload: NotificationPayload): Boolean
}

package app.notifications.pipeline

import android.content.Context
import app.notifications.NotificationChannelConfig
import com.zomato.notifications.notification.NotificationDisplayer
import com.zomato.notifications.notification.data.NotificationPayload

/**
 * Where every received push goes: it is offered to the app's channel handlers in their order until
 * one claims it; a push that none claims is shown as a plain notification that opens its link.
 */
object NotificationPipeline {

    /** The app's handlers; set at start. */
    @JvmStatic
    var channelConfig: NotificationChannelConfig? = null

    /** Returns true when a handler claimed the push, false when it was shown as a plain notification. */
    @JvmStatic
    fun process(context: Context, payload: NotificationPayload): Boolean {
        val handlers = channelConfig
        if (handlers != null) {
            for (handler in handlers) {
                if (handler.handle(payload)) return true
            }
        }
        NotificationDisplayer.show(context, payload)
        return false
    }
}

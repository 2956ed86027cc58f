/*
 * Handles pushes that CleverTap reports as its own. It tracks a delivery analytics event when the
 * payload names a notification, then builds and shows the notification through CleverTap's default
 * builder or its push-template renderer. Any other payload is left untouched and gets false;
 * CleverTap payloads get true even when rendering throws.
 */
package app.cache

import android.text.TextUtils
import app.actions.api.CartAnalytics
import app.analytics2.EventTracker
import app.notifications.pipeline.handlers.ChannelHandler
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.pushtemplates.TemplateRenderer
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.notifications.notification.data.NotificationPayload

class CleverTapDeliveryHandler(val channels: NotificationChannelManager) : ChannelHandler {
    override fun handle(notificationPayload: NotificationPayload): Boolean {
        // The result is the extras Bundle that the CleverTap lookups, analytics keys and renderers
        // below all read.
        val extras = q8.b0.a.toBundle(notificationPayload.data)
        val eventTracker = EventTracker
        val fromCleverTap = CleverTapAPI.getNotificationInfo(extras).fromCleverTap
        if (fromCleverTap) {
            // The delivery event is tracked only when "nm" is non-empty; rendering below runs
            // either way.
            if (!TextUtils.isEmpty(extras.getString("nm"))) {
                val properties = CartAnalytics.buildCleverTapEvent("Notification_Delivered")
                properties.addProperty("Campaign_ID", extras.getString("wzrk_id"))
                properties.addProperty(
                    "Notification_Channel_Active",
                    channels.isChannelEnabled(channels.context, notificationPayload.channelId)
                )
                // Campaign_Type is "PUSH" when "wzrk-pn" is true, and an empty string when it is
                // false or missing, since getBoolean defaults to false.
                properties.addProperty(
                    "Campaign_Type",
                    if (extras.getBoolean("wzrk-pn")) "PUSH" else ""
                )
                // image records only whether a "wzrk-bp" value is present, as a boolean, not the
                // value itself.
                properties.addProperty("image", extras.getString("wzrk-bp") != null)
                eventTracker.track(properties)
            }

            val context = channels.context
            try {
                val tempID = extras.getString("pt_id")
                // A pt_id of "0", null or empty uses CleverTap's default builder; any other value,
                // e.g. "12", goes to TemplateRenderer.
                if ("0" == tempID || tempID == null || tempID.isEmpty()) { // No template
                    CleverTapAPI.createNotification(context, extras)
                } else {
                    TemplateRenderer.createNotification(context, extras)
                }
            } catch (e: Exception) {
                // Rendering failures are only logged, so a CleverTap payload still returns true.
                ZCrashLogger.logException(e)
            }

            return true
        }
        return false
    }
}

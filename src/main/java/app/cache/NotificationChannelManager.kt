/*
 * Holds the app context and the ordered list of channel handlers, which callers walk through
 * iterator(). Each handler gets this manager so it can reach the context and the channel check.
 * The manager also maps channel identifiers to a custom raw-resource sound and a vibration
 * pattern, and reports whether a channel can currently show notifications.
 */
package app.cache

import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import app.notifications.NotificationChannelConfig
import app.notifications.pipeline.handlers.ChannelHandler
import com.application.zomato.R

class NotificationChannelManager(val context: Context) : NotificationChannelConfig {

    /**
     * Android pattern of alternating off/on durations in ms: wait 0, vibrate 2000, pause 1000. It
     * is mutable and nullable, and only the extended-sound channel reads it.
     */
    var vibratePattern: LongArray? = longArrayOf(0, 2000, 1000)
    /**
     * iterator() yields the handlers in this order: CleverTap delivery, order deeplink, local
     * broadcast, unified support.
     */
    val channelHandlers: List<ChannelHandler> = listOf(
        CleverTapDeliveryHandler(this),
        OrderDeeplinkHandler(this),
        BroadcastNotificationHandler(this),
        UnifiedSupportHandler(this)
    )

    override fun iterator() = channelHandlers.iterator()

    fun getSoundUri(channelIdentifier: String): Uri? {
        val soundUri: Uri?

        soundUri = when (channelIdentifier) {
            ALERTS_NORMAL_SOUND -> {
                Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(context.resources.getResourcePackageName(R.raw.order_update_sound))
                    .appendPath(context.resources.getResourceTypeName(R.raw.order_update_sound))
                    .appendPath(context.resources.getResourceEntryName(R.raw.order_update_sound))
                    .build()
            }
            ALERTS_EXTENDED_SOUND -> {
                Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(context.resources.getResourcePackageName(R.raw.order_status_access_now))
                    .appendPath(context.resources.getResourceTypeName(R.raw.order_status_access_now))
                    .appendPath(context.resources.getResourceEntryName(R.raw.order_status_access_now))
                    .build()
            }
            else -> {
                // Any other channel identifier gets no custom sound.
                null
            }
        }
        return soundUri
    }

    fun getVibratePattern(channelIdentifier: String) = when (channelIdentifier) {
        // Only the extended-sound channel uses the custom pattern; the normal-sound channel and
        // all other identifiers get null.
        ALERTS_EXTENDED_SOUND -> vibratePattern
        else -> null
    }

    fun isChannelEnabled(context: Context, channelId: String?): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and later, a null or empty channelId counts as disabled.
                if (!TextUtils.isEmpty(channelId)) {
                    val importance = (context
                            .getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
                            ?.getNotificationChannel(channelId)
                            ?.importance
                    // The channel counts as enabled unless its importance is IMPORTANCE_NONE,
                    // which is the importance of a channel the user has turned off.
                    importance != NotificationManager.IMPORTANCE_NONE
                } else false
            } else {
                // before Android O there are no channels, so only check whether notifications are enabled at all
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
        } catch (e: Exception) {
            // Any failure while querying the system reports the channel as disabled.
            false
        }

    }

    companion object {
        /**
         * These are the only identifiers that getSoundUri and getVibratePattern treat specially.
         */
        private const val ALERTS_NORMAL_SOUND = "alerts_sound"
        private const val ALERTS_EXTENDED_SOUND = "alerts_extended_sound"
    }
}

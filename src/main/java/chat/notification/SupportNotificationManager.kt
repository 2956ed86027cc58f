/*
 * Tracks support chat notifications in shared preferences and cancels them per conversation. A
 * string set holds the notification ids, and a separate key per conversation and message holds a
 * stored string array. Cancelling matches ids by their part before "~", cancels each through the
 * system NotificationManager, and removes the matching entries from both stores.
 */
package chat.notification

import android.app.NotificationManager
import android.content.Context
import app.resources3.PrefsHelper
import chat.support.network.SupportApi
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.network.retrofit.RetrofitHelper

object SupportNotificationManager {

    val chatApiService: SupportApi =
        RetrofitHelper.createService(SupportApi::class.java, "CHAT")

    /**
     * Returns a mutable copy, so edits reach preferences only once the set is written back with
     * putStringSet.
     */
    fun getNotificationIds(): MutableSet<String> =
        PrefsHelper.getStringSet("support_notification_ids", emptySet())
            .toMutableSet()

    fun getNotificationParts(conversationId: String?, messageId: String?): List<String>? {
        // A null conversation gives null, while a null messageId is written into the key as the
        // text "null". A missing key reads as "[]", which gives an empty list.
        if (conversationId == null) return null
        return q8.b0.a
            .fromJson(
                PrefsHelper.getString(
                    "support_notify-$conversationId-$messageId",
                    "[]"
                ), Array<String>::class.java
            )
            ?.asList()
    }

    fun cancelConversationNotifications(conversationId: String) {
        val notificationManager =
            ChatSdk.instance.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        getNotificationIds().forEach { notificationId ->
            // stored ids have the form "<conversationId>~<messageId>"
            val parts = notificationId.split("~")
            val id: String? = q8.b0.a.getOrNull(parts, 0)
            if (id == conversationId) {
                // The notification's int id is the hash code of the stored string, so the
                // notification must have been posted under that same hash.
                notificationManager?.cancel(notificationId.hashCode())
                // Preferences are re-read on each match, which keeps the removals made earlier in
                // this loop; the loop itself walks the snapshot taken when it started.
                getNotificationIds().apply {
                    remove(notificationId)
                    PrefsHelper.putStringSet(
                        "support_notification_ids",
                        this
                    )
                }
                // An id with no part after "~" gives an empty messageId, so the removed key ends
                // right after the conversation id and its dash.
                val messageId: String = q8.b0.a.getOrNull(parts, 1) ?: ""
                PrefsHelper.remove(
                    String.format(
                        "support_notify-%s-%s",
                        id,
                        messageId
                    )
                )
            }
        }
    }
}

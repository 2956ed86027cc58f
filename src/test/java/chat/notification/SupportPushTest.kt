package chat.notification

import android.app.Notification
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.cache.NotificationChannelManager
import app.cache.UnifiedSupportHandler
import app.resources3.PrefsHelper
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.notifications.notification.data.NotificationPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A support push offered to the app's push handlers in their order: the support handler claims it and
 * posts one notification per conversation (and group), whose inbox lists that conversation's latest
 * messages and which opens the support link through the app's router; other pushes are left to the rest.
 */
@RunWith(RobolectricTestRunner::class)
class SupportPushTest {

    private fun push(conversation: String, message: String) = NotificationPayload(
        mapOf("deeplink" to "zomato://unified-support/conversation?id=$conversation&is_notif=1",
            "title" to "Support", "message" to message)
    )

    @Test
    fun supportPushesAreGroupedPerConversation() {
        val app = RuntimeEnvironment.getApplication()
        val channels = NotificationChannelManager(app)
        // The notifications library offers each push to the handlers until one claims it.
        fun receive(payload: NotificationPayload) = channels.firstOrNull { it.handle(payload) }

        assertEquals(UnifiedSupportHandler::class.java, receive(push("c-42", "Your refund is on its way"))!!.javaClass)
        receive(push("c-9", "Can you share a photo?"))
        receive(push("c-42", "It should reach you in 3 days"))
        // A push with no support link is not a support notification.
        assertFalse(channels.last().handle(NotificationPayload(mapOf("deeplink" to "zomato://restaurant/1", "message" to "x"))))

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(2, posted.size)
        val first = posted.single { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "It should reach you in 3 days" }
        assertEquals(listOf("Your refund is on its way", "It should reach you in 3 days"),
            first.extras.getCharSequenceArray(NotificationCompat.EXTRA_TEXT_LINES)!!.map { it.toString() })
        assertEquals("Unified-Support:" + app.packageName, first.channelId)
        assertEquals(setOf("c-42~", "c-9~"), PrefsHelper.getStringSet("support_notification_ids", emptySet()))

        val opens = shadowOf(first.contentIntent).savedIntent
        assertEquals(DeepLinkRouter::class.java.name, opens.component?.className)
        assertEquals("zomato://unified-support/conversation?id=c-42&is_notif=1", opens.getStringExtra("uri"))
    }
}

package chat.deeplink

import android.content.Intent
import chat.ChatTestApp
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.activities.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A support link opens the chat or its rating screen for the conversation the link names. */
@RunWith(RobolectricTestRunner::class)
class ChatDeepLinkRouterTest {

    private fun route(uri: String): ChatSDKDeepLinkRouter {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatSDKDeepLinkRouter::class.java)
            .putExtra("uri", uri)
        return Robolectric.buildActivity(ChatSDKDeepLinkRouter::class.java, intent).create().get()
    }

    @Test
    fun conversationLinkFromANotificationOpensThatConversation() {
        // The push's link goes through the app's link router, which hands unified-support links on.
        val next = ChatTestApp.routeSupportLink("zomato://unified-support/conversation?id=c-42&is_notif=1")
        assertEquals(ChatSDKMainActivity::class.java.name, next.component?.className)
        assertEquals("c-42", next.getStringExtra("EXTRA_CONVERSATION_ID"))
        assertEquals("notification", next.getStringExtra("EXTRA_OPENED_CHAT_SOURCE"))
        // Without is_notif the chat is not marked as opened from a notification.
        val fromLink = shadowOf(route("zomato://unified-support/conversation?id=c-9")).nextStartedActivityForResult
        assertEquals("c-9", fromLink.intent.getStringExtra("EXTRA_CONVERSATION_ID"))
        assertNull(fromLink.intent.getStringExtra("EXTRA_OPENED_CHAT_SOURCE"))
        assertEquals(998, fromLink.requestCode)
    }

    @Test
    fun unroutableLinksCloseAndFeedbackLinkOpensTheRatingScreen() {
        // Links it can't route (another kind, no conversation given; another host) open nothing
        // and close as not handled (3).
        for (link in listOf("zomato://unified-support/other", "zomato://restaurant/1")) {
            val router = route(link)
            assertNull(shadowOf(router).nextStartedActivity)
            assertTrue(router.isFinishing)
            assertEquals(3, shadowOf(router).resultCode)
        }

        val feedback = shadowOf(route("zomato://unified-support/feedback?id=c-7")).nextStartedActivityForResult
        assertEquals(FeedbackActivity::class.java.name, feedback.intent.component?.className)
        assertEquals("c-7", feedback.intent.getStringExtra("EXTRA_CONVERSATION_ID"))
    }
}

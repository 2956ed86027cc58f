package chat.csat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.FeedbackActivity
import chat.ChatTestApp
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File

/**
 * The rating screen a support link opens (a feedback push through the app's link router and the
 * chat's link router): the form the server
 * sends is shown, a rating brings up its questions, a mandatory one left unanswered keeps submit
 * off, and the chosen rating goes back to the server for that conversation.
 */
@RunWith(RobolectricTestRunner::class)
class ChatCsatTest {

    private fun texts(view: View): List<String> = when (view) {
        is ZTextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(2400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun formFromTheServerIsRatedAndSentForTheConversation() {
        val stub = ApiStubServer(File("stubs/api"))
        stub.start()
        val intent = ChatTestApp.routeSupportLink("zomato://unified-support/feedback?id=c-7&is_notif=1")
        assertEquals(FeedbackActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()

        waitFor("the form") { activity.findViewById<ZTextView>(R.id.titlee).text.toString() == "Rate this chat" }
        assertEquals("How was your support experience?", activity.findViewById<ZTextView>(R.id.experience).text.toString())
        val rates = activity.findViewById<FeedbackRateView>(R.id.rate_items_container)
        assertEquals(2, rates.childCount)
        val submit = activity.findViewById<ZButton>(R.id.submit_button)
        assertFalse(submit.isEnabled)

        // "Poor" asks a mandatory question: submit stays off until it is answered.
        rates.getChildAt(0).performClick()
        val tags = activity.findViewById<LinearLayout>(R.id.tagsLayout)
        assertTrue(texts(tags).toString(), texts(tags).contains("What went wrong?"))
        assertFalse(submit.isEnabled)

        // "Great" asks only an optional one, so it can be sent straight away.
        rates.getChildAt(1).performClick()
        assertTrue(texts(tags).toString(), texts(tags).contains("Anything to add?"))
        assertTrue(submit.isEnabled)
        submit.performClick()

        waitFor("the screen to close") { activity.isFinishing }
        val sent = stub.requests.first { it.path!!.endsWith("/user/users/csat") && it.method == "POST" }.body.readUtf8()
        assertTrue(sent, sent.contains("\"conversationId\":\"c-7\"") && sent.contains("\"ratingId\":15"))
        assertEquals(555, shadowOf(activity).resultCode)
        stub.stop()
    }
}

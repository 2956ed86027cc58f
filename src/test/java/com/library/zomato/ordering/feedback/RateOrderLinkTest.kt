/*
 * Checks the order feedback page that the router opens for a zfeedback link, using stubbed
 * answers. Each test follows the link through DeepLinkRouter and takes the FeedbackActivity intent
 * it started with started. It then builds that page, waits for the stubbed rows, taps one dish's
 * stars and the submit button, and reads the bodies the stub server recorded. The first test uses
 * the shared stubs/api server; the second starts its own server on stubs/api/feedbacksection and
 * reads that server's requests. find, shows and parentRow walk the view tree to reach visible text
 * and the list row that holds it.
 */
package com.library.zomato.ordering.feedback

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.application.zomato.routers.DeepLinkRouter
import org.junit.After
import com.library.zomato.ordering.R
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File

/** The order feedback link (zomato://zfeedback) opens the rate-your-order page the feedback API describes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RateOrderLinkTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        // Signing in before any page is built means the router and the page start as for a
        // signed-in user.
        SignedInStart.signInAt(22.55, 88.35, 2)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun feedbackPageListsTheOrdersDishesToRate() {
        // The link carries the title, rating 4 and order 1001; the router, not the test, turns it
        // into the page's intent.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://zfeedback?title=Rate%20your%20order&rating=4&order_id=1001"))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        // A null here means the router did not route the link to the feedback page.
        val intent = started(FeedbackActivity::class.java)
        assertNotNull(intent)
        val page = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        val root = page.window.decorView
        // The page fills only after its answer arrives, so the test waits for the first dish
        // before checking anything else.
        waitFor { shows(root, "Paneer Wrap") }
        assertTrue(shows(root, "Masala Fries"))
        assertTrue(shows(root, "How was your order from Harbour Grill?"))
        // The first add_feedback_page request must carry the link's order_id and rating, which
        // shows the link's query reached the page's request.
        val request = server.requests.first { it.path!!.startsWith("/v2/order/add_feedback_page") }
        val form = request.body.readUtf8()
        assertTrue(form, form.contains("order_id=1001"))
        assertTrue(form, form.contains("rating=4"))
        // The stars show the link's rating; each dish has its own stars; the text section and the
        // labelled submit button show.
        assertEquals(4, page.findViewById<ZStarRatingBar>(R.id.ratingBar).rating)
        assertTrue(shows(root, "Anything else?"))
        assertTrue(shows(root, "Tell us more"))
        val submit = page.findViewById<TextView>(R.id.submit_button)
        assertEquals("Submit", submit.text.toString())
        // parentRow climbs from the dish's text to its row in the rv list, so rating_bar is that
        // dish's own stars and not the page-wide ratingBar.
        val dishStars = find(root, "Paneer Wrap")!!.parentRow().findViewById<ZStarRatingBar>(R.id.rating_bar)
        // Child 4 is the fifth star, so the sent value is "5"; in the section test child 3 gives
        // "4".
        dishStars.getChildAt(4).performClick()
        submit.performClick()
        // Submitting finishes the page, so waiting for isFinishing means the post has gone out
        // before its body is read.
        waitFor { page.isFinishing }
        val sent = server.requests.first { it.path!!.startsWith("/v2/postorderfeedback") }.body.readUtf8()
        assertTrue(sent, sent.contains("\"post_id\":\"dish_1\"") && sent.contains("\"value\":\"5\""))
        assertTrue(page.isFinishing)
    }

    @Test
    fun aDishRatedInsideASectionIsSentWithTheSection() {
        // stubs/api/feedbacksection: a page whose section holds a dish to rate.
        val section = ApiStubServer(File("stubs/api/feedbacksection"))
        section.start()
        // The finally block stops this second server even when an assertion fails, so it does not
        // outlive the test.
        try {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://zfeedback?title=Rate%20your%20order&rating=4&order_id=1002"))
                .setPackage(RuntimeEnvironment.getApplication().packageName)
            Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
            val page = Robolectric.buildActivity(FeedbackActivity::class.java, started(FeedbackActivity::class.java)).setup().get()
            val root = page.window.decorView
            waitFor { shows(root, "Packaging") }
            // The section's row is reached the same way as a dish row; its post_id "packaging"
            // must reach the post.
            find(root, "Packaging")!!.parentRow().findViewById<ZStarRatingBar>(R.id.rating_bar).getChildAt(3).performClick()
            page.findViewById<TextView>(R.id.submit_button).performClick()
            waitFor { page.isFinishing }
            val sent = section.requests.first { it.path!!.startsWith("/v2/postorderfeedback") }.body.readUtf8()
            assertTrue(sent, sent.contains("\"post_id\":\"packaging\"") && sent.contains("\"value\":\"4\""))
        } finally {
            section.stop()
        }
    }

    private fun View.parentRow(): View {
        var row = this
        // Precondition: the view sits somewhere under rv; otherwise the climb reaches a parent
        // that is not a View and the cast throws.
        while ((row.parent as View).id != R.id.rv) row = row.parent as View
        return row
    }

    private fun find(view: View, text: String): View? {
        // Only shown views match, so hidden text is skipped; the search is depth-first and returns
        // the first exact match.
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun started(target: Class<*>): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        // Each read takes a start off the application's list; the last start of the target class
        // wins, and every other start is consumed too.
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.component?.className == target.name) found = next
            next = app.nextStartedActivity
        }
        return found
    }

    private fun shows(view: View, text: String): Boolean {
        // The Boolean counterpart of find, with the same exact-text and shown rules.
        if (view is TextView && view.text.toString() == text && view.isShown) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (shows(view.getChildAt(i), text)) return true
        return false
    }
}

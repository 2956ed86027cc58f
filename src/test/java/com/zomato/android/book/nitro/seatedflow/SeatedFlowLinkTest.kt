/*
 * Opens the seated-check screen through the app's link router for order 77 and checks what it
 * shows and what it sends. open builds the router on the bookingSeated link, picks the
 * SeatedFlowActivity intent out of the started queue and builds that activity by hand. Each test
 * then waits for the content or the error view before asserting. Answers come from the stub server
 * started before each test, and its recorded requests show the bodies of the fetch and of the
 * update.
 */
package com.zomato.android.book.nitro.seatedflow

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File

/**
 * The seated link (zomato://bookingSeated?order_id=..) opened through the app's link router asks
 * the signed-in guest whether they were seated for that booking; a "not yet" with a reason is sent
 * back for the booking.
 */
@RunWith(RobolectricTestRunner::class)
class SeatedFlowLinkTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.97, 77.59, 4)
    }

    @After
    fun stop() {
        server.stop()
        SignedInStart.signOut()
    }

    @Test
    fun notSeatedWithAReasonIsSentForTheBooking() {
        val page = open()
        // Content turning visible marks the seated fetch as done.
        waitFor { page.findViewById<View>(R.id.seated_content).visibility == View.VISIBLE }

        assertEquals("Biryani Blues", page.findViewById<TextView>(R.id.seated_restaurant).text.toString())
        assertEquals("Were you seated at Biryani Blues?", page.findViewById<TextView>(R.id.seated_prompt).text.toString())
        // Buttons are taken by id and checked by label: seated_next reads "No, not yet" and
        // seated_skip reads the yes answer.
        val notYet = page.findViewById<Button>(R.id.seated_next)
        assertEquals("No, not yet", notYet.text.toString())
        assertEquals("Yes, we are seated", page.findViewById<Button>(R.id.seated_skip).text.toString())
        // The first fetch to the seated endpoint must carry the link's order id, 77, in its body.
        val fetch = server.requests.first { it.requestUrl?.encodedPath == "/v2/bookings/seated" }
        assertTrue(fetch.body.readUtf8().contains("order_id=77"))

        // "Not yet" asks why, from the booking's own reasons.
        notYet.performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.seated_reasons_step).visibility)
        assertEquals("What went wrong?", page.findViewById<TextView>(R.id.seated_reasons_title).text.toString())
        val reasons = page.findViewById<LinearLayout>(R.id.seated_reasons)
        // The stub answer gives two reasons; the row at index 1 is picked below.
        assertEquals(2, reasons.childCount)
        assertEquals("We were asked to wait too long", (reasons.getChildAt(1) as TextView).text.toString())

        reasons.getChildAt(1).performClick()
        page.findViewById<View>(R.id.seated_submit).performClick()
        // Picking row 1 and submitting must send order_id=77, reason_ids=2 and seated=false, each
        // checked as a substring of the form body once the update request is recorded.
        waitFor { server.requests.any { it.requestUrl?.encodedPath == "/v2/bookings/seated/update" } }
        val answer = server.requests.first { it.requestUrl?.encodedPath == "/v2/bookings/seated/update" }.body.readUtf8()
        assertTrue(answer, answer.contains("order_id=77"))
        assertTrue(answer, answer.contains("reason_ids=2"))
        assertTrue(answer, answer.contains("seated=false"))
        // No further wait: the screen must already be finishing once the update is recorded.
        assertTrue(page.isFinishing)
    }

    @Test
    fun bookingTheServerDoesNotKnowShowsRetry() {
        // This answer carries no seated booking.
        val unknown = ApiStubServer(File("stubs/api/seatedtest"))
        // The try/finally stops this second server even when an assertion fails.
        unknown.start()
        try {
            val page = open()
            waitFor { page.findViewById<View>(R.id.seated_error).visibility == View.VISIBLE }

            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.seated_error).visibility)
            // Both views are checked so the error never shows alongside the content.
            assertEquals(View.GONE, page.findViewById<View>(R.id.seated_content).visibility)
        } finally {
            unknown.stop()
        }
    }

    private fun open(): SeatedFlowActivity {
        // The order id 77 here is what the fetch and update bodies are checked for.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://bookingSeated?order_id=77&isBookingTypeMedio=1"))
        link.setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val target = started(SeatedFlowActivity::class.java)
        assertNotNull(target)
        return Robolectric.buildActivity(SeatedFlowActivity::class.java, target).setup().get()
    }

    /**
     * Drains every intent the application started, keeping the last whose component is the given
     * class, or null when none matches; the queue is empty afterwards.
     */
    private fun started(target: Class<*>): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.component?.className == target.name) found = next
            next = app.nextStartedActivity
        }
        return found
    }
}

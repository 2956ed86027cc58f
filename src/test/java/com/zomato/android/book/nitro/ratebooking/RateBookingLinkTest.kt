/*
 * Drives the booking rating screen the way a tapped link would: a view intent for the
 * bookingRating link goes through the app's link router, the intent it started for
 * RateBookingActivity is picked out of the app's started queue, and that activity is built by
 * hand. Each test signs in first and signs out after, then checks the screen's text and the rating
 * request the server records.
 */
package com.zomato.android.book.nitro.ratebooking

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The booking rating link (zomato://bookingRating?order_id=..&didVisit=..) opened through the
 * app's link router lets the signed-in guest rate that booking: the stars given pick which reasons
 * are offered, and the rating goes back with the reasons picked.
 */
@RunWith(RobolectricTestRunner::class)
class RateBookingLinkTest {

    /**
     * Serves the files under stubs/api; its requests list is read back to check what the screen
     * sent.
     */
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.97, 77.59, 4)
    }

    @After
    fun stop() {
        server.stop()
        // Signing out keeps the next test from inheriting this user.
        SignedInStart.signOut()
    }

    @Test
    fun visitRatedWithItsStarsReasonsIsSent() {
        val page = open("zomato://bookingRating?order_id=55&isBookingTypeMedio=1&didVisit=1")
        // The content view turning visible marks the booking's load as done; checks made earlier
        // would see an empty screen.
        waitFor { page.findViewById<View>(R.id.rate_content).visibility == View.VISIBLE }

        assertEquals("Biryani Blues", page.findViewById<TextView>(R.id.rate_restaurant).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.rate_rating_step).visibility)
        assertEquals("Tap the stars to rate your visit", page.findViewById<TextView>(R.id.rate_rating_hint).text.toString())
        // Nothing picked yet: nothing to send.
        assertFalse(page.findViewById<View>(R.id.rate_submit).isEnabled)

        // Two stars offer the low-rating reasons; four would offer others.
        page.findViewById<RatingBar>(R.id.rate_stars).rating = 2f
        assertEquals("What went wrong?", page.findViewById<TextView>(R.id.rate_rating_question).text.toString())
        val reasons = page.findViewById<LinearLayout>(R.id.rate_rating_reasons)
        // Two stars yield exactly two reason rows from the stub answer; the row at index 1 is the
        // one ticked below.
        assertEquals(2, reasons.childCount)
        assertEquals("The service was slow", (reasons.getChildAt(1) as CheckBox).text.toString())
        (reasons.getChildAt(1) as CheckBox).performClick()
        // One ticked reason is enough to enable submit.
        assertTrue(page.findViewById<View>(R.id.rate_submit).isEnabled)

        page.findViewById<View>(R.id.rate_submit).performClick()
        waitFor { server.requests.any { it.requestUrl?.encodedPath == "/v2/bookings/rate" } }
        // The form body is read as UTF-8 text and searched for pairs, so field order does not
        // matter: two stars and the row at index 1 must come out as rating=2 and reason_ids=12,
        // the id the stub gives that row.
        val sent = server.requests.first { it.requestUrl?.encodedPath == "/v2/bookings/rate" }.body.readUtf8()
        assertTrue(sent, sent.contains("order_id=55"))
        assertTrue(sent, sent.contains("rating=2"))
        assertTrue(sent, sent.contains("reason_ids=12"))
        // The screen closes only after the answer arrives, so this waits before asserting.
        waitFor { page.isFinishing }
        assertTrue(page.isFinishing)
    }

    @Test
    fun guestWhoDidNotGoPicksWhy() {
        // didVisit=0 makes the screen first ask whether the guest went at all.
        val page = open("zomato://bookingRating?order_id=55&isBookingTypeMedio=1&didVisit=0")
        waitFor { page.findViewById<View>(R.id.rate_content).visibility == View.VISIBLE }

        assertEquals("Did you make it to Biryani Blues?", page.findViewById<TextView>(R.id.rate_visit_question).text.toString())
        page.findViewById<View>(R.id.rate_not_visited).performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.rate_reasons_step).visibility)
        assertEquals("Why couldn't you go?", page.findViewById<TextView>(R.id.rate_reasons_title).text.toString())
        assertEquals(2, page.findViewById<LinearLayout>(R.id.rate_reasons).childCount)
    }

    /**
     * Robolectric records the activities the router starts instead of launching them, so the
     * intent for RateBookingActivity is taken from the started queue and built here; the test
     * fails if the router started none.
     */
    private fun open(uri: String): RateBookingActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        link.setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val target = started(RateBookingActivity::class.java)
        assertNotNull(target)
        return Robolectric.buildActivity(RateBookingActivity::class.java, target).setup().get()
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

/*
 * Checks the booking summary screen reached two ways: from the seated screen's summary line, and
 * from the medio booking link. Both paths go through the link router, take the started intent from
 * the app's queue with started, and build the activity by hand; summaryFromSeatedPage runs the
 * seated screen first and returns the summary intent it started. Each test waits for the summary's
 * content or error view, then compares the shown text, the recorded details request, and the
 * intents the screen starts for share, map and menu. The stub server and the sign-in are set up
 * before each test and torn down after it.
 */
package com.zomato.android.book.nitro.summary

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.android.book.nitro.seatedflow.SeatedFlowActivity
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity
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
import org.robolectric.shadows.ShadowDialog
import stubs.ApiStubServer
import java.io.File

/**
 * The seated page (zomato://bookingSeated?order_id=..) links to its booking's summary: the summary
 * loads the booking by its order id and shows its status, when, for whom and where; its map, share
 * and restaurant name open the map, the share sheet and the restaurant's menu. The booking links
 * (zomato://medio/<id>) open the same summary.
 */
@RunWith(RobolectricTestRunner::class)
class BookingSummaryFromSeatedTest {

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
    fun summaryShowsTheBookingAndOpensMapShareAndMenu() {
        val summaryIntent = summaryFromSeatedPage()
        val page = Robolectric.buildActivity(NitroBookingSummaryActivity::class.java, summaryIntent).setup().get()
        // Content becoming visible marks the details load as done.
        waitFor { page.findViewById<View>(R.id.summary_content).visibility == View.VISIBLE }

        // The details request body must carry the order id the seated screen passed on.
        val fetch = server.requests.first { it.requestUrl?.encodedPath == "/v2/bookings/details" }.body.readUtf8()
        assertTrue(fetch, fetch.contains("order_id=77"))
        assertEquals("Biryani Blues", text(page, R.id.summary_restaurant))
        assertEquals("Connaught Place, New Delhi", text(page, R.id.summary_locality))
        assertEquals("Booking confirmed", text(page, R.id.summary_status))
        assertEquals("Request accepted", text(page, R.id.summary_request_status))
        assertEquals("Sat, 20 Dec at 8:00 PM", text(page, R.id.summary_date))
        assertEquals("4", text(page, R.id.summary_party))
        assertEquals("Ann Lee", text(page, R.id.summary_diner))
        assertEquals("Birthday, First visit", text(page, R.id.summary_occasion))
        assertEquals("12 Inner Circle, Connaught Place", text(page, R.id.summary_address))
        // Only the message's start and end are fixed, leaving its middle free.
        assertTrue(text(page, R.id.summary_message).startsWith("See you soon"))
        assertTrue(text(page, R.id.summary_message).endsWith("- the Biryani Blues team"))

        // The booking may be modified but not cancelled: its edit action offers only "modify".
        page.findViewById<View>(R.id.summary_edit).performClick()
        // The latest dialog shown is the edit action list; a single item means cancelling is not
        // offered.
        val actions = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(1, actions.listView.adapter.count)
        assertEquals("Modify booking", actions.listView.adapter.getItem(0).toString())
        // Dismissed so it does not sit over the taps that follow.
        actions.dismiss()

        page.findViewById<View>(R.id.summary_share).performClick()
        // nextStartedActivity removes the intent it returns, so reading right after each tap pairs
        // each tap with its own intent.
        val share = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share text joins party size, restaurant and date: party 4 and the date shown above
        // give "Table for 4 at …, Sat, 20 Dec at 8:00 PM".
        assertEquals("Table for 4 at Biryani Blues, Sat, 20 Dec at 8:00 PM", share.getStringExtra(Intent.EXTRA_TEXT))

        page.findViewById<View>(R.id.summary_map).performClick()
        val map = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // Only the geo prefix with the coordinates is fixed; whatever follows may vary.
        assertTrue(map.dataString, map.dataString!!.startsWith("geo:28.63,77.22"))

        page.findViewById<View>(R.id.summary_restaurant).performClick()
        val menu = shadowOf(page).nextStartedActivity
        assertEquals(ResMenuCartActivity::class.java.name, menu.component?.className)
        // getIntExtra falls back to 0, so a missing res_id fails against 1234.
        assertEquals(1234, menu.getIntExtra("res_id", 0))
    }

    @Test
    fun bookingLinkOpensTheBookingsSummary() {
        // This link carries the order id, 77, in its path instead of a query.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://medio/77"))
        link.setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val summary = started(NitroBookingSummaryActivity::class.java)
        // The router marks this path with booking_source MEDIO; the seated path is checked by its
        // order_id extra instead.
        assertEquals("MEDIO", summary!!.getStringExtra("booking_source"))
        val page = Robolectric.buildActivity(NitroBookingSummaryActivity::class.java, summary).setup().get()
        waitFor { page.findViewById<View>(R.id.summary_content).visibility == View.VISIBLE }
        assertTrue(server.requests.first { it.requestUrl?.encodedPath == "/v2/bookings/details" }.body.readUtf8().contains("order_id=77"))
        assertEquals("Biryani Blues", text(page, R.id.summary_restaurant))
        // On this path the party row's label reads "Guests".
        assertEquals("Guests", text(page, R.id.key_guests))
        assertEquals("4", text(page, R.id.summary_party))
    }

    @Test
    fun bookingTheServerDoesNotKnowShowsRetryWhichLoadsIt() {
        // The seated screen runs and hands over the summary intent before the summarytest server
        // starts.
        val summaryIntent = summaryFromSeatedPage()
        // This answer carries no booking.
        val unknown = ApiStubServer(File("stubs/api/summarytest"))
        unknown.start()
        // The try block's last expression, opened, becomes page, and finally stops the second
        // server whether or not the assertions pass.
        val page = try {
            val opened = Robolectric.buildActivity(NitroBookingSummaryActivity::class.java, summaryIntent).setup().get()
            waitFor { opened.findViewById<View>(R.id.summary_error).visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, opened.findViewById<View>(R.id.summary_error).visibility)
            assertEquals(View.GONE, opened.findViewById<View>(R.id.summary_content).visibility)
            opened
        } finally {
            unknown.stop()
        }

        // Retry, tapped after the second server stops, must load the booking and swap the error
        // view for the content.
        page.findViewById<View>(R.id.summary_retry).performClick()
        waitFor { page.findViewById<View>(R.id.summary_content).visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.summary_error).visibility)
        assertEquals("Biryani Blues", text(page, R.id.summary_restaurant))
    }

    /** Opens the seated page by its link and taps its booking line; returns the intent it starts. */
    private fun summaryFromSeatedPage(): Intent {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://bookingSeated?order_id=77&isBookingTypeMedio=1"))
        link.setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val target = started(SeatedFlowActivity::class.java)
        assertNotNull(target)
        // The seated screen must finish loading before its summary line can be tapped.
        val seated = Robolectric.buildActivity(SeatedFlowActivity::class.java, target).setup().get()
        waitFor { seated.findViewById<View>(R.id.seated_content).visibility == View.VISIBLE }
        seated.findViewById<View>(R.id.seated_summary).performClick()
        val summary = started(NitroBookingSummaryActivity::class.java)
        assertNotNull(summary)
        // The order id travels as a String extra, "77", not as an int.
        assertEquals("77", summary!!.getStringExtra("order_id"))
        return summary
    }

    /**
     * Reads a TextView's text as a plain String for equality checks.
     */
    private fun text(page: NitroBookingSummaryActivity, id: Int): String =
        page.findViewById<TextView>(id).text.toString()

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

/*
 * Opens the signed-in user's tickets list through its link against the local API stub server, with
 * a user signed in at city 4. The first test waits for the RecyclerView's adapter to hold items,
 * lays the window out by hand so that rows exist as children, and checks both tickets' text. It
 * then expects a tap on the first ticket to start ZLTicketPageActivity with ticket_id "7001". The
 * second test swaps in the festivalfail answers, expects the failure message with an empty
 * adapter, and expects exactly one more tickets request after retry, with the failure shown again.
 */
package com.application.zomato.zomaland.viewcontroller

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.application.zomato.zomaland.v2.ZLTicketPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File

/**
 * The festival's tickets link (zomato://zltickets) opens the signed-in user's tickets
 * (zomaland/tickets): each ticket's event, date, venue, count and price; a tap opens that ticket.
 * An answer that is not a success shows the failure and a retry.
 */
@RunWith(RobolectricTestRunner::class)
class FestivalTicketsLinkTest {

    /**
     * A var because the failure test replaces it; stop() stops whichever server is current.
     */
    private var server = ApiStubServer(File("stubs/api"))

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
    fun theTicketsLinkListsTheUsersTickets() {
        val page = open()
        val list = page.findViewById<RecyclerView>(R.id.tickets_list)
        // A missing adapter counts as zero items, so the wait keeps going until the list has both
        // an adapter and data.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The adapter's count alone creates no child views; getChildAt returns rows only after the
        // RecyclerView has been laid out.
        layOut(page)
        assertTrue(server.requests.any { it.requestUrl?.encodedPath == "/v2/zomaland/tickets" })
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.getChildAt(0)
        assertEquals("Food Festival Day 1", first.findViewById<TextView>(R.id.ticket_event).text.toString())
        assertEquals("Sat, 12 Dec · 4 PM", first.findViewById<TextView>(R.id.ticket_time).text.toString())
        assertEquals("Jawaharlal Nehru Stadium", first.findViewById<TextView>(R.id.ticket_venue).text.toString())
        // The first ticket's price is the total for its count: 2 × ₹999 = ₹1,998, while the second
        // shows one ticket at ₹999.
        assertEquals("2 tickets · ₹1,998", first.findViewById<TextView>(R.id.ticket_count).text.toString())
        assertEquals("1 ticket · ₹999", list.getChildAt(1).findViewById<TextView>(R.id.ticket_count).text.toString())

        first.performClick()
        val ticket = shadowOf(page).nextStartedActivity
        assertEquals(ZLTicketPageActivity::class.java.name, ticket.component?.className)
        // The ticket page receives the ticket id as a string extra.
        assertEquals("7001", ticket.getStringExtra("ticket_id"))
    }

    @Test
    fun aFailedAnswerShowsTheFailureAndRetries() {
        // The default server is stopped before the failing answers are served, so only one server
        // runs.
        server.stop()
        server = ApiStubServer(File("stubs/api/festivalfail"))
        server.start()
        val page = open()
        waitFor { page.findViewById<View>(R.id.tickets_message_box).visibility == View.VISIBLE }
        assertEquals("Your tickets could not be loaded", page.findViewById<TextView>(R.id.tickets_message).text.toString())
        assertEquals(0, page.findViewById<RecyclerView>(R.id.tickets_list).adapter!!.itemCount)

        val asked = server.requests.count { it.requestUrl?.encodedPath == "/v2/zomaland/tickets" }
        page.findViewById<View>(R.id.tickets_retry).performClick()
        waitFor { server.requests.count { it.requestUrl?.encodedPath == "/v2/zomaland/tickets" } > asked }
        // The retry's answer also fails, so the message box must be visible again after it.
        waitFor { page.findViewById<View>(R.id.tickets_message_box).visibility == View.VISIBLE }
        // Exactly one more request: the retry must not send duplicates.
        assertEquals(asked + 1, server.requests.count { it.requestUrl?.encodedPath == "/v2/zomaland/tickets" })
    }

    private fun open(): TicketsListActivity {
        val found = SignedInStart.route("zomato://zltickets", TicketsListActivity::class.java)
        return Robolectric.buildActivity(TicketsListActivity::class.java, found).setup().get()
    }

    /**
     * Measures the whole window at exactly 1080 × 1920 px and places it at the origin, so the
     * RecyclerView attaches its rows.
     */
    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }
}

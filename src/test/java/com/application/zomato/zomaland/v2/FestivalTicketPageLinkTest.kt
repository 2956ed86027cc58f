/*
 * Opens the ticket page through its link against the local API stub server, with a user signed in
 * at city 4. The page posts ticket_id and action to /v2/zomaland/tickets, fills its title,
 * subtitle, code lines and two buttons, and then shows ticket_content. Its first button sends a
 * cancellation and shows the reply in ticket_message. A second test opens a ticket id containing
 * letters and expects that button to send nothing and leave the message gone.
 */
package com.application.zomato.zomaland.v2

import android.view.View
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ApiStubServer
import java.io.File

/**
 * The festival's ticket link (zomato://zomaland/ticket_details?ticket_id=..&action=..) opens the
 * ticket the action answers (zomaland/tickets): event, time and place, the entry code's lines and the
 * footer's buttons; its cancel button asks for the cancellation (zomaland/cancel-ticket) and shows
 * the answer. A ticket id that is not a number can't be cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class FestivalTicketPageLinkTest {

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
    fun ticketLinkShowsTheTicketAndCancelsIt() {
        val page = SignedInStart.open("zomato://zomaland/ticket_details?ticket_id=7001&action=view", ZLTicketPageActivity::class.java)
        // ticket_content turning visible marks that the ticket answer has been shown.
        waitFor { page.findViewById<View>(R.id.ticket_content).visibility == View.VISIBLE }
        // Only the first POST to the tickets path is checked; its form-encoded body must carry
        // both link parameters.
        val fetch = server.requests.first { it.requestUrl?.encodedPath == "/v2/zomaland/tickets" && it.method == "POST" }.body.readUtf8()
        assertTrue(fetch, fetch.contains("ticket_id=7001") && fetch.contains("action=view"))
        assertEquals("Food Festival Day 1", text(page, R.id.ticket_title))
        assertEquals("Sat, 12 Dec · 4 PM · Jawaharlal Nehru Stadium", text(page, R.id.ticket_subtitle))
        assertEquals("Show this code at the gate", text(page, R.id.ticket_qr_title))
        assertEquals("2 tickets · Gate 3", text(page, R.id.ticket_qr_subtitle))
        assertEquals("Festival home", text(page, R.id.ticket_button2))

        assertEquals("Cancel ticket", text(page, R.id.ticket_button1))
        page.findViewById<View>(R.id.ticket_button1).performClick()
        // ticket_message becomes visible once the cancellation answer is handled.
        waitFor { page.findViewById<View>(R.id.ticket_message).visibility == View.VISIBLE }
        val cancel = server.requests.first { it.requestUrl?.encodedPath == "/v2/zomaland/cancel-ticket" }
        // The cancellation carries ticket_id as a URL query parameter, not in the body.
        assertEquals("7001", cancel.requestUrl!!.queryParameter("ticket_id"))
        assertEquals("Ticket 7001 is cancelled. Your refund is pending.", text(page, R.id.ticket_message))
    }

    @Test
    fun aTicketIdThatIsNotANumberIsNotCancelled() {
        // This link has no action parameter, and its id FEST-7001 is not a number.
        val page = SignedInStart.open("zomato://zomaland/ticket_details?ticket_id=FEST-7001", ZLTicketPageActivity::class.java)
        waitFor { page.findViewById<View>(R.id.ticket_content).visibility == View.VISIBLE }
        page.findViewById<View>(R.id.ticket_button1).performClick()
        // There is nothing to wait for here, so pending main-thread work is drained once before
        // the checks.
        SignedInStart.idle()
        assertTrue(server.requests.none { it.requestUrl?.encodedPath == "/v2/zomaland/cancel-ticket" })
        assertEquals(View.GONE, page.findViewById<View>(R.id.ticket_message).visibility)
    }

    /**
     * Returns the view's text, or an empty string when that text is null.
     */
    private fun text(page: ZLTicketPageActivity, id: Int): String = page.findViewById<TextView>(id).text?.toString() ?: ""
}

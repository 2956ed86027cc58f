/*
 * Opens the visit rating page through its link against the stub server and takes its title, stars,
 * reasons, note field and submit button by view id. It then follows the low-rating path: it waits
 * for the details to load, checks that submit is off while no reason is picked, picks a reason,
 * writes a note and sends. The sent form body is decoded into a map, so each field can be compared
 * as plain text. The server starts and the user signs in before the test, and the server stops
 * after it.
 */
package com.application.zomato.red.nitro.goldRating

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.ApiStubServer
import java.io.File
import java.time.Duration

/**
 * A membership visit's rating link (zomato://goldVisitRating?visit_id=..&rating=..) opened through
 * the app's link router shows the visit's rating page of stubs/api/v2/gold/visit_rating_details.json
 * with the link's stars. Two stars and no reason can't be sent; a picked reason and a note send the
 * visit's rating, and the page thanks the member and closes.
 */
@RunWith(RobolectricTestRunner::class)
class GoldVisitRatingLinkTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(28.6, 77.2, 1)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun lowRatingNeedsAReasonThenTheVisitsRatingIsSent() {
        val page = SignedInStart.open("zomato://goldVisitRating?visit_id=77&rating=2", GoldRatingActivity::class.java)
        val root = page.window.decorView
        val title = root.findViewById<TextView>(R.id.gold_rating_title)
        val stars = root.findViewById<ZStarRatingBar>(R.id.gold_rating_bar)
        val reasons = root.findViewById<ViewGroup>(R.id.gold_rating_reasons)
        val input = root.findViewById<EditText>(R.id.gold_rating_input)
        val submit = root.findViewById<View>(R.id.gold_rating_submit)
        // The title fills only once the details response is bound, so every check below waits on
        // it.
        waitFor { title.text.isNotEmpty() }

        assertEquals("How was your membership visit?", title.text.toString())
        assertEquals(2, stars.rating)
        assertEquals("What went wrong?", root.findViewById<TextView>(R.id.gold_rating_reasons_title).text.toString())
        // The reasons group must hold three children, one per reason in the stub details file.
        assertEquals(3, reasons.childCount)
        assertEquals("Tell us more about your visit", input.hint.toString())
        // The details request must carry the link's visit_id, 77, as its query parameter.
        assertEquals("77", server.requests.first { it.requestUrl?.encodedPath == "/v2/gold/visit_rating_details" }.requestUrl?.queryParameter("visit_id"))
        // Two stars and no reason: submit stays off.
        assertFalse(submit.isEnabled)

        // tap finds the reason by its label; picking it is enough to enable submit, with the note
        // still empty.
        SignedInStart.tap(page, "Offer was not honoured")
        assertTrue(submit.isEnabled)
        input.setText("Asked twice for the offer")
        submit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Thanks for rating your visit" }

        // last() takes the most recent rate_visit request; the body is read as UTF-8 form text.
        val sent = server.requests.last { it.requestUrl?.encodedPath == "/v2/gold/rate_visit" }.body.readUtf8()
        // Splits the urlencoded body on '&' and decodes each key and value, turning '+' into a
        // space first. For example "message=Asked+twice+for+the+offer" becomes message to "Asked
        // twice for the offer".
        val form = sent.split("&").associate { Uri.decode(it.substringBefore("=")) to Uri.decode(it.substringAfter("=").replace("+", " ")) }
        assertEquals("77", form["visit_id"])
        assertEquals("2", form["rating"])
        // The picked reason is sent by its id, 11, and not by its label.
        assertEquals("11", form["reason_ids"])
        assertEquals("Asked twice for the offer", form["message"])
        assertEquals("Thanks for rating your visit", ShadowToast.getTextOfLatestToast())
        // The page closes a moment after the thanks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(page.isFinishing)
    }
}

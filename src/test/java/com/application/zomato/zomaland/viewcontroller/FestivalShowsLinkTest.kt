/*
 * Opens the festival shows page through its link for event 42, type artists and an encoded title,
 * against the local API stub server with a user signed in at city 4. The first test checks the
 * request's query, the toolbar title taken from the link, and a list where day headers are bare
 * TextViews and shows are rows with title, time and description. The second test swaps in the
 * festivalfail answers and expects the message box over an empty list. It then expects the retry
 * button to send another shows request.
 */
package com.application.zomato.zomaland.viewcontroller

import android.view.View
import android.widget.LinearLayout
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.ApiStubServer
import java.io.File

/**
 * The festival's shows link (zomato://zomaland_shows?event_id=..&title=..&type=..) lists the
 * event's shows of that type (zomaland/shows), day by day; a failed answer offers a retry.
 */
@RunWith(RobolectricTestRunner::class)
class FestivalShowsLinkTest {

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
    fun theShowsLinkListsTheEventsShowsByDay() {
        val page = open()
        val list = page.findViewById<LinearLayout>(R.id.shows_list)
        waitFor { list.childCount > 0 }
        // The shows request is a GET, so its event and type travel as query parameters.
        val request = server.requests.first { it.requestUrl?.encodedPath == "/v2/zomaland/shows" }.requestUrl!!
        assertEquals("42", request.queryParameter("event_id"))
        assertEquals("artists", request.queryParameter("type"))
        // The title comes from the link's title parameter, Festival%20line-up decoded.
        assertEquals("Festival line-up", page.getZToolBar()!!.titleString.toString())
        // Two day headers and three shows.
        assertEquals(5, list.childCount)
        // Layout: a header at 0, two shows at 1 and 2, a header at 3 and a show at 4.
        assertEquals("Day 1", (list.getChildAt(0) as TextView).text.toString())
        val first = list.getChildAt(1)
        assertEquals("The Local Train", first.findViewById<TextView>(R.id.show_title).text.toString())
        assertEquals("Sat, 6 PM · Main stage", first.findViewById<TextView>(R.id.show_time).text.toString())
        assertEquals("Hindi rock from Delhi", first.findViewById<TextView>(R.id.show_desc).text.toString())
        assertEquals("Day 2", (list.getChildAt(3) as TextView).text.toString())
    }

    @Test
    fun aFailedAnswerOffersARetry() {
        // The default server is stopped before the failing answers are served, so only one server
        // runs.
        server.stop()
        server = ApiStubServer(File("stubs/api/festivalfail"))
        server.start()
        val page = open()
        waitFor { page.findViewById<View>(R.id.shows_message_box).visibility == View.VISIBLE }
        assertEquals(0, page.findViewById<LinearLayout>(R.id.shows_list).childCount)
        // Counted before the retry, so the wait below sees only the new request.
        val asked = server.requests.count { it.requestUrl?.encodedPath == "/v2/zomaland/shows" }
        page.findViewById<View>(R.id.shows_retry).performClick()
        waitFor { server.requests.count { it.requestUrl?.encodedPath == "/v2/zomaland/shows" } > asked }
        assertTrue(server.requests.count { it.requestUrl?.encodedPath == "/v2/zomaland/shows" } > asked)
    }

    private fun open(): ShowsActivity {
        val found = SignedInStart.route("zomato://zomaland_shows?event_id=42&title=Festival%20line-up&type=artists", ShowsActivity::class.java)
        return Robolectric.buildActivity(ShowsActivity::class.java, found).setup().get()
    }
}

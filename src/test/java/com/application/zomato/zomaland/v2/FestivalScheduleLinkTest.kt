/*
 * Opens the festival schedule through its link for event 42 on tab "Day 2", against the local API
 * stub server with a user signed in at city 4. The first test checks the toolbar title, two tabs
 * with the linked one selected, the two rows of that day and their fields. It then checks that
 * selecting the first tab swaps in that day's one row at alpha 0.5. The second test sends the link
 * with no event_id through DeepLinkRouter and expects no schedule activity to start.
 */
package com.application.zomato.zomaland.v2

import android.widget.LinearLayout
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.started
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ApiStubServer
import java.io.File

/**
 * The festival's schedule link (zomato://zomaland/event_schedule?event_id=..&tab=..) opens the event's
 * schedule (zomaland/event/{id}/schedule): a tab per day, the linked day selected, its rows with
 * time, place and tags; a past day's rows are greyed. A link without its event opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class FestivalScheduleLinkTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        // Signs in at latitude 12.97, longitude 77.59 and city 4; stop signs out.
        SignedInStart.signInAt(12.97, 77.59, 4)
    }

    @After
    fun stop() {
        server.stop()
        SignedInStart.signOut()
    }

    @Test
    fun scheduleLinkShowsTheLinkedDaysRows() {
        // The tab value arrives URL-encoded as Day%202 and must match the tab text "Day 2" for
        // that tab to be selected.
        val page = SignedInStart.open("zomato://zomaland/event_schedule?event_id=42&tab=Day%202", ZomalandScheduleActivity::class.java)
        val list = page.findViewById<LinearLayout>(R.id.schedule_list)
        // Rows appear only after the schedule answer arrives, so the test waits for the first
        // child.
        waitFor { list.childCount > 0 }
        assertEquals("Festival schedule", page.getZToolBar()!!.titleString.toString())
        val tabs = page.findViewById<TabLayout>(R.id.schedule_tabs)
        assertEquals(2, tabs.tabCount)
        assertEquals("Day 2", tabs.getTabAt(tabs.selectedTabPosition)!!.text.toString())
        assertEquals(2, list.childCount)
        val first = list.getChildAt(0)
        assertEquals("Chef's table: street food of Delhi", first.findViewById<TextView>(R.id.schedule_title).text.toString())
        assertEquals("Sun, 1:00 PM", first.findViewById<TextView>(R.id.schedule_subtitle1).text.toString())
        assertEquals("Food court", first.findViewById<TextView>(R.id.schedule_subtitle2).text.toString())
        assertEquals("Food · Free entry", first.findViewById<TextView>(R.id.schedule_tags).text.toString())

        // The past day: its one row, greyed.
        tabs.getTabAt(0)!!.select()
        assertEquals(1, list.childCount)
        assertEquals("Opening night: The Local Train", list.getChildAt(0).findViewById<TextView>(R.id.schedule_title).text.toString())
        // A past day's row is drawn at half opacity.
        assertEquals(0.5f, list.getChildAt(0).alpha)
    }

    @Test
    fun scheduleLinkWithoutItsEventOpensNothing() {
        // The Intent is built by hand and given the app's package, so only the app's own
        // activities can take it.
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("zomato://zomaland/event_schedule?tab=Day%202"))
            .setPackage(org.robolectric.RuntimeEnvironment.getApplication().packageName)
        org.robolectric.Robolectric.buildActivity(com.application.zomato.routers.DeepLinkRouter::class.java, link).setup()
        // started returns null when no ZomalandScheduleActivity was started.
        assertNull(started(ZomalandScheduleActivity::class.java))
    }
}

package com.application.zomato.zomaland.viewcontroller

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.http.GsonHelper
import app.resources3.PrefsHelper
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.zomaland.v2.ZLTicketPageActivity
import com.library.zomato.ordering.location.model.ZomatoLocation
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
 * The festival's tickets link (zomato://zltickets) opens the signed-in user's tickets
 * (zomaland/tickets): each ticket's event, date, venue, count and price; a tap opens that ticket.
 * An answer that is not a success shows the failure and a retry.
 */
@RunWith(RobolectricTestRunner::class)
class FestivalTicketsLinkTest {

    private var server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        PrefsHelper.putString("access_token", "token")
        PrefsHelper.putInt("uid", 42)
        val location = ZomatoLocation().apply {
            entityLatitude = 12.97
            entityLongitude = 77.59
        }
        val json = GsonHelper.getGson().toJsonTree(location).asJsonObject
        json.addProperty("city_id", 4)
        PrefsHelper.putString("cached_zomato_location", json.toString())
    }

    @After
    fun stop() {
        server.stop()
        PrefsHelper.putString("access_token", "")
        PrefsHelper.putInt("uid", 0)
    }

    @Test
    fun theTicketsLinkListsTheUsersTickets() {
        val page = open()
        val list = page.findViewById<RecyclerView>(R.id.tickets_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        layOut(page)
        assertTrue(server.requests.any { it.requestUrl?.encodedPath == "/v2/zomaland/tickets" })
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.getChildAt(0)
        assertEquals("Food Festival Day 1", first.findViewById<TextView>(R.id.ticket_event).text.toString())
        assertEquals("Sat, 12 Dec · 4 PM", first.findViewById<TextView>(R.id.ticket_time).text.toString())
        assertEquals("Jawaharlal Nehru Stadium", first.findViewById<TextView>(R.id.ticket_venue).text.toString())
        assertEquals("2 tickets · ₹1,998", first.findViewById<TextView>(R.id.ticket_count).text.toString())
        assertEquals("1 ticket · ₹999", list.getChildAt(1).findViewById<TextView>(R.id.ticket_count).text.toString())

        first.performClick()
        val ticket = shadowOf(page).nextStartedActivity
        assertEquals(ZLTicketPageActivity::class.java.name, ticket.component?.className)
        assertEquals("7001", ticket.getStringExtra("ticket_id"))
    }

    @Test
    fun aFailedAnswerShowsTheFailureAndRetries() {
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
        waitFor { page.findViewById<View>(R.id.tickets_message_box).visibility == View.VISIBLE }
        assertEquals(asked + 1, server.requests.count { it.requestUrl?.encodedPath == "/v2/zomaland/tickets" })
    }

    private fun open(): TicketsListActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://zltickets"))
        link.setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.component?.className == TicketsListActivity::class.java.name) found = next
            next = app.nextStartedActivity
        }
        assertNotNull(found)
        return Robolectric.buildActivity(TicketsListActivity::class.java, found).setup().get()
    }

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 400) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/*
 * Drives the events deep link through the router against a local stub API and checks the page it
 * leads to. The link is routed first, and the intent forwarded to EventListActivity is taken from
 * the application's started queue. That intent then builds the page, which asks the stub server
 * for the link's collection. The test waits for the list to fill, lays it out so its rows exist as
 * views, and taps rows to see which of them start a post.
 */
package com.application.zomato.search.events

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.http.GsonHelper
import app.resources3.PrefsHelper
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.SinglePostPage
import com.application.zomato.routers.DeepLinkRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import java.time.Duration

/** Events list: the events link opens the city's events (stubs/api/v2/events.json.json). */
@RunWith(RobolectricTestRunner::class)
class EventListPageTest {
    /**
     * Built over the stubs/api folder; its requests list is read later to check what the page
     * asked for.
     */
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        // start() returns the server's base address, stored as app.api.url before any page is
        // built, so later requests reach the stub.
        System.setProperty("app.api.url", server.start())
        // A user who has used the app: the router needs a known location (the cached one) for its links.
        val location = ZomatoLocation().apply { entityLatitude = 22.55; entityLongitude = 88.35 }
        // The city_id is added to the JSON by hand, beside the fields serialized from the model.
        PrefsHelper.putString("cached_zomato_location",
            GsonHelper.getGson().toJsonTree(location).asJsonObject.apply { addProperty("city_id", 2) }.toString())
        SignedInStart.signIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theEventsLinkListsTheEventsAndATapOpensAnEventsPost() {
        // ctl_id=12 is the value later checked twice: on the forwarded intent and on the API
        // request.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://events?ctl_id=12"))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        // setup() runs the router through create, start and resume; the intents it starts pile up
        // on the application's shadow.
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // Drains the whole queue and keeps the last EventListActivity intent, since other intents
        // may be queued around it.
        while (true) {
            val next = app.nextStartedActivity ?: break
            if (next.component?.className == EventListActivity::class.java.name) intent = next
        }
        assertNotNull(intent)
        // The query value is forwarded as a string extra, so "12" and not 12.
        assertEquals("12", intent!!.getStringExtra("ctl_id"))

        val page = Robolectric.buildActivity(EventListActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        // Polls at most 250 times, about 5 seconds: each pass runs the main looper's posted work
        // and sleeps 20 ms, because the answer arrives asynchronously and reaches the adapter only
        // through the main looper.
        for (i in 0 until 250) {
            if ((list?.adapter?.itemCount ?: 0) > 0) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Extra looper time lets work posted after the first items, such as the title, finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The link's collection is asked for, and the answer's title is shown over its events.
        assertEquals("12", server.requests.first { it.path!!.startsWith("/v2/events.json") }.requestUrl?.queryParameter("ctl_id"))
        assertEquals("Events in Kolkata", page.findViewById<TextView>(R.id.title).text.toString())
        // Without an explicit measure and layout the RecyclerView creates no child views, so
        // childCount would be 0 and getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        // Each row is itself a TextView; with 1920 px of height both rows are laid out, in adapter
        // order.
        val rows = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("Jazz by the River", "Street Food Festival"), rows)

        // An event with no venue has no page to open.
        list.getChildAt(1).performClick()
        // Reads and removes the next queued start; null means that click started nothing.
        assertNull(shadowOf(page).nextStartedActivity)
        // The venue's event opens its post.
        list.getChildAt(0).performClick()
        // The click on the first row must have queued exactly this start; it is compared by class
        // name.
        val post = shadowOf(page).nextStartedActivity
        assertEquals(SinglePostPage::class.java.name, post.component?.className)
    }
}

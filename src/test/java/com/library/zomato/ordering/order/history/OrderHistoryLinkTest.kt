/*
 * Opens the order history screens from the order_history deep link under Robolectric, against a
 * local API server that serves the files under stubs/api. Each test routes a VIEW intent through
 * DeepLinkRouter, takes the activity the router started from the application's queue of started
 * intents, and builds it. It then waits until the expected text is on screen. The second test
 * stores a saved preference first, so the router starts GenericHistoryActivity instead of
 * OrderHistoryActivity. The server's recorded requests show which API each page called.
 */
package com.library.zomato.ordering.order.history

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import app.resources3.PrefsHelper
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.history.view.GenericHistoryActivity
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
 * The order history link (zomato://order_history) opens the past orders: the list page by
 * default, the search-style page when the app's saved config names history page v2.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryLinkTest {

    /**
     * JUnit makes a new instance of the class for each test, so every test gets its own server and
     * its own request log.
     */
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(22.55, 88.35, 2)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun pastOrdersListTheServersOrdersAndReorderOpensTheMenu() {
        val page = openFromLink(OrderHistoryActivity::class.java)
        val root = page.window.decorView
        // The test waits for a restaurant name rather than the title, so the asserts below run
        // only once the server's orders are drawn.
        waitFor { shows(root, "Harbour Grill") }
        assertTrue(shows(root, "Your orders"))
        assertTrue(shows(root, "Green Leaf Kitchen"))
        assertTrue(shows(root, "2 x Paneer Wrap"))
        assertTrue(shows(root, "Cancelled"))
        // The prefix match accepts any further query parameters after type=all.
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/order/history?page=1&type=all") })

        // Reorder on the first card opens that restaurant's menu, tagged as coming from the history.
        val reorders = ArrayList<View>()
        root.findViewsWithText(reorders, page.getString(com.library.zomato.ordering.R.string.order_history_reorder), View.FIND_VIEWS_WITH_TEXT)
        // first() throws if no view carries the reorder text, which fails the test before the
        // intent checks.
        reorders.first().performClick()
        // started drains the whole queue, so any other intents started before the tap are thrown
        // away too.
        val menu = started(ResMenuCartActivity::class.java)
        assertNotNull(menu)
        // The default of 0 makes a missing res_id extra fail against 501 instead of passing.
        assertEquals(501, menu!!.getIntExtra("res_id", 0))
        assertEquals("1001", menu.getStringExtra("order_id"))
        assertEquals("Order_History", menu.getStringExtra("MenuPageSource"))
    }

    @Test
    fun searchStylePageListsTheHistoryTheServerSends() {
        // The config the app saved at its start names the search-style history page.
        PrefsHelper.putString("o2_history_page_type", "v2")
        // The preference must be written before openFromLink, because that call routes the link at
        // once.
        val page = openFromLink(GenericHistoryActivity::class.java)
        val root = page.window.decorView
        waitFor { shows(root, "Green Bowl") }
        // Under its title, the first of the orders the server sends (the list shows what fits).
        assertTrue(shows(root, page.getString(com.library.zomato.ordering.R.string.order_history)))
        assertTrue(shows(root, "Green Bowl"))
        assertTrue(shows(root, "Delivered, 1 x Caesar Salad"))
        // It asked the history API, not the search.
        assertTrue(server.requests.any { it.path == "/gw/order/history/online_order" })
        // The search-results endpoint must not be called, even though the page looks like a search
        // page.
        assertTrue(server.requests.none { it.path!!.endsWith("get_search_results") })
    }

    private fun <T : android.app.Activity> openFromLink(target: Class<T>): T {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://order_history"))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        // setup() runs the router through its lifecycle; the activity it started is then read back
        // from the queue.
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val intent = started(target)
        assertNotNull(intent)
        return Robolectric.buildActivity(target, intent).setup().get()
    }

    /**
     * Drains every queued start and returns the last intent whose component is target, or null.
     * For a queue [A, T1, B, T2] with target T it returns T2.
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

    /**
     * Depth-first search for a TextView with exactly this text that is shown, meaning it and all
     * its ancestors are visible and attached. Substrings and hidden views do not count.
     */
    private fun shows(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text && view.isShown) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (shows(view.getChildAt(i), text)) return true
        return false
    }
}

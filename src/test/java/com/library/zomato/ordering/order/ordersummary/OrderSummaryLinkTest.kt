/*
 * Checks the order summary screen reached through the order_summary link, with tab 12345 served by
 * a local API server. openFromLink routes the link through DeepLinkRouter, checks that the router
 * started OrderSummaryActivity with the tabId extra, and builds it. Each test then waits until the
 * presenter holds a tab. listShows scrolls the RecyclerView one position at a time because rows
 * off screen are not laid out, and the fixed 360x640dp screen keeps the number of rows that fit
 * stable. The call test uses Robolectric's permission shadows to check that a tap first requests
 * CALL_PHONE and dials only after the grant.
 */
package com.library.zomato.ordering.order.ordersummary

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File

/**
 * The order summary link (zomato://order_summary/TAB_ID) opens the summary of that order: the
 * restaurant, refund, dishes, total and order number of the tab the API stand-in answers; the
 * reorder button opens the menu; the call line asks for the call permission, then dials the
 * order's masked number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class OrderSummaryLinkTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.93, 77.62, 4)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun summaryShowsTheOrderItsRefundAndReorders() {
        val page = openFromLink("zomato://order_summary/12345")
        val root = page.window.decorView
        // Polls until the presenter has loaded the tab. waitFor gives up silently after 20
        // seconds, so a failed load shows up as failing asserts below, not as a timeout.
        waitFor { page.presenter?.tab != null }
        // The restaurant, the refund block, the dishes with their prices, the total and the order number.
        val list = root.findViewById<RecyclerView>(R.id.order_summary_recycler_view)
        for (text in listOf("Corner Kitchen", "Refund of ₹90 processed", "It reaches your card in 5-7 working days",
                "Paneer Wrap", "₹240", "Lime Soda", "Grand total", "₹330", "12345", "Paid by card")) {
            // Passing text as the message names the expected string that was missing.
            assertTrue(text, listShows(list, text))
        }
        // Matching on the path ending checks that the tab was fetched by the id taken from the
        // link.
        assertTrue(server.requests.any { it.path!!.endsWith("order/tab.json/12345") })

        // Reorder opens the restaurant's menu for this order.
        val reorder = root.findViewById<TextView>(R.id.order_summary_reorder_button)
        assertEquals("Repeat order", reorder.text.toString())
        reorder.performClick()
        // Reads only the next queued start. openFromLink took the router's start, so this expects
        // the reorder intent to be the next one in the queue.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ResMenuCartActivity::class.java.name, menu.component?.className)
        assertEquals(18, menu.getIntExtra("res_id", 0))
    }

    @Test
    fun callingTheRestaurantAsksForThePermissionThenDialsTheMaskedNumber() {
        val page = openFromLink("zomato://order_summary/12345")
        val root = page.window.decorView
        waitFor { page.presenter?.tab != null }
        assertTrue(listShows(root.findViewById(R.id.order_summary_recycler_view), "Call Corner Kitchen"))
        // The tap goes to the label's parent row, not to the label itself.
        val call = findText(root, "Call Corner Kitchen")!!.parent as View

        // Without the call permission the tap only asks for it: no call, no number fetched.
        call.performClick()
        assertEquals(listOf(Manifest.permission.CALL_PHONE), shadowOf(page).lastRequestedPermission.requestedPermissions.toList())
        // Robolectric records the permission request as a started activity with the
        // REQUEST_PERMISSIONS action. The null that follows shows no dial intent was queued after
        // it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(page).nextStartedActivity.action)
        assertNull(shadowOf(page).nextStartedActivity)
        assertTrue(server.requests.none { it.path!!.endsWith("get_masked_number.json") })

        // Granted: the order's masked number for the restaurant's phone is fetched and dialled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        call.performClick()
        var dial: Intent? = null
        // The dial comes after the masked number is fetched over the network, so the loop polls
        // the activity's start queue and keeps the intent once it is non-null.
        waitFor { dial = shadowOf(page).nextStartedActivity; dial != null }
        assertEquals(Intent.ACTION_CALL, dial!!.action)
        assertEquals("tel:08047190000", dial!!.data.toString())
        // last takes the most recent masked-number request. Its form body must carry both the
        // order id and the restaurant's phone number.
        val body = server.requests.last { it.path!!.endsWith("get_masked_number.json") }.body.readUtf8()
        assertTrue(body, body.contains("order_id=12345"))
        assertTrue(body, body.contains("phone_str=08041234567"))
    }

    private fun openFromLink(link: String): OrderSummaryActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OrderSummaryActivity::class.java.name, started.component?.className)
        // The router passes the path segment 12345 on as the tabId extra, and both tests use this
        // tab.
        assertEquals("12345", started.getStringExtra("tabId"))
        return Robolectric.buildActivity(OrderSummaryActivity::class.java, started).setup().get()
    }

    /** Scrolls the list row by row until a row shows [text]. */
    private fun listShows(list: RecyclerView, text: String): Boolean {
        // itemCount is the adapter's full count, not just the rows laid out, so every position is
        // scrolled to in turn. adapter!! fails if no adapter is set.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            // Idling the main looper lets the scroll lay out the new row before the search.
            shadowOf(Looper.getMainLooper()).idle()
            if (shows(list, text)) return true
        }
        return false
    }

    /**
     * Unlike shows, this ignores visibility and returns the first matching TextView in depth-first
     * order, or null.
     */
    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun shows(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text && view.isShown) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (shows(view.getChildAt(i), text)) return true
        return false
    }

    /**
     * Polls every 50 ms for up to 20 seconds, idling the main looper between checks so posted
     * callbacks and responses run. It returns without failing when time runs out.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}

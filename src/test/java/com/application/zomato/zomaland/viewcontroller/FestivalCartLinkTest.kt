/*
 * Drives the festival cart page opened from its link against the local API stub server, with a
 * user signed in at city 4. The first test checks the event header and three ticket rows, then
 * adds two general entries and one VIP pass, each tap waiting for a cart request and for loading
 * to end. It checks that a fourth tap, past the VIP limit, sends nothing, then buys and expects
 * PaymentWebViewActivity to start for a result. A failure result must show the failure message and
 * send a status poll for order 9101. The second test routes the festival's other cart link to
 * ZomalandCartActivity.
 */
package com.application.zomato.zomaland.viewcontroller

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import app.payments.upi.web.PaymentWebViewActivity
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.zomaland.ZomalandCartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File
import java.net.URLDecoder

/**
 * The festival's cart link (zomato://zlcart?event_id=..) shows the event's ticket kinds; the
 * counts picked go to the cart, a kind's limit is kept (a sold-out kind offers none), and buying books the tickets and hands
 * the payment to the gateway's page. The gateway's stand-in leaves it unpaid, and the status
 * poll says so.
 */
@RunWith(RobolectricTestRunner::class)
class FestivalCartLinkTest {

    /**
     * Serves the shared stubs/api answers and records the requests, which the test reads to check
     * the cart bodies and the status poll.
     */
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
    fun ticketsPickedAreBookedAndTheGatewayLeavesThemUnpaid() {
        val page = open("zomato://zlcart?event_id=42")
        // cart_content turning visible marks that the cart answer has loaded.
        waitFor { page.findViewById<View>(R.id.cart_content).visibility == View.VISIBLE }
        assertEquals("Food Festival Day 1", page.findViewById<TextView>(R.id.cart_event).text.toString())
        assertEquals("Jawaharlal Nehru Stadium", page.findViewById<TextView>(R.id.cart_venue).text.toString())
        val rows = page.findViewById<LinearLayout>(R.id.cart_tickets)
        // Rows 0 to 2 are general entry, VIP pass and a sold-out kind.
        assertEquals(3, rows.childCount)
        assertEquals("VIP pass", rows.getChildAt(1).findViewById<TextView>(R.id.cart_ticket_title).text.toString())
        assertEquals("₹2,999", rows.getChildAt(1).findViewById<TextView>(R.id.cart_ticket_price).text.toString())
        // Buying is disabled while no ticket is picked.
        assertFalse(page.findViewById<View>(R.id.cart_buy).isEnabled)
        assertEquals("Sold out", rows.getChildAt(2).findViewById<TextView>(R.id.cart_ticket_stock).text.toString())
        // A sold-out row hides its stepper, so it offers no count to pick.
        assertEquals(View.GONE, rows.getChildAt(2).findViewById<View>(R.id.cart_ticket_stepper).visibility)

        // Two general entries and one VIP pass; a second VIP pass is past that kind's limit.
        tap(page) { it.findViewById<LinearLayout>(R.id.cart_tickets).getChildAt(0).findViewById(R.id.cart_ticket_add) }
        tap(page) { it.findViewById<LinearLayout>(R.id.cart_tickets).getChildAt(0).findViewById(R.id.cart_ticket_add) }
        tap(page) { it.findViewById<LinearLayout>(R.id.cart_tickets).getChildAt(1).findViewById(R.id.cart_ticket_add) }
        // The request count is taken before the over-limit tap, and tap() is not used for it
        // because that tap must send no request.
        val asked = server.requests.size
        page.findViewById<LinearLayout>(R.id.cart_tickets).getChildAt(1).findViewById<View>(R.id.cart_ticket_add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(asked, server.requests.size)
        val shown = page.findViewById<LinearLayout>(R.id.cart_tickets)
        assertEquals("2", shown.getChildAt(0).findViewById<TextView>(R.id.cart_ticket_count).text.toString())
        assertEquals("1", shown.getChildAt(1).findViewById<TextView>(R.id.cart_ticket_count).text.toString())
        // The last cart request's form body is decoded; selected_ticket_items is a JSON array
        // pairing rows 0 and 1 (ids 501 and 502) with counts 2 and 1.
        val lastCart = form(server.requests.last { it.requestUrl?.encodedPath == "/v2/zomaland/event/42/cart" }.body.readUtf8())
        assertEquals("[{\"ticket_id\":501,\"count\":2},{\"ticket_id\":502,\"count\":1}]", lastCart["selected_ticket_items"])
        assertEquals("Proceed to pay", page.findViewById<TextView>(R.id.cart_buy).text.toString())

        page.findViewById<View>(R.id.cart_buy).performClick()
        var gateway: Intent? = null
        // Each round drains the queue of activities started for a result, skips the others, and
        // keeps the first PaymentWebViewActivity Intent found.
        waitFor {
            var next = shadowOf(page).nextStartedActivityForResult
            while (next != null && gateway == null) {
                if (next.intent.component?.className == PaymentWebViewActivity::class.java.name) gateway = next.intent
                next = shadowOf(page).nextStartedActivityForResult
            }
            gateway != null
        }
        assertNotNull(gateway)
        assertEquals(PaymentWebViewActivity::class.java.name, gateway!!.component?.className)
        // The gateway page's address carries the order id 9101 that the status poll later sends.
        assertEquals("https://gateway.invalid/pay/9101", gateway!!.getStringExtra(PaymentWebViewActivity.EXTRA_URL))

        // The gateway's page closes without reaching the payment's end: unpaid.
        shadowOf(page).receiveResult(gateway, Activity.RESULT_OK, Intent().putExtra("status", "failure"))
        waitFor { page.findViewById<View>(R.id.cart_message).visibility == View.VISIBLE }
        assertEquals("The payment did not go through", page.findViewById<TextView>(R.id.cart_message).text.toString())
        // The last payment-status request must send the gateway's order id and the status it
        // returned.
        val poll = form(server.requests.last { it.requestUrl?.encodedPath == "/v2/zomaland/payment-status" }.body.readUtf8())
        assertEquals("9101", poll["order_id"])
        assertEquals("failure", poll["status"])
    }

    @Test
    fun theFestivalsCartLinkOpensTheEventsCart() {
        // Routes the festival's other cart link, with use_payment_sdk=0, which must land on
        // ZomalandCartActivity for the same event.
        val found = SignedInStart.route("zomato://zomaland/cart?event_id=42&use_payment_sdk=0", ZomalandCartActivity::class.java)
        val page = Robolectric.buildActivity(ZomalandCartActivity::class.java, found).setup().get()
        waitFor { page.findViewById<View>(R.id.cart_content).visibility == View.VISIBLE }
        assertEquals("Food Festival Day 1", page.findViewById<TextView>(R.id.cart_event).text.toString())
        assertEquals(3, page.findViewById<LinearLayout>(R.id.cart_tickets).childCount)
    }

    /**
     * Notes the request count, clicks, then waits until at least one more request has been made
     * and the page has stopped loading; a click that sends nothing never meets that condition.
     */
    private fun tap(page: CartActivity, view: (CartActivity) -> View) {
        val before = server.requests.size
        view(page).performClick()
        waitFor { server.requests.size > before && !page.isLoading() }
    }

    /**
     * Splits a form body on "&", drops pieces without "=", and splits each on its first "=" only,
     * so values that contain "=" stay whole; keys and values are URL-decoded. A duplicate key
     * keeps its last value, and an empty body gives an empty map.
     */
    private fun form(body: String): Map<String, String> = body.split("&").filter { it.contains("=") }.associate {
        val (k, v) = it.split("=", limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    /**
     * Runs the link through DeepLinkRouter, then drains every activity the app started, keeping
     * the last CartActivity Intent; assertNotNull fails if there was none.
     */
    private fun open(uri: String): CartActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        link.setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.component?.className == CartActivity::class.java.name) found = next
            next = app.nextStartedActivity
        }
        assertNotNull(found)
        return Robolectric.buildActivity(CartActivity::class.java, found).setup().get()
    }
}

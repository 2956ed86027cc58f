/*
 * Drives the dine-in cart page end to end under Robolectric against an ApiStubServer. Each test
 * opens the cart through SignedInStart with a table link, waits for the main looper to settle,
 * then checks the drawn views and the requests the server recorded. The first test follows a
 * payment from the checkout tap through the payment request and the bank page returning OK, to a
 * status poll that reports failure. The second test points the cart load at a server with no
 * answers so the load fails, then stops that server and retries. The server is started before each
 * test and stopped after it.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.actions.SignedInStart
import com.library.zomato.ordering.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import stubs.ApiStubServer
import java.io.File

/**
 * A dine-in table's cart link (zomato://dine/cart?...) opened through the app's link router shows
 * the table's cart; paying it goes through the payment kit, whose gateway stand-in leaves it unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class DineCartLinkTest {

    /**
     * Answers calls from the files under stubs/api and exposes what it received as requests, which
     * the tests search by path suffix and read bodies from.
     */
    private val server = ApiStubServer(File("stubs/api"))

    /**
     * Runs before each test, so the server is up before sign-in and before any page makes a call.
     */
    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun tableCartLinkShowsTheTablesDishesAndTheGatewayLeavesThePaymentUnpaid() {
        val page = SignedInStart.open("zomato://dine/cart?res_id=321&table_id=12", DineCheckoutCartActivity::class.java)
        val root = page.window.decorView
        // text() gives null until the total view is shown, so waiting for this exact string also
        // waits for the cart answer to be loaded and drawn.
        waitFor { text(root, R.id.total) == "To pay ₹640" }

        assertEquals("Table 12 at Curry House", text(root, R.id.subtitle))
        val rows = root.findViewById<LinearLayout>(R.id.dineCartItems)
        // Three rows in the items container; the first and second are then checked by their title
        // and subtitle views.
        assertEquals(3, rows.childCount)
        assertEquals("2 x Paneer Tikka", text(rows.getChildAt(0), R.id.cart_row_title))
        assertEquals("₹150", text(rows.getChildAt(1), R.id.cart_row_subtitle))
        // The last request ending in dine/cart is the cart load; its body must carry both ids from
        // the link, and the body is passed as the assertion message so a failure shows what was
        // sent.
        val load = server.requests.last { it.path!!.endsWith("dine/cart") }.body.readUtf8()
        assertTrue(load, load.contains("res_id=321") && load.contains("table_id=12"))

        // Pay with the saved method (the payments stand-in's default card).
        waitFor { SignedInStart.find(root, "HDFC Credit Card") != null }
        // The checkout tap starts the payment; the wait below ends once the payment call reaches
        // the server, and by then the processing text must be on screen.
        root.findViewById<View>(R.id.cv_checkout_container).performClick()
        waitFor { server.requests.any { it.path!!.endsWith("sdk/make_payment") } }
        assertEquals("Paying for your table", text(root, R.id.processingPaymentText))
        // The order call is read only after the payment call has been seen, so it has already been
        // recorded; it must carry the table id.
        val order = server.requests.last { it.path!!.endsWith("dine/make_payment") }.body.readUtf8()
        assertTrue(order, order.contains("table_id=12"))

        // The bank's page is left as if the bank had taken the payment; the status poll says it failed.
        var bank: ShadowActivity.IntentForResult? = null
        // (pages started earlier, not for a result, are passed over)
        waitFor { bank = shadowOf(page).nextStartedActivityForResult; bank != null && bank!!.requestCode >= 0 }
        // Returning RESULT_OK with an empty Intent plays the bank page finishing; the page then
        // polls the transaction status, whose answer here is a failure.
        shadowOf(page).receiveResult(bank!!.intent, Activity.RESULT_OK, Intent())
        val failure = root.findViewById<View>(R.id.pg_failure)
        waitFor { failure.visibility == View.VISIBLE }
        assertEquals("Payment failed", text(failure, R.id.tv_fail_title))
        // Once the failure panel shows, the processing panel must be hidden, not left behind it.
        assertEquals(View.GONE, root.findViewById<View>(R.id.processingPaymentContainer).visibility)
        // The poll body is URL-decoded first so the order id is matched as plain text.
        val poll = Uri.decode(server.requests.last { it.path!!.endsWith("cashless/transaction_status") }.body.readUtf8())
        assertTrue(poll, poll.contains("order_id=DINE-5501"))
    }

    @Test
    fun aCartThatFailsToLoadShowsTheErrorAndItsRetryLoadsTheCart() {
        // While this answers (nothing: its folder holds no answers), the cart can't be had.
        val down = ApiStubServer(File("stubs/api/dinecartdown"))
        down.start()
        // Opening sits in try so the finally block always waits for the failing cart call to reach
        // the empty server, whether or not open throws.
        val page = try {
            SignedInStart.open("zomato://dine/cart?res_id=321&table_id=12", DineCheckoutCartActivity::class.java)
        } finally {
            waitFor { down.requests.any { it.path!!.endsWith("dine/cart") } }
        }
        val root = page.window.decorView
        waitFor { SignedInStart.find(root, "Retry") != null }
        // Stopping the empty server once Retry shows lets the retried cart call get the full cart,
        // as the waits below expect.
        down.stop()
        // With the load failed, the cart content stays hidden behind the error.
        assertEquals(View.GONE, root.findViewById<View>(R.id.dineCartContent).visibility)

        SignedInStart.tap(page, "Retry")
        waitFor { text(root, R.id.total) == "To pay ₹640" }
        assertEquals("To pay ₹640", text(root, R.id.total))
        assertEquals(3, root.findViewById<LinearLayout>(R.id.dineCartItems).childCount)
    }

    /**
     * Gives null both when the id is absent and when the view is not shown, so waits on a text
     * pass only once the view is visible.
     */
    private fun text(root: View, id: Int): String? {
        val v = root.findViewById<TextView>(id) ?: return null
        return if (v.isShown) v.text.toString() else null
    }

    /**
     * Checks the condition, then drains the main looper and sleeps 50 ms, for up to 30 seconds. It
     * returns quietly on timeout and leaves the next assertion to fail. A last idle runs work
     * posted by the final step before the caller continues.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}

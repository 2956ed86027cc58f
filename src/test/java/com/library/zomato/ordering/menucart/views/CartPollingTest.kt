/*
 * Drives a cart through picking a saved card and placing an order, then checks that the payment
 * status endpoint is asked again while the answers say pending, and is not asked again once the
 * failure is shown. Answers come from a base stub server over stubs/api, and answersFrom starts an
 * extra stub server over a subfolder of cartpollingtest for the calls that follow. Every stub
 * server is stopped after each test. Poll calls are counted from the base server's request record.
 * The main looper is stepped by hand, so the countdown and the poll's waits run without real time
 * passing.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.tapIn
import app.actions.SignedInStart.waitFor
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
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
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivityTest
import stubs.ApiStubServer
import java.io.File

/**
 * Order status polling: once the order call has taken the order, the cart asks for its payment
 * status while the answer says pending, and shows the outcome (the bank's refusal) when it comes.
 */
@RunWith(RobolectricTestRunner::class)
class CartPollingTest {
    private val server = ApiStubServer(File("stubs/api"))
    /**
     * Holds the stub servers started mid-test, so that stop can shut them down along with the base
     * one.
     */
    private val later = ArrayList<ApiStubServer>()

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.97, 77.59, 4, placeId = "p1")
    }

    @After
    fun stop() {
        later.forEach { it.stop() }
        server.stop()
    }

    private fun answersFrom(folder: String) {
        later.add(ApiStubServer(File("stubs/api/cartpollingtest/$folder")).also { it.start() })
    }

    private fun statusPolls() = server.requests.filter { it.requestUrl?.encodedPath == "/v2/order/get_payments_status.json" }

    /** Runs the main looper (the countdown, the poll's waits) until [done]. */
    private fun runUntil(done: () -> Boolean) {
        val looper = shadowOf(android.os.Looper.getMainLooper())
        // Each pass runs one queued main-thread task. When the looper is idle, the pass moves the
        // clock on by 100 ms and sleeps 5 ms so background work can post back. So 6000 passes
        // allow at most 600 s of looper time.
        for (i in 0 until 6000) {
            if (done()) return
            if (!looper.isIdle) looper.runOneTask() else { looper.idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(5) }
        }
        // The condition is checked once more here, so a condition first met on the last pass still
        // passes.
        assertTrue("timed out", done())
    }

    @Test
    fun aPendingPaymentIsPolledUntilItsOutcomeShows() {
        val page = CartStart.menuWithDishes("zomato://order/12345", 1)
        val cart = CartStart.viewCart(page)
        val sheet = cart.dialog!!.window!!.decorView
        val button = sheet.findViewById<TextView>(R.id.place_order_text)
        waitFor { button.text.toString() == "Add payment method" }

        // The saved card from the payments kit's methods page.
        sheet.findViewById<View>(R.id.checkout_button_bg).performClick()
        SignedInStart.idle()
        val methodsIntent = shadowOf(page).nextStartedActivityForResult
        val methods = Robolectric.buildActivity(PaymentOptionsActivity::class.java, methodsIntent.intent).setup().get()
        val options = methods.findViewById<RecyclerView>(R.id.payment_options_list)
        waitFor { (options.adapter?.itemCount ?: 0) > 0 }
        PaymentOptionsActivityTest.row(options, "Personal").rightIcon.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(methods).resultCode)
        shadowOf(page).receiveResult(methodsIntent.intent, shadowOf(methods).resultCode, shadowOf(methods).resultIntent)
        waitFor { button.text.toString() == "Place order" }

        // The order is taken; its payment is pending: the cart polls and shows no outcome yet.
        answersFrom("pending")
        sheet.findViewById<View>(R.id.checkout_button_bg).performClick()
        // Waiting for two polls shows that the cart asks again after a pending answer rather than
        // only once.
        runUntil { statusPolls().size >= 2 }
        // The first poll's form body is decoded and must name the order by its id, 5501.
        val poll = android.net.Uri.decode(statusPolls().first().body.clone().readUtf8())
        assertTrue(poll, poll.contains("order_id=5501"))
        val failure = sheet.findViewById<View>(R.id.cart_payment_failure)
        assertEquals(View.GONE, failure.visibility)

        // The bank refuses it: polling ends and the cart shows the refusal.
        answersFrom("failed")
        runUntil { failure.visibility == View.VISIBLE }
        assertEquals("Payment failed", failure.findViewById<TextView>(R.id.cart_payment_failure_title).text.toString())
        assertEquals("The bank declined the payment for order 5501",
            failure.findViewById<TextView>(R.id.cart_payment_failure_message).text.toString())
        val polls = statusPolls().size
        runUntil { true }
        // Three more seconds of looper time run any poll that is due; an unchanged count shows
        // that none was scheduled after the failure showed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals(polls, statusPolls().size)
    }
}

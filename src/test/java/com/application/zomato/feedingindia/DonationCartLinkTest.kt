/*
 * Robolectric tests for the donation cart, each opened through its link after a signed-in start,
 * against a local API stub server. Each test waits for the cart button's label, taps its checkout
 * area, and picks out the payment web page started for a result. It then decodes the form body of
 * the last order request the server recorded and asserts on it. Feeding RESULT_OK back to the cart
 * makes it query the status, and the tests check the message it shows. The second test serves
 * stubs/api with the files from stubs/api/donationpaidtest laid over them, so that the status
 * comes back paid.
 */
package com.application.zomato.feedingindia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import app.payments.upi.web.PaymentWebViewActivity
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import stubs.ApiStubServer
import java.io.File

/**
 * The donation cart as its link (zomato://feeding_india/cart?amount=..&cause=..) opens it: the page
 * shows the amount and cause; paying with the saved card makes the donation's order with the link's
 * parameters, the card payment goes on to the bank's page, and when that page is left the donation's
 * payment status is polled, which the stand-in answers as not received; the page shows the failure.
 * An amount of nothing can't be paid: the button says so and a tap makes no order.
 */
@RunWith(RobolectricTestRunner::class)
class DonationCartLinkTest {
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        // Signs in at a fixed point before each test, so the cart opens as a signed-in user would
        // see it.
        SignedInStart.signInAt(28.6, 77.2, 1)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun FeedingIndiaCartActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The cart button is a compound view: its label is a TextView inside it, and taps go to its
     * cv_checkout_container child.
     */
    private fun FeedingIndiaCartActivity.actionText() =
        findViewById<View>(R.id.feeding_india_cart_button).findViewById<TextView>(R.id.tv_action_text).text.toString()

    @Test
    fun payingADonationPollsItsStatusAndShowsItWasNotReceived() {
        val page = SignedInStart.open("zomato://feeding_india/cart?amount=500&cause=Meals%20for%20children", FeedingIndiaCartActivity::class.java)
        assertEquals("₹500", page.text(R.id.feeding_india_cart_amount))
        assertEquals("Meals for children", page.text(R.id.feeding_india_cart_cause))
        waitFor { page.actionText() == "Donate" }
        assertEquals("Donate", page.actionText())
        page.findViewById<View>(R.id.feeding_india_cart_button).findViewById<View>(R.id.cv_checkout_container).performClick()

        var bank: ShadowActivity.IntentForResult? = null
        waitFor {
            // generateSequence drains the queue of activities started for a result until it is
            // empty, and keeps the one that targets the payment web page. The ?: bank part keeps a
            // match found on an earlier poll.
            bank = generateSequence { shadowOf(page).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == PaymentWebViewActivity::class.java.name } ?: bank
            bank != null
        }
        assertNotNull(bank)
        // body.clone() reads a copy, so the body the server recorded stays readable. Uri.decode
        // turns %20 into spaces, so "Meals for children" can match.
        val order = Uri.decode(server.requests.last { it.requestUrl?.encodedPath == "/v2/feeding_india/payment_details" }.body.clone().readUtf8())
        assertTrue(order, order.contains("amount=500") && order.contains("cause=Meals for children"))
        // The order id comes from the stub's answer to the order request, which the cart passes on
        // to the payment page.
        assertEquals("FI-2201", bank!!.intent.getStringExtra("order_id"))

        // The bank's page is left as if it had taken the money; the donation's status says it has not.
        shadowOf(page).receiveResult(bank!!.intent, Activity.RESULT_OK, Intent())
        waitFor { page.findViewById<View>(R.id.feeding_india_cart_message).visibility == View.VISIBLE }
        assertEquals("Payment failed\nSomething went wrong", page.text(R.id.feeding_india_cart_message))
        val poll = Uri.decode(server.requests.last { it.requestUrl?.encodedPath == "/v2/feeding_india/payment_status" }.body.clone().readUtf8())
        // The status query must carry the order id from the order answer, together with the
        // service type.
        assertTrue(poll, poll.contains("order_id=FI-2201") && poll.contains("service_type=FEEDING_INDIA"))
    }

    @Test
    fun aReceivedDonationShowsItsThankYouAndCantBePaidAgain() {
        // The directory is deleted first so files from an earlier run don't mix in. The base stubs
        // are copied, then the test's own files overwrite only the answers that differ.
        val answers = File("target/donationpaidtest").apply { deleteRecursively() }
        File("stubs/api").copyRecursively(answers)
        File("stubs/api/donationpaidtest").copyRecursively(answers, overwrite = true)
        val paid = ApiStubServer(answers)
        paid.start()
        try {
            val page = SignedInStart.open("zomato://feeding_india/cart?amount=500", FeedingIndiaCartActivity::class.java)
            waitFor { page.actionText() == "Donate" }
            val checkout = page.findViewById<View>(R.id.feeding_india_cart_button).findViewById<View>(R.id.cv_checkout_container)
            checkout.performClick()
            var bank: ShadowActivity.IntentForResult? = null
            waitFor {
                bank = generateSequence { shadowOf(page).nextStartedActivityForResult }
                    .firstOrNull { it.intent.component?.className == PaymentWebViewActivity::class.java.name } ?: bank
                bank != null
            }
            val order = Uri.decode(paid.requests.last { it.requestUrl?.encodedPath == "/v2/feeding_india/payment_details" }.body.clone().readUtf8())
            // The order body must not send the text "null" for the cart or the country id.
            assertTrue(order, !order.contains("cart=null") && !order.contains("\"country_id\":\"null\""))

            shadowOf(page).receiveResult(bank!!.intent, Activity.RESULT_OK, Intent())
            val message = page.findViewById<TextView>(R.id.feeding_india_cart_message)
            waitFor { message.visibility == View.VISIBLE }
            assertEquals("Thank you! Your donation of ₹500 was received.", message.text.toString())
            // The thank-you message must be drawn in a color other than the sushi_red_500
            // resource.
            assertTrue(message.currentTextColor != page.getColor(R.color.sushi_red_500))
            // Once the donation is received, the checkout area is disabled, so the same cart can't
            // be paid again.
            assertTrue(!checkout.isEnabled)
        } finally {
            paid.stop()
        }
    }

    @Test
    fun anAmountOfNothingIsRefused() {
        // amount=0 in the link should give the below-minimum label instead of "Donate".
        val page = SignedInStart.open("zomato://feeding_india/cart?amount=0", FeedingIndiaCartActivity::class.java)
        waitFor { page.actionText() == "Amount is below the minimum" }
        assertEquals("Amount is below the minimum", page.actionText())
        page.findViewById<View>(R.id.feeding_india_cart_button).findViewById<View>(R.id.cv_checkout_container).performClick()
        // Idling lets any work the tap posted finish, so a request made late would still be
        // recorded before the check.
        SignedInStart.idle()
        assertTrue(server.requests.none { it.requestUrl?.encodedPath == "/v2/feeding_india/payment_details" })
        // A refused amount shows no message; only the button label explains the refusal.
        assertEquals(View.GONE, page.findViewById<View>(R.id.feeding_india_cart_message).visibility)
    }
}

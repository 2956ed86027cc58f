/*
 * Robolectric tests for the membership cart, opened through its link after a signed-in start,
 * against a local API stub server. The tests wait until the payment method is shown and the pay
 * button is enabled, then tap pay. They check the message the cart shows and the form body of the
 * purchase request the server recorded. The second test lays stubs/api/goldcarttest over a copy of
 * stubs/api, so the order is placed and leads to the bank's page, and then returns from that page
 * unpaid. The last test routes a link whose plan is not a number through the link router.
 */
package com.application.zomato.gold.newgold.cart

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import app.payments.upi.web.PaymentWebViewActivity
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.GoldCartActivity
import com.application.zomato.red.thankyoupage.GoldThankYouActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import stubs.ApiStubServer
import java.io.File

/**
 * The membership cart link (zomato://red_cart?plan_id=..&amount=..) through the app's link router
 * opens the cart with the plan's amount and the payment kit's default method; paying places the
 * plan's purchase order with the method's payment info, which the stand-in answers unpaid, and the
 * page shows the server's message. An order placed (stubs/api/goldcarttest) is paid on the bank's
 * page; a return from it without the payment shows the failure. A link whose plan is not a number
 * opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class GoldCartLinkTest {
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        // Signs in at a fixed point before each test, so the cart opens for a signed-in user.
        SignedInStart.signInAt(28.6, 77.2, 1)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun payingAPlanPlacesItsOrderWithTheDefaultMethodAndShowsTheUnpaidAnswer() {
        val cart = SignedInStart.open("zomato://red_cart?plan_id=3&amount=1499", GoldCartActivity::class.java)
        // The amount from the link is shown with a currency sign and a grouping comma: 1499
        // becomes "₹1,499".
        assertEquals("₹1,499", cart.findViewById<TextView>(R.id.gold_cart_amount).text.toString())
        val pay = cart.findViewById<Button>(R.id.gold_cart_pay)
        // The payment kit's default method for the amount is shown; the button pays with it.
        val method = cart.findViewById<TextView>(R.id.gold_cart_payment_method)
        // Paying before the default method has loaded would place an order without it, so the test
        // waits for both the method and the enabled button.
        waitFor { method.visibility == View.VISIBLE && pay.isEnabled }
        assertTrue(method.text.toString(), method.text.startsWith("Pay using"))

        pay.performClick()
        val message = cart.findViewById<TextView>(R.id.gold_cart_message)
        waitFor { message.text.toString() == "Payment not received. Your membership is not active yet." }
        assertEquals("Payment not received. Your membership is not active yet.", message.text.toString())
        val order = Uri.decode(server.requests.last { it.requestUrl?.encodedPath == "/v2/red/purchase" }.body.clone().readUtf8())
        // The link's whole amount 1499 is sent as "1499.0", and the payment info goes as a JSON
        // object in the payment_info field.
        assertTrue(order, order.contains("plan_id=3") && order.contains("amount=1499.0") && order.contains("payment_info={"))
    }

    @Test
    fun aPlacedOrderIsPaidOnTheBanksPageAndAnUnpaidReturnStaysOnTheCart() {
        // The directory is deleted first so files from an earlier run don't mix in. The base stubs
        // are copied, then the test's files overwrite the answers that differ.
        val answers = File("target/goldcarttest").apply { deleteRecursively() }
        File("stubs/api").copyRecursively(answers)
        File("stubs/api/goldcarttest").copyRecursively(answers, overwrite = true)
        val placed = ApiStubServer(answers)
        placed.start()
        try {
            val cart = SignedInStart.open("zomato://red_cart?plan_id=3&amount=1499", GoldCartActivity::class.java)
            val pay = cart.findViewById<Button>(R.id.gold_cart_pay)
            waitFor { cart.findViewById<View>(R.id.gold_cart_payment_method).visibility == View.VISIBLE && pay.isEnabled }
            pay.performClick()
            var bank: ShadowActivity.IntentForResult? = null
            waitFor {
                // Drains the queue of activities started for a result and keeps the payment web
                // page, or a match found on an earlier poll.
                bank = generateSequence { shadowOf(cart).nextStartedActivityForResult }
                    .firstOrNull { it.intent.component?.className == PaymentWebViewActivity::class.java.name } ?: bank
                bank != null
            }
            // The order id comes from the layered stub's purchase answer and is passed on to the
            // bank's page.
            assertEquals("GP-3101", bank!!.intent.getStringExtra("order_id"))

            // The bank's page returns OK with an empty intent, yet the expected message is a
            // failure, and no thank-you screen opens.
            shadowOf(cart).receiveResult(bank!!.intent, Activity.RESULT_OK, Intent())
            val message = cart.findViewById<TextView>(R.id.gold_cart_message)
            waitFor { message.visibility == View.VISIBLE }
            assertEquals("Something went wrong", message.text.toString())
            // started returns null here, meaning the unpaid return kept the user on the cart.
            assertNull(SignedInStart.started(GoldThankYouActivity::class.java))
        } finally {
            placed.stop()
        }
    }

    @Test
    fun anotherPlanShowsItsAmountAndAPlanThatIsNotANumberOpensNothing() {
        val cart = SignedInStart.open("zomato://red_cart?plan_id=5&amount=2499.5", GoldCartActivity::class.java)
        // A decimal amount keeps its fraction next to the grouping: 2499.5 becomes "₹2,499.5".
        assertEquals("₹2,499.5", cart.findViewById<TextView>(R.id.gold_cart_amount).text.toString())

        // A view intent limited to the app's own package, so only the app's router can take the
        // link.
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("zomato://red_cart?plan_id=gold&amount=999"))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(com.application.zomato.routers.DeepLinkRouter::class.java, link).setup()
        // Idling runs any forwarding the router posted before the check. With plan_id=gold, no
        // cart is recorded as started.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(SignedInStart.started(GoldCartActivity::class.java))
    }
}

package com.application.zomato.gold.newgold.cart

import android.widget.Button
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.GoldCartActivity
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
import stubs.ApiStubServer
import java.io.File

/**
 * The membership cart link (zomato://red_cart?plan_id=..&amount=..) through the app's link router
 * opens the cart with the plan's amount; paying places the plan's purchase order, which the
 * stand-in answers unpaid, and the page shows the server's message. A link whose plan is not a
 * number opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class GoldCartLinkTest {
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(28.6, 77.2, 1)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun payingAPlanPlacesItsOrderAndShowsTheUnpaidAnswer() {
        val cart = SignedInStart.open("zomato://red_cart?plan_id=3&amount=1499", GoldCartActivity::class.java)
        assertEquals("₹1,499", cart.findViewById<TextView>(R.id.gold_cart_amount).text.toString())
        val pay = cart.findViewById<Button>(R.id.gold_cart_pay)
        assertEquals("Pay ₹1,499", pay.text.toString())

        pay.performClick()
        val message = cart.findViewById<TextView>(R.id.gold_cart_message)
        waitFor { message.text.toString() == "Payment not received. Your membership is not active yet." }
        assertEquals("Payment not received. Your membership is not active yet.", message.text.toString())
        assertTrue(pay.isEnabled)
        val order = server.requests.last { it.requestUrl?.encodedPath == "/v2/red/purchase" }.body.clone().readUtf8()
        assertTrue(order, order.contains("plan_id=3") && order.contains("amount=1499.0"))
    }

    @Test
    fun anotherPlanShowsItsAmountAndAPlanThatIsNotANumberOpensNothing() {
        val cart = SignedInStart.open("zomato://red_cart?plan_id=5&amount=2499.5", GoldCartActivity::class.java)
        assertEquals("₹2,499.5", cart.findViewById<TextView>(R.id.gold_cart_amount).text.toString())

        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("zomato://red_cart?plan_id=gold&amount=999"))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(com.application.zomato.routers.DeepLinkRouter::class.java, link).setup()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(SignedInStart.started(GoldCartActivity::class.java))
    }
}

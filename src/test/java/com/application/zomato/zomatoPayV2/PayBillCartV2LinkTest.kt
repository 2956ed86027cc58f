package com.application.zomato.zomatoPayV2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.waitFor
import app.payments.upi.web.PaymentWebViewActivity
import com.application.zomato.R
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartActivity
import com.library.zomato.ordering.newpromos.view.PromoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import stubs.ApiStubServer
import java.io.File

/**
 * The pay link opens the older (V2) bill-payment cart while the newer cart is switched off: the
 * restaurant, the amount row and the bill's rows from the cart's answer; a promo applied before any
 * amount is refused with the answer's message; an amount chosen reloads the cart with it, and paying
 * with the saved card goes to the bank's page, after which the status poll says not received and
 * the cart shows its failure panel.
 */
@RunWith(RobolectricTestRunner::class)
class PayBillCartV2LinkTest {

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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf("${view.text}${if (view.isShown) "" else " (hidden)"}")
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Scrolls the cart's list row by row until [text] is on screen. */
    private fun showRow(list: RecyclerView, text: String): Boolean {
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            SignedInStart.idle()
            if (find(list, text) != null) return true
        }
        return false
    }

    @Test
    fun billIsShownAPromoWithoutAmountIsRefusedAndThePaymentIsNotReceived() {
        val page = SignedInStart.open("zomato://pay/restaurant?res_id=321&source=qr", ZomatoPayV2CartActivity::class.java)
        val root = page.window.decorView
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Curry House", page.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        assertEquals("Connaught Place, New Delhi", page.findViewById<TextView>(R.id.toolbarSubtitle).text.toString())
        // At the top the name row stands in the list; the toolbar's title and subtitle show together once it scrolls away.
        assertEquals(page.findViewById<View>(R.id.toolbarTitle).alpha, page.findViewById<View>(R.id.toolbarSubtitle).alpha)
        for (row in listOf("Curry House", "Enter the bill amount", "Flat 10% off the bill", "up to ₹100", "Promo code",
                "You save", "10% of the bill", "Pay only once you have your bill")) {
            assertTrue(row + " in " + texts(root), showRow(list, row))
        }
        val first = Uri.decode(server.requests.first { it.requestUrl?.encodedPath == "/v2/cashless/cart" }.body.readUtf8())
        assertTrue(first, first.contains("res_id=321"))

        // No amount yet: the promo is refused and the promo page is not opened.
        assertTrue(showRow(list, "Apply"))
        SignedInStart.tap(page, "Apply")
        assertEquals("Enter the bill amount first", ShadowToast.getTextOfLatestToast())
        val opened = generateSequence { shadowOf(page).nextStartedActivityForResult }.map { it.intent.component?.className }.toList()
        assertFalse(opened.toString(), PromoActivity::class.java.name in opened)

        // An amount capsule reloads the cart with that amount.
        assertTrue(showRow(list, "1000"))
        SignedInStart.tap(page, "1000")
        waitFor { server.requests.count { it.requestUrl?.encodedPath == "/v2/cashless/cart" } >= 2 }
        val refresh = Uri.decode(server.requests.last { it.requestUrl?.encodedPath == "/v2/cashless/cart" }.body.readUtf8())
        assertTrue(refresh, refresh.contains("amount=1000"))

        val button = page.findViewById<View>(R.id.genericCartButton)
        // While the reloaded cart fetches its payment method the button keeps "Pay" but hides it behind its loader.
        waitFor { button.findViewById<TextView>(R.id.tv_action_text).let { it.isShown && it.text.toString() == "Pay" } }
        button.findViewById<View>(R.id.cv_checkout_container).performClick()
        var bank: ShadowActivity.IntentForResult? = null
        val started = ArrayList<String?>()
        waitFor {
            bank = generateSequence { shadowOf(page).nextStartedActivityForResult }
                .onEach { started.add(it.intent.component?.className) }
                .firstOrNull { it.intent.component?.className == PaymentWebViewActivity::class.java.name } ?: bank
            bank != null
        }
        assertNotNull(started.toString() + " " + server.requests.map { it.requestUrl?.encodedPath }, bank)
        assertEquals("ZP-4101", bank!!.intent.getStringExtra("order_id"))
        shadowOf(page).receiveResult(bank!!.intent, Activity.RESULT_OK, Intent())
        val failure = page.findViewById<View>(R.id.pg_failure)
        waitFor { failure.visibility == View.VISIBLE }
        assertEquals(page.getString(R.string.error_generic), failure.findViewById<TextView>(R.id.tv_fail_subtitle).text.toString())
        val poll = Uri.decode(server.requests.last { it.requestUrl?.encodedPath == "/v2/cashless/transaction_status" }.body.readUtf8())
        assertTrue(poll, poll.contains("order_id=ZP-4101"))
    }
}

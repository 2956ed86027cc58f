package com.application.zomato.lorneVioV3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import app.payments.upi.web.PaymentWebViewActivity
import app.resources3.PrefsHelper
import com.application.zomato.R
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
 * Paying the restaurant bill opened from its pay link with the saved card: the bill's order is
 * placed, the card payment goes on to the bank's page, and when that page is left the cart polls
 * the bill's status, which the stand-in answers as not received; the cart shows its failure panel.
 */
@RunWith(RobolectricTestRunner::class)
class PayBillStatusPollTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(28.6, 77.2, 1)
        // The app's switch for the newer pay cart.
        PrefsHelper.putInt("zomato_pay_latest_cart", 1)
    }

    @After
    fun stop() {
        server.stop()
        PrefsHelper.putInt("zomato_pay_latest_cart", 0)
    }

    @Test
    fun leftBankPageIsPolledAndTheBillShowsNotPaid() {
        val page = SignedInStart.open("zomato://pay/restaurant?res_id=321&source=qr", LorneVioV3CartActivity::class.java)
        val fragment = page.supportFragmentManager.findFragmentByTag("ZomatoPayV3CartFragment") as LorneVioV3CartFragment
        val button = fragment.binding.genericCartButton
        waitFor { button.findViewById<TextView>(R.id.tv_action_text).text.toString() == "Pay" }
        button.findViewById<View>(R.id.cv_checkout_container).performClick()

        var bank: ShadowActivity.IntentForResult? = null
        waitFor {
            bank = generateSequence { shadowOf(page).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == PaymentWebViewActivity::class.java.name } ?: bank
            bank != null
        }
        assertNotNull(bank)
        assertEquals("ZP-4101", bank!!.intent.getStringExtra("order_id"))
        // The bank's page is left as if the bank had taken the money; the bill's status says it has not.
        shadowOf(page).receiveResult(bank!!.intent, Activity.RESULT_OK, Intent())
        val failure = fragment.binding.pgFailure
        waitFor { failure.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, failure.visibility)
        // The poll's not-paid end carries no text of its own, so the cart shows its general failure.
        assertEquals(page.getString(R.string.error_generic), failure.findViewById<TextView>(R.id.tv_fail_subtitle).text.toString())
        val poll = Uri.decode(server.requests.last { it.requestUrl?.encodedPath == "/v2/cashless/transaction_status" }.body.readUtf8())
        assertTrue(poll, poll.contains("order_id=ZP-4101"))
    }
}

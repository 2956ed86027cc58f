/*
 * Builds the add-money page from its own intent and reads its list rows and checkout button by
 * view id and class. The first two tests open it through openAmountPage. The third starts the
 * local API server first, then follows the recharge from the amount pill through the order request
 * and the bank page's result to the failure panel and the status poll.
 */
package com.application.zomato.zomatoWallet.rechargeCart

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart.waitFor
import app.wallet.cart.ui2.CheckoutButtonStateObserver
import app.wallet.cart.ui2.EvlaVikCartInputView
import app.wallet.cart.ui2.WalletPillView
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartActivity
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.lib.snippets.GenericCartButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
 * Add money, opened as the payment options' wallet menu opens it (recharge of the app's own
 * wallet): the amount page of stubs/api/.../prepaid_wallet/recharge.POST.json. An amount under the
 * page's minimum shows the page's "add at least" text; a suggested amount fills the field with the
 * page's currency sign.
 */
@RunWith(RobolectricTestRunner::class)
class AddMoneyCartTest {

    @Test
    fun amountPageChecksTheMinimumAndPillsFillTheAmount() {
        val page = openAmountPage()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        // Rows come after the page's answer is handled; index 0 is read as the input row, and the
        // cast fails the test if another row comes first.
        waitFor { list.childCount > 0 }

        val input = list.getChildAt(0) as EvlaVikCartInputView
        assertEquals(2, input.pillsContainer.childCount)
        assertEquals("₹500", (input.pillsContainer.getChildAt(0) as WalletPillView).findViewById<ZTextView>(R.id.title).text.toString())

        val field = input.findViewById<ZTextInputField>(R.id.text_input_field)
        // The text carries the currency sign as the field shows it; ₹50 is under the ₹100 minimum.
        field.editText.setText("₹50")
        // Runs the work queued on the main looper so the field's check has acted before the error
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Add at least ₹100", field.editText.error?.toString())

        // Tapping the ₹500 pill replaces the typed ₹50; being over the minimum, the error must
        // clear too.
        input.pillsContainer.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("₹500", field.editText.text.toString())
        assertNull(field.editText.error)
    }

    @Test
    fun buttonHiddenForLackOfDataComesBackWithItsData() {
        val page = openAmountPage()
        val button = page.findViewById<View>(R.id.genericCartButton)
        waitFor { button.findViewById<TextView>(R.id.tv_action_text).text.toString() == "Add money" }
        val fragment = page.supportFragmentManager.findFragmentByTag("EvlaVikCartFragment") as EvlaVikCartFragment
        // Captured once the label reads "Add money", so it holds the page's button data for the
        // second call below.
        val data = fragment.viewModel.cartButtonData.value
        // A separate observer over the same view model and fragment, fed by hand rather than
        // through the live data, so each state can be forced in turn.
        val observer = CheckoutButtonStateObserver<GenericCartButton.CartButtonData?>(fragment.viewModel, fragment)

        // Null data hides the whole button container, not just the button.
        observer.onChanged(null)
        assertEquals(View.GONE, page.findViewById<View>(R.id.cartButtonContainer).visibility)
        observer.onChanged(data)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.cartButtonContainer).visibility)
    }

    @Test
    fun addingMoneyPlacesTheRechargeAndItsStatusPollLeavesItPending() {
        // Started before the page exists so its first requests reach it; the finally block stops
        // it even when a check fails.
        val server = ApiStubServer(File("stubs/api"))
        server.start()
        try {
            val intent = EvlaVikCartActivity.createIntent(RuntimeEnvironment.getApplication(), null)
                .putExtra("source", "manage_payments")
                .putExtra("ppi_wallet_flow_type", "ppi_wallet_manage_payment_method_recharge_flow")
            val page = Robolectric.buildActivity(EvlaVikCartActivity::class.java, intent).setup().get()
            val list = page.findViewById<RecyclerView>(R.id.recycler_view)
            waitFor { list.childCount > 0 }
            (list.getChildAt(0) as EvlaVikCartInputView).pillsContainer.getChildAt(0).performClick()
            val button = page.findViewById<View>(R.id.genericCartButton)
            waitFor { button.findViewById<TextView>(R.id.tv_action_text).text.toString() == "Add money" }
            // The button stands at its full height (its container adds only a bottom spacing).
            assertTrue(button.height.toString(), button.height > 40)
            button.findViewById<View>(R.id.cv_checkout_container).performClick()

            waitFor { server.requests.any { it.requestUrl?.encodedPath == "/gw/payments/zomato_money/order" } }
            val order = server.requests.first { it.requestUrl?.encodedPath == "/gw/payments/zomato_money/order" }.body.readUtf8()
            // The order body carries the pill's amount as a decimal, 500 written as 500.0.
            assertTrue(order, order.contains("500.0"))

            // The bank's page is left as if the bank had taken the money; the status poll says it has not arrived.
            var bank: ShadowActivity.IntentForResult? = null
            // Each poll takes one intent started for a result; one with a negative request code is
            // passed over and polling goes on.
            waitFor { bank = shadowOf(page).nextStartedActivityForResult; bank != null && bank!!.requestCode >= 0 }
            // An OK result with an empty intent returns from the bank page, after which the page
            // polls the order status.
            shadowOf(page).receiveResult(bank!!.intent, Activity.RESULT_OK, Intent())
            val failure = page.findViewById<View>(R.id.pg_failure)
            waitFor { failure.visibility == View.VISIBLE }
            val poll = server.requests.last { it.requestUrl?.encodedPath == "/gw/payments/zomato_money/order/status" }
            // The status request sends the order id in its URL query, not in its body.
            assertEquals("RC-3101", poll.requestUrl?.queryParameter("order_id"))
        } finally {
            server.stop()
        }
    }

    /** Opens the amount page as the payment options' wallet menu does (recharge of the app's own wallet). */
    private fun openAmountPage(): EvlaVikCartActivity {
        val intent = EvlaVikCartActivity.createIntent(RuntimeEnvironment.getApplication(), null)
            .putExtra("source", "manage_payments")
            .putExtra("ppi_wallet_flow_type", "ppi_wallet_manage_payment_method_recharge_flow")
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views exist on return.
        return Robolectric.buildActivity(EvlaVikCartActivity::class.java, intent).setup().get()
    }
}

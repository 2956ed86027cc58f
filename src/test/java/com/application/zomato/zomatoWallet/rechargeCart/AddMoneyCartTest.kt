package com.application.zomato.zomatoWallet.rechargeCart

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart.waitFor
import app.wallet.cart.ui2.EvlaVikCartInputView
import app.wallet.cart.ui2.WalletPillView
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartActivity
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
        val intent = EvlaVikCartActivity.createIntent(RuntimeEnvironment.getApplication(), null)
            .putExtra("source", "manage_payments")
            .putExtra("ppi_wallet_flow_type", "ppi_wallet_manage_payment_method_recharge_flow")
        val page = Robolectric.buildActivity(EvlaVikCartActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.childCount > 0 }

        val input = list.getChildAt(0) as EvlaVikCartInputView
        assertEquals(2, input.pillsContainer.childCount)
        assertEquals("₹500", (input.pillsContainer.getChildAt(0) as WalletPillView).findViewById<ZTextView>(R.id.title).text.toString())

        val field = input.findViewById<ZTextInputField>(R.id.text_input_field)
        field.editText.setText("₹50")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Add at least ₹100", field.editText.error?.toString())

        input.pillsContainer.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("₹500", field.editText.text.toString())
        assertNull(field.editText.error)
    }
}

package com.application.zomato.feedingindia.cartPage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.actions.api.OrderUtils
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.data.FeedingIndiaCartInitModel
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartPaymentFetcher
import com.application.zomato.feedingindia.cartPage.domain.payment.FeedingIndiaCartPaymentHelperImpl
import com.application.zomato.tabbed.home.ZBaseActivity
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData
import com.library.zomato.ordering.menucart.CartButtonNetworkData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.text.DecimalFormat

/**
 * The donation cart, opened with its init model under "init_model" (the link's parameters). The
 * page shows the amount ("amount") and, when given, the cause ("cause"), and pays the donation
 * through its payment helper: the pay button is the helper's, paying makes the donation's order
 * with the link's parameters, runs the payment and polls its status; the outcome (a failure or a
 * message of the payment kit in red, a received donation's thank-you in green, after which the
 * button is off) stands on the page.
 */
class FeedingIndiaCartActivity : ZBaseActivity() {
    companion object {
        fun newIntent(context: Context, initModel: FeedingIndiaCartInitModel?): Intent =
            Intent(context, FeedingIndiaCartActivity::class.java).putExtra("init_model", initModel)
    }

    private lateinit var helper: FeedingIndiaCartPaymentHelperImpl
    private var paid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feeding_india_cart)
        val params = (intent.getSerializableExtra("init_model") as? FeedingIndiaCartInitModel)?.params ?: HashMap()
        val amount = params["amount"]?.toDoubleOrNull()
        val amountText = getString(R.string.donation_cart_amount, DecimalFormat("#,##0.##").format(amount ?: 0.0))
        findViewById<TextView>(R.id.feeding_india_cart_amount).text = amountText
        params["cause"]?.takeIf { it.isNotBlank() }?.let {
            findViewById<TextView>(R.id.feeding_india_cart_cause).apply {
                text = it
                visibility = View.VISIBLE
            }
        }

        helper = FeedingIndiaCartPaymentHelperImpl(
            WeakReference(this),
            RetrofitHelper.createService(FeedingIndiaCartPaymentFetcher::class.java)
        )
        helper.setScope(lifecycleScope)
        helper.setExtraParams(params)
        // Nothing can be given below a donation of more than nothing.
        helper.isBelowMinOrderValue = amount == null || amount <= 0.0

        val button = findViewById<GenericCartButton>(R.id.feeding_india_cart_button)
        button.setCartButtonListener(object : GenericCartButton.CartButtonListener {
            override fun onCheckoutClick() = helper.onNextActionClicked()
            override fun onPaymentClick() = helper.openPaymentOptions()
            override fun onDisabledCheckoutClick() {}
        })
        // A received donation can't be paid again.
        helper.getButtonData().observe(this) { it?.let { data -> button.bindCartButtonData(data); if (paid) button.setCheckoutEnabled(false) } }
        helper.getIntentResult().observe(this) { (intent, requestCode) ->
            @Suppress("DEPRECATION")
            startActivityForResult(intent, requestCode)
        }
        helper.getFailureData().observe(this) { showMessage(listOfNotNull(it.title, it.message).joinToString("\n")) }
        // The status reaches the page only once the donation is received: its thank-you, not a failure.
        helper.getPaymentStatus().observe(this) {
            paid = true
            button.setCheckoutEnabled(false)
            it?.message?.let { message -> showMessage(message, R.color.sushi_green_500) }
        }
        helper.getMessages().observe(this) { it?.let { message -> showMessage(message) } }

        helper.updateButtonData()
        val amountParam = params["amount"]
        val sdkData = GenericPaymentSdkData(
            serviceType = helper.getServiceType(),
            countryID = OrderUtils.getCountryId2(),
            amount = amountParam,
            amountPlusZCredits = amountParam,
            cartButtonsData = CartButtonNetworkData().apply {
                rightButtonData = CartButtonNetworkData.RightButtonData().apply {
                    leftTitle = TextData(amountText)
                    rightTitle = TextData(getString(R.string.donation_cart_pay))
                }
            },
            // No cart answer: the donation's cart is its link's parameters.
            cart = JSONObject(params as Map<*, *>).toString(),
            gatewayInfo = null
        )
        lifecycleScope.launch { helper.initPaymentData(sdkData) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        helper.onActivityResult(requestCode, resultCode, data)
    }

    private fun showMessage(message: String, color: Int = R.color.sushi_red_500) {
        findViewById<TextView>(R.id.feeding_india_cart_message).apply {
            text = message
            setTextColor(ContextCompat.getColor(context, color))
            visibility = if (message.isBlank()) View.GONE else View.VISIBLE
        }
    }
}

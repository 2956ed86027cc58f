package com.application.zomato.gold.newgold.cart.views

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.actions.api.GoldEventType
import app.actions.api.OrderUtils
import app.commons.payments.sdk.config.NetworkRequestConfig
import app.location.LocationCacheManager
import app.payment.instrument.PaymentSdk
import app.events.Event
import app.events.EventBus
import app.gold.purchase.PurchaseCallback
import app.resources3.PrefsHelper
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.models.GoldCartData
import com.library.zomato.ordering.menucart.CartButtonNetworkData
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.ui.atomiclib.data.text.TextData
import com.application.zomato.red.data.PurchaseOrder
import com.application.zomato.red.thankyoupage.GoldThankYouActivity
import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.application.zomato.tabbed.home.ZBaseActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import gold.cart.payment.GoldCartPaymentCallback
import gold.cart.payment.GoldCartPaymentViewModel
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import java.text.DecimalFormat

/**
 * The membership cart: the chosen plan ("plan_id"), its amount ("plan_amount"), the page that
 * opened it ("source"), whether the plan is added right away ("add_to_cart") and any extra link
 * parameters ("deeplink_params") come as extras.
 * The page shows the plan's amount and pays for it through the payment kit, on the cart's payment
 * view model ([GoldCartPaymentViewModel]): the user's default payment method is fetched and shown
 * under the amount (a tap on it, or the button while there is none, opens the payment options);
 * the pay button places the plan's purchase order (red/purchase, as the activation-code sheet
 * does) with the method's payment info, and a placed order (code 0) is paid by the kit, which may
 * open the bank's page. A paid order opens its success action or thank-you page; an answer that
 * places no order, or a payment that is not made, shows its message on the page.
 */
class GoldCartActivity : ZBaseActivity(), GoldCartPaymentViewModel.GoldCartPaymentInteraction {
    companion object {
        /** The payment kit's business of a membership purchase. */
        private const val SERVICE_TYPE = "RED"

        /** Opens the cart for the plan an activation code unlocked, at the code's [amount]. */
        fun start(context: Context, planId: Int, amount: Double, isActivationCodeApplied: Int, isFromActivationCode: Boolean) {
            context.startActivity(
                Intent(context, GoldCartActivity::class.java)
                    .putExtra("plan_id", planId)
                    .putExtra("plan_amount", amount)
                    .putExtra("is_activation_code_applied", isActivationCodeApplied)
                    .putExtra("is_from_activation_code", isFromActivationCode)
            )
        }

        /** Opens the cart for plan [planId] at [amount]. */
        fun open(context: Context, planId: Int, amount: Double, source: Int, addToCart: Boolean) {
            context.startActivity(
                Intent(context, GoldCartActivity::class.java)
                    .putExtra("plan_id", planId)
                    .putExtra("plan_amount", amount)
                    .putExtra("source", source)
                    .putExtra("add_to_cart", addToCart)
            )
        }
    }

    private lateinit var viewModel: GoldCartPaymentViewModel
    private val adapter = UniversalAdapter()
    private var planId = 0
    private var purchase: PurchaseCallback? = null
    /** The placed order the payment is for. */
    private var order: PurchaseOrder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gold_cart)
        planId = intent.getIntExtra("plan_id", 0)
        viewModel = ViewModelProvider(this, GoldCartPaymentViewModel.GoldCartPaymentViewModelFactory(this, this))
            .get(GoldCartPaymentViewModel::class.java)
        // A link may name the plan without an amount: the order then goes without one.
        viewModel.cartState.amount = if (intent.hasExtra("plan_amount")) intent.getDoubleExtra("plan_amount", 0.0) else null
        viewModel.loaderState.observe(this) { setLoading(it == true) }
        viewModel.cartButtonData.observe(this) { showCartButton(it) }
        findViewById<Button>(R.id.gold_cart_pay).setOnClickListener {
            when (viewModel.nextActionType) {
                NextActionType.ADD_PAYMENT, NextActionType.CHANGE_PAYMENT -> viewModel.launchPaymentMethod()
                else -> placeOrder()
            }
        }
        findViewById<View>(R.id.gold_cart_payment_method).setOnClickListener { viewModel.launchPaymentMethod() }
        refreshCart()
        // The pay button's words until the payment method names its own.
        viewModel.cartState.cartButtonNetworkData = CartButtonNetworkData().apply {
            rightButtonData = CartButtonNetworkData.RightButtonData().apply {
                rightTitle = TextData(findViewById<Button>(R.id.gold_cart_pay).text.toString())
            }
        }
        viewModel.cartState.cityId = LocationCacheManager.cityId.toString()
        viewModel.paymentService = PaymentSdk(this, NetworkRequestConfig(SERVICE_TYPE, OrderUtils.getCountryId2().toString())).also {
            it.fetchDefaultPaymentMethod(
                GoldCartPaymentCallback(viewModel, GoldCartData(null)),
                DefaultPaymentMethodRequest(amount = viewModel.cartState.amount?.toString(), cityId = viewModel.cartState.cityId)
            )
        }
    }

    override fun onDestroy() {
        purchase?.cancel(true)
        super.onDestroy()
    }

    private fun formatted(amount: Double): String = getString(R.string.gold_cart_amount, DecimalFormat("#,##0.##").format(amount))

    private fun preOrderRequest() = PreOrderPaymentRequest(
        amount = viewModel.cartState.amount?.toString(),
        phone = PrefsHelper.getString("phone", ""),
        cityId = viewModel.cartState.cityId,
        email = PrefsHelper.getString("email", "")
    )

    private fun placeOrder() {
        if (purchase != null) return
        val instrument = viewModel.cartState.paymentInstrument ?: return viewModel.launchPaymentMethod()
        viewModel.trackTap(null, "checkout_button")
        findViewById<TextView>(R.id.gold_cart_message).visibility = View.GONE
        val amount = viewModel.cartState.amount
        val map = HashMap<String, String>().apply {
            put("phone", PrefsHelper.getString("phone", ""))
            put("name", PrefsHelper.getString("delivery_alias", ""))
            put("email", PrefsHelper.getString("email", ""))
            put("plan_id", planId.toString())
            amount?.let { put("amount", it.toString()) }
            if (intent.hasExtra("is_activation_code_applied")) {
                put("is_activation_code_applied", intent.getIntExtra("is_activation_code_applied", 0).toString())
            }
            intent.getStringExtra("deeplink_params")?.let { put("deeplink_params", it) }
            viewModel.paymentService?.getPaymentUrl(instrument, preOrderRequest())?.let { put("payment_info", it) }
        }
        viewModel.setErrorState(600)
        purchase = object : PurchaseCallback() {
            override fun onSuccess(purchaseOrder: PurchaseOrder?) = onOrder(purchaseOrder)
            override fun onFailure() = onOrder(null)
            override fun onCancel() {}
        }.also {
            it.formBody = OrderUtils.buildFormBody(map)
            it.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    private fun onOrder(order: PurchaseOrder?) {
        purchase = null
        if (isFinishing || isDestroyed) return
        // Only a code of 0 is a placed order, which the payment kit then pays; any other answer shows its message.
        val instrument = viewModel.cartState.paymentInstrument
        if (order != null && order.code == 0 && instrument != null) {
            this.order = order
            viewModel.startPayment(instrument, preOrderRequest(), PostOrderPaymentRequest(order.transactionID), HashMap())
            return
        }
        val message = order?.message?.takeIf { it.isNotBlank() } ?: getString(R.string.error_generic)
        viewModel.setErrorState(400, message)
        showMessage(message)
    }

    override fun setLoading(loading: Boolean) {
        findViewById<View>(R.id.gold_cart_progress).visibility = if (loading) View.VISIBLE else View.GONE
        findViewById<View>(R.id.gold_cart_pay).isEnabled = !loading
    }

    override fun showDialog(title: String, body: String) {
        AlertDialog.Builder(this).setTitle(title).setMessage(body).setPositiveButton(android.R.string.ok, null).show()
    }

    /** The order's message stands on the page under the amount. */
    override fun showMessage(message: String) {
        findViewById<TextView>(R.id.gold_cart_message).apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    override fun getContext(): Context? = this

    override fun refreshCart() {
        val amount = viewModel.cartState.amount
        findViewById<TextView>(R.id.gold_cart_amount).text = amount?.let { formatted(it) }.orEmpty()
        findViewById<Button>(R.id.gold_cart_pay).text =
            amount?.let { getString(R.string.gold_cart_pay, formatted(it)) } ?: getString(R.string.gold_cart_pay_plain)
    }

    /** The cart's server answer: nothing loads one here (the cart is the plan and its amount). */
    override fun showCart(goldCartData: GoldCartData, paymentSuccess: Boolean) = refreshCart()

    override fun showPlanWidget(view: View, data: PlanWidgetSnippetDataType3) {}

    override fun getUniversalAdapter(): UniversalAdapter = adapter

    override fun openThankYouPage(gtyData: GoldThankYouModel, actionItemData: ActionItemData?) {
        // A success action, when the order has one, replaces the thank-you page.
        if (actionItemData != null) {
            q8.b0.a.handleActionItemData(this, actionItemData, null, 4)
        } else {
            GoldThankYouActivity.start(this, gtyData, null, Bundle().apply { putInt("Plan_Id", planId) })
        }
        finish()
    }

    override fun startActivityForResult(intent: Intent, type: Int) {
        super.startActivityForResult(intent, type)
    }

    /** The payment kit's answer: a paid order opens its thank-you page; anything else shows why it is not paid. */
    override fun showPaymentResult(orderId: String?, paymentStatus: String?, message: String?) {
        val order = order
        if (paymentStatus == "success" && order != null) {
            viewModel.trackPlaceOrderSuccess(planId.toString(), viewModel.cartState.amount?.toString().orEmpty(), viewModel.cartState.amount?.toString())
            EventBus.post(Event(GoldEventType.GOLD_STATUS_CHANGED))
            openThankYouPage(order.thankYouPage ?: GoldThankYouModel(), order.successAction)
            return
        }
        val text = message ?: getString(R.string.error_generic)
        viewModel.setErrorState(400, text)
        showMessage(text)
    }

    /** The view model's pay button: its words, whether it can be tapped and the payment method it pays with. */
    private fun showCartButton(data: NewCartButton.CartButtonData?) {
        data ?: return
        findViewById<Button>(R.id.gold_cart_pay).apply {
            text = data.cartButtonCheckoutData.placeOrderText
            isEnabled = data.cartButtonCheckoutData.enabled
        }
        findViewById<TextView>(R.id.gold_cart_payment_method).apply {
            val method = data.cartButtonPaymentData
            text = method?.let { listOfNotNull(it.title, it.subTitle1).joinToString(" ") }
            visibility = if (method == null) View.GONE else View.VISIBLE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val service = viewModel.paymentService ?: return
        when (requestCode) {
            // The payment options page: the method chosen there.
            900 -> if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                service.getPaymentInstrument(data)?.let { viewModel.cartState.paymentInstrument = it }
                viewModel.setErrorState(300)
            }
            // The bank's page: what it says of the payment.
            902 -> viewModel.notifyPaymentResult(PostOrderPaymentRequest(order?.transactionID), service.parsePaymentResult(data ?: Intent()))
        }
    }
}

/*
 * Runs a wallet recharge in steps. It reads the wallet and the minimum amount from the intent,
 * builds a TopUpWalletViewModel, fetches the default payment method and binds the view model's
 * LiveData to the layout. The submit button either asks the view model for a recharge order id or
 * opens the options page to pick a method, depending on the button's state. A posted order id is
 * kept in orderId and paid at once through makePayment with the selected instrument, and the
 * result goes to the payment listener. The page closes with the wallet when
 * completeRechargeLoading turns true; completeRecharge reads orderId, so the order must be posted
 * first.
 */
package payments.zomato.paymentkit.topupwallet.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payment.instrument.PaymentServices
import app.payment.sdk.callback.MakePaymentResponse2
import app.payments.upi.common.PaymentsGlobals
import app.payments.upi.web.helper.GenericWebViewConfig
import okhttp3.FormBody
import payments.topupwallet.listener.TopUpInstrumentListener
import payments.topupwallet.listener.TopUpPaymentResultListener
import payments.topupwallet.repository.RechargeRepository
import payments.topupwallet.viewmodel.TopUpWalletViewModel
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState
import payments.zomato.paymentkit.wallets.ZWallet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sdk.core.commons.image.ImageLoader
import kotlin.math.ceil

/**
 * Adds money to a payments wallet: the amount (at least what the order lacks, when started from a
 * payment), the method it is paid with (the user's default one), then the recharge order, its
 * payment and its completion. Closes with RESULT_OK once the recharge is complete.
 */
class TopUpWalletActivity : AppCompatActivity() {

    /**
     * Set in onCreate after the wallet check. When the wallet extra is missing, the page finishes
     * before these are set.
     */
    private lateinit var viewModel: TopUpWalletViewModel
    private lateinit var wallet: ZWallet
    /**
     * The recharge order being paid. It is empty until the view model posts one and is read again
     * when the bank's page answers.
     */
    private var orderId: String = ""
    /**
     * Built on first use; both listeners are given this activity.
     */
    private val instrumentListener by lazy { TopUpInstrumentListener(this) }
    private val paymentListener by lazy { TopUpPaymentResultListener(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_top_up_wallet)
        // Without a wallet the page closes with no result set, so the caller receives
        // RESULT_CANCELED.
        val w = intent.getSerializableExtra("wallet") as? ZWallet
        if (w == null) {
            finish()
            return
        }
        wallet = w
        // Rounded up to whole units, so 149.2 becomes 150; a missing extra gives 0.
        val minimum = ceil(intent.getDoubleExtra("recharge_amount", 0.0)).toInt()
        // The factory runs only when no model is kept for this activity, so after a rotation the
        // same model, wallet and minimum are reused.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TopUpWalletViewModel(RechargeRepository(PaymentsGlobals.service), wallet, resources, minimum) as T
        }).get(TopUpWalletViewModel::class.java)

        findViewById<TextView>(R.id.title).text = wallet.displayText
        findViewById<TextView>(R.id.subtitle).text = wallet.displayTextWithBalance ?: wallet.subtitle
        val amount = findViewById<EditText>(R.id.amount)
        val minimumText = findViewById<TextView>(R.id.minimum_amount_message)
        val submit = findViewById<TextView>(R.id.submit_button)
        val error = findViewById<TextView>(R.id.error_text)

        viewModel.minimumAmountMessageLiveData.observe(this) {
            minimumText.text = it
            minimumText.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The field is filled before the watcher is added, so restoring the view model's text does
        // not report a change back to it.
        amount.setText(viewModel.amountField.value)
        amount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit is handed to the view model as it stands.
            override fun afterTextChanged(s: Editable) = viewModel.onAmountChanged(s)
        })
        viewModel.submitEnabledLiveData.observe(this) { submit.isEnabled = it }
        viewModel.submitButtonText.observe(this) { submit.text = it }
        viewModel.instrumentDisplayTextLiveData.observe(this) { findViewById<TextView>(R.id.instrument_title).text = it }
        viewModel.instrumentSubtitleLiveData.observe(this) { findViewById<TextView>(R.id.instrument_subtitle).text = it }
        viewModel.instrumentDescriptionLiveData.observe(this) { findViewById<TextView>(R.id.instrument_description).text = it }
        viewModel.instrumentImageLiveData.observe(this) { ImageLoader.loadImage(findViewById<ImageView>(R.id.instrument_image), it) }
        // Posting an error shows the error line; it is hidden again only when submit is tapped.
        viewModel.errorMessageLiveData.observe(this) {
            error.text = it
            error.visibility = View.VISIBLE
        }
        // Screen states are plain numbers: 3 shows the processing view, 2 shows the load-failed
        // view, and any other value hides both.
        viewModel.screenStateLiveData.observe(this) { state ->
            findViewById<View>(R.id.processing).visibility = if (state == 3) View.VISIBLE else View.GONE
            findViewById<View>(R.id.load_failed).visibility = if (state == 2) View.VISIBLE else View.GONE
        }
        viewModel.rechargeIdLoading.observe(this) { findViewById<View>(R.id.progress).visibility = if (it) View.VISIBLE else View.GONE }
        // A new recharge order id is kept for the completion step and paid straight away.
        viewModel.rechargeOrderIdLiveData.observe(this) { id ->
            orderId = id
            startRechargePayment(id)
        }
        // Only a true value ends the page; the wallet goes back under the same key it came in
        // with.
        viewModel.completeRechargeLoading.observe(this) { done ->
            if (done) {
                Toast.makeText(this, R.string.payments_recharge_wallet, Toast.LENGTH_SHORT).show()
                setResult(Activity.RESULT_OK, Intent().putExtra("wallet", wallet))
                finish()
            }
        }
        submit.setOnClickListener {
            error.visibility = View.GONE
            // Only the proceed state asks for a recharge order. Every other state, including null,
            // opens the options page so a method is chosen first.
            when (viewModel.submitButtonState.value) {
                SubmitButtonState.PROCEED_TO_ADD_MONEY -> viewModel.requestRechargeId()
                else -> startActivityForResult(Intent().setClassName(this, PAYMENT_OPTIONS), REQUEST_METHOD)
            }
        }
        // Runs on every onCreate, including after recreation.
        fetchDefaultMethod()
    }

    /**
     * Loads the user's default payment method for the wallet's recharge through the payment kit's
     * default-method fetch (its answer's user_preferred_payment), handed to the page's listener.
     */
    private fun fetchDefaultMethod() {
        // The listener is told of the start here, before the request is made.
        instrumentListener.onStart()
        PaymentServices.upiRepository.fetchDefaultPaymentMethod(
            instrumentListener, DefaultPaymentMethodRequest(amount = viewModel.amountField.value), this)
    }

    /** Pays for the recharge order with the chosen method; a pending payment goes on the bank's page. */
    private fun startRechargePayment(rechargeOrderId: String) {
        // Without a selected method nothing is sent, and the listener is never told of a start or
        // a result.
        val instrument = viewModel.selectedInstrumentLiveData.value ?: return
        paymentListener.onStart()
        // The form body of the payment call. A missing amount, type or id is sent as an empty
        // string rather than left out.
        val body = FormBody.Builder()
            .add("order_id", rechargeOrderId)
            .add("amount", viewModel.amountField.value ?: "")
            .add("payment_method_type", instrument.paymentMethodType ?: "")
            .add("payment_method_id", instrument.paymentMethodId ?: "")
            .build()
        PaymentsGlobals.service.makePayment(body, emptyMap()).enqueue(object : Callback<MakePayment> {
            override fun onResponse(call: Call<MakePayment>, response: Response<MakePayment>) {
                val payment = response.body()?.response
                // The status string alone decides the outcome. No body or no status is a failure
                // with no message; "success" and "pending" keep the server's message; any other
                // text is a failure. Pending also carries an intent for the bank's web page, built
                // from the answer and a PaymentRequest holding the recharge order id and amount.
                val result = when (payment?.status) {
                    null -> MakePaymentResponse2(PaymentCompleteStatus.failure, null)
                    "success" -> MakePaymentResponse2(PaymentCompleteStatus.success, payment.message)
                    "pending" -> MakePaymentResponse2(PaymentCompleteStatus.pending, payment.message,
                        GenericWebViewConfig(this@TopUpWalletActivity, payment,
                            PaymentRequest(orderId = rechargeOrderId, amount = viewModel.amountField.value)).generateIntent())
                    else -> MakePaymentResponse2(PaymentCompleteStatus.failure, payment.message)
                }
                paymentListener.onPaymentCompleted(result)
            }

            // A network or parsing failure reports unknown rather than failure, with the
            // exception's message.
            override fun onFailure(call: Call<MakePayment>, t: Throwable) =
                paymentListener.onPaymentCompleted(MakePaymentResponse2(PaymentCompleteStatus.unknown, t.message))
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // back from the bank's page: the recharge is completed, and the server says how it went
            REQUEST_BANK_PAGE -> if (data?.getStringExtra("status") == "success") {
                // completeRecharge uses the orderId kept when the order was posted.
                viewModel.completeRecharge(orderId)
            } else {
                // Any answer other than success, including no data, returns to the main screen
                // with the generic error.
                viewModel.showMainScreen()
                viewModel.errorMessage.value = getString(R.string.payments_generic_error_message)
            }
            // A picked method replaces the selected one; a cancelled pick or a missing extra
            // leaves the selection unchanged.
            REQUEST_METHOD -> (data?.getSerializableExtra("payment_instrument") as? PaymentInstrument)?.let {
                viewModel.setInstrument(it)
            }
        }
    }

    companion object {
        private const val REQUEST_BANK_PAGE = 3
        private const val REQUEST_METHOD = 4
        /**
         * Named by a string, so setClassName opens it within this app's own package.
         */
        private const val PAYMENT_OPTIONS = "payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity"

        /**
         * Give code outside the class the private view model and order id. getViewModel throws if
         * called before onCreate has set the model.
         */
        @JvmStatic
        fun getViewModel(activity: TopUpWalletActivity): TopUpWalletViewModel = activity.viewModel

        @JvmStatic
        fun getOrderId(activity: TopUpWalletActivity): String = activity.orderId
    }
}

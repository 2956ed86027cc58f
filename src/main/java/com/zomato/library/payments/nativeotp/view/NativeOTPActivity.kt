package com.zomato.library.payments.nativeotp.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.otp.model2.CyleLorInitModel
import app.otp.viewmodel2.OtpInitCallback
import app.otp.viewmodel2.OtpViewModel
import app.otp.viewmodel2.ResendOtpCallback
import app.payments.upi.PaymentsUtils
import app.ui.kit.widgets.callbacks.BooleanCallback
import com.zomato.library.payments.R
import com.zomato.ui.android.buttons.ZUKButton
import unnamed.CyleLorObserver
import unnamed.CyleLorPaymentObserver

/**
 * Card OTP page: the bank's code is typed here instead of on the bank's page. Started by the cart
 * with an "init_bundle" (order and track ids, checkout and response URLs, amount, texts). Closes
 * with RESULT_OK and payment_status true plus track_id on success, or payment_status false plus a
 * message on failure.
 */
class NativeOTPActivity : AppCompatActivity() {

    companion object {
        @JvmField
        val companion: Companion = this

        const val INIT_BUNDLE = "init_bundle"
        const val MIN_OTP_LENGTH = 4
    }

    @JvmField
    var submitButton: ZUKButton? = null

    @JvmField
    var callback: BooleanCallback? = null

    /** The resend countdown's text, where the page shows one. */
    @JvmField
    var timeView: TextView? = null

    lateinit var viewModel: OtpViewModel
    lateinit var initModel: CyleLorInitModel
    private var trackId: String? = null
    private var checkoutUrl: String? = null
    private var responseUrl: String? = null
    private var otpField: EditText? = null

    /** Whether the typed code is long enough to send, and whether a call is in flight. */
    val submitEnabled = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    /** The track id of a finished payment, and the failure message of a failed one. */
    val successTrackId = MutableLiveData<String>()
    val events = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_native_otp)
        val b = intent.getBundleExtra(INIT_BUNDLE) ?: Bundle()
        initModel = CyleLorInitModel(
            b.getString("order_id"), b.getString("track_id"), b.getString("checkout_url"),
            b.getString("response_url"), b.getString("amount"), b.getString("source"),
            b.getString("native_otp_message"), b.getString("native_otp_bank_logo"),
            b.getString("native_otp_footer")
        )
        trackId = initModel.trackId
        checkoutUrl = initModel.checkoutURL
        responseUrl = initModel.responseURL
        title = b.getString("title") ?: getString(R.string.renamednative_otp_page_title)

        findViewById<TextView>(R.id.renamedCyleLorMessage).text = initModel.otpMessage ?: ""
        findViewById<TextView>(R.id.cyleLorAmount).text = initModel.amount ?: ""
        findViewById<TextView>(R.id.renamedCyleLorBankMessage).text = initModel.otpBankMessage ?: ""
        otpField = findViewById(R.id.renamedCyleLorField)
        submitButton = findViewById(R.id.renamedCyleLorConfirm)

        viewModel = OtpViewModel()
        submitEnabled.observe(this, CyleLorObserver<Boolean>(1, this))
        loading.observe(this, CyleLorObserver<Boolean>(2, this))
        successTrackId.observe(this, CyleLorPaymentObserver<String>(1, this))
        viewModel.paymentFailure.observe(this, CyleLorPaymentObserver<String>(2, this))
        viewModel.resendFailure.observe(this, CyleLorPaymentObserver<String>(0, this))
        viewModel.paymentStatus.observe(this, Observer { status ->
            loading.value = false
            if (status == null) return@Observer
            when (status.statusCode) {
                PaymentsUtils.STATUS_SUCCESS -> successTrackId.value = status.trackId.ifEmpty { trackId }
                PaymentsUtils.STATUS_FAILED -> viewModel.paymentFailure.value =
                    status.message.ifEmpty { getString(R.string.native_otp_failed) }
                // A pending payment keeps the page open so the code can be sent again.
                else -> viewModel.resendFailure.value = status.message
            }
        })
        viewModel.paymentFailure.observe(this, Observer { loading.value = false })
        viewModel.resendOtpResponse.observe(this, Observer { r ->
            if (r == null) return@Observer
            r.trackId?.let { trackId = it }
            r.checkoutUrl?.let { checkoutUrl = it }
            r.responseUrl?.let { responseUrl = it }
            viewModel.resendFailure.value = r.message
        })

        submitEnabled.value = false
        otpField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                submitEnabled.value = (s?.trim()?.length ?: 0) >= MIN_OTP_LENGTH
            }
        })
        submitButton?.setOnClickListener { submitOtp() }
        findViewById<TextView>(R.id.renamedCyleLorResend).setOnClickListener { resendOtp() }
        trackEvent("native_otp_shown")
    }

    /** Sends the typed code to the checkout URL; the answer arrives in the view model. */
    fun submitOtp() {
        val otp = otpField?.text?.toString()?.trim() ?: ""
        val url = checkoutUrl
        if (otp.length < MIN_OTP_LENGTH || url.isNullOrEmpty()) return
        loading.value = true
        trackEvent("native_otp_submit")
        viewModel.paymentApi.submitNativeOtp(url, trackId, otp, responseUrl)
            .enqueue(OtpInitCallback(viewModel))
    }

    fun resendOtp() {
        trackEvent("native_otp_resend")
        viewModel.paymentApi.resendNativeOtp(trackId, initModel.orderId)
            .enqueue(ResendOtpCallback(viewModel))
    }

    /** Records a page event with the source that opened the page. */
    fun trackEvent(name: String) {
        events.add(name + ":" + (initModel.source ?: ""))
    }
}

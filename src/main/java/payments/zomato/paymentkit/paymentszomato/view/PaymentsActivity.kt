package payments.zomato.paymentkit.paymentszomato.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import ab.a.j.base.BaseStateActivity
import app.payment.instrument.PaymentServices
import app.payment.sdk.callback.MakePaymentResponse2
import app.payment.sdk.callback.PaymentCompletedListener
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.paymentkit.visasingleclick.models.VSCPaymentInitModel

/**
 * The payment kit's own payment pages, picked by the "handle" extra. "page_visa_single_click" pays
 * with a card in one click (page_data: VSCPaymentInitModel); where the card network's one-click
 * kit can't run on the device, the payment goes on as a plain card payment. The page closes with
 * "status" (a PaymentCompleteStatus name) and "message", as PaymentSdk.parsePaymentResult reads
 * them.
 */
class PaymentsActivity : BaseStateActivity() {

    /** Told by the payment flow; the page itself shows its progress from the start. */
    private val paymentListener = object : PaymentCompletedListener {
        override fun onStart() {}

        override fun onPaymentCompleted(paymentCompletedInfo: MakePaymentResponse2) = onPaymentDone(paymentCompletedInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply {
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })
        if (savedInstanceState != null) return
        val model = intent.getSerializableExtra("page_data") as? VSCPaymentInitModel
        if (intent.getStringExtra("handle") != "page_visa_single_click" || model == null) {
            finishWith(PaymentCompleteStatus.unknown, null)
            return
        }
        PaymentServices.upiRepository.startPayment(
            this, model.paymentRequest, model.paymentInstrument, paymentListener, model.extraPaymentInfo)
    }

    private fun onPaymentDone(paymentCompletedInfo: MakePaymentResponse2) {
        val next = paymentCompletedInfo.intent
        if (paymentCompletedInfo.status == PaymentCompleteStatus.pending && next != null) {
            // The bank's page finishes the payment and answers with its status.
            startActivityForResult(next, REQUEST_PENDING)
        } else {
            finishWith(paymentCompletedInfo.status, paymentCompletedInfo.message)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PENDING) return
        val status = when (data?.getStringExtra("status")) {
            "success" -> PaymentCompleteStatus.success
            "failed", "failure" -> PaymentCompleteStatus.failure
            "pending" -> PaymentCompleteStatus.pending
            else -> PaymentCompleteStatus.unknown
        }
        finishWith(status, data?.getStringExtra("message"))
    }

    private fun finishWith(status: PaymentCompleteStatus, message: String?) {
        setResult(Activity.RESULT_OK, Intent().putExtra("status", status.name).putExtra("message", message))
        finish()
    }

    companion object {
        private const val REQUEST_PENDING = 1
    }
}

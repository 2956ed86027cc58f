package app.library.ordering.base.payments

import app.payment.sdk.callback.MakePaymentResponse2
import app.payment.sdk.callback.PaymentCompletedListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes a waiting payment step with the payment's outcome, once; a cancelled wait is left alone. */
class StartPaymentCallback(
    private val continuation: CancellableContinuation<MakePaymentResponse2>
) : PaymentCompletedListener {
    override fun onStart() {}

    override fun onPaymentCompleted(paymentCompletedInfo: MakePaymentResponse2) {
        if (continuation.isActive) continuation.resume(paymentCompletedInfo)
    }
}

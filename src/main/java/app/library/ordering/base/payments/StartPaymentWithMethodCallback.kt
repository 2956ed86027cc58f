package app.library.ordering.base.payments

import app.payment.sdk.callback.PaymentFlowParams
import app.payment.sdk.callback.PaymentFlowResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes a waiting payment step with the outcome of a payment started from a chosen method, once. */
class StartPaymentWithMethodCallback(
    private val continuation: CancellableContinuation<PaymentFlowResult>
) : PaymentFlowParams {
    override fun onStart() {}

    override fun onPaymentFlowResult(result: PaymentFlowResult) {
        if (continuation.isActive) continuation.resume(result)
    }
}

/*
 * Turns the callback-based PurchaseCallback into a coroutine result: success with an order resumes
 * the continuation with that order, while failure or a null order resumes it with an exception.
 */
package app.pro.activation

import app.gold.purchase.PurchaseCallback

import com.application.zomato.red.data.PurchaseOrder

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class PurchaseOrderCallback(
    val continuation: CancellableContinuation<PurchaseOrder>
) : PurchaseCallback() {
    override fun onFailure() {
        // Checking isActive stops a continuation that is already cancelled or resumed from being
        // resumed again.
        if (continuation.isActive) {
            continuation.resumeWithException(Throwable("Make purchase call failed"))
        }
    }

    override fun onSuccess(purchaseOrder: PurchaseOrder?) {
        if (continuation.isActive) {
            if (purchaseOrder != null) {
                continuation.resume(purchaseOrder)
            } else {
                continuation.resumeWithException(Throwable("Make purchase call failed"))
            }
        }
    }

    /**
     * Cancellation leaves the continuation as it is.
     */
    override fun onCancel() {}
}

/*
 * Turns one LifecycleAwarePoller callback into the resumption of a suspended coroutine. The
 * waiting continuation resumes with a Resource and the request code held in a shared Ref. Failures
 * become an error Resource instead of an exception, so the awaiting coroutine resumes normally on
 * both paths.
 */
package app.evlavik.cart.data

import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartPaymentStatusResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.Pair
import kotlin.Result
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class PaymentPollCallback(
    private val continuation: CancellableContinuation<Pair<Resource<EvlaVikCartPaymentStatusResponse?>, Int?>?>,
    private val requestCode: Ref.ObjectRef<Int?>
) : LifecycleAwarePoller.Callback<Any?> {
    override fun onResponse(t: Any?) {
        // A non-null value of any other type throws ClassCastException here, before the
        // continuation resumes.
        val response = t as EvlaVikCartPaymentStatusResponse?
        // Any status other than "success" resumes with an error resource
        if (response?.status != "success") {
            // A CancellableContinuation may be resumed only once, so only one callback per
            // continuation may reach a resume.
            continuation.resumeWith(
                Result
                .success(Pair(Resource.error(), requestCode.element)))
        } else {
            continuation
                .resumeWith(Result
                .success(Pair(Resource.success(response), requestCode.element)))
        }
    }

    override fun onFailure(e: Exception?) {
        continuation.resumeWith(Result
            .success(Pair(Resource.error(), requestCode.element)))
    }
}

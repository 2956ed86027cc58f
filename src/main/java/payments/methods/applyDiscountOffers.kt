package payments.methods

import app.disbursement.model.PaymentResponseWrapper
import f.b.g.g.livedata.ApiCallback
import retrofit2.Call
import retrofit2.Response

/**
 * Answer of the payment-methods fetch: a response that holds payment methods becomes the list's
 * data; either way the host is told to refresh (a list with no data shows its error).
 */
class applyDiscountOffers(private val fragment: PaymentMethodsFragment) : ApiCallback<PaymentResponseWrapper>() {

    override fun onResponseImpl(call: Call<PaymentResponseWrapper>, response: Response<PaymentResponseWrapper>) {
        val body = response.body()
        if (body?.response?.paymentMethods != null) {
            fragment.paymentsRepository = body
        }
        done()
    }

    override fun onFailureImpl(call: Call<PaymentResponseWrapper>, error: Throwable) {
        done()
    }

    private fun done() {
        fragment.inProgress = false
        (fragment.listener as? PaymentMethodsFragment.PaymentMethodsHost)?.onRefresh()
    }
}

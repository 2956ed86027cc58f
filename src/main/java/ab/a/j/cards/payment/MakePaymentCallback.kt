/*
 * Turns the answer to the card verification call into the paymentResult of the given
 * CardRecacheRepository. On success that is the inner response; otherwise it is an error.
 */
package ab.a.j.cards.payment

import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.models.Response.MakePayment
import app.payment.network.ApiCallback

class MakePaymentCallback(private val repository: CardRecacheRepository) : ApiCallback<MakePayment>() {
    /**
     * Any failure, whatever the call, becomes an error.
     */
    override fun handleFailure(call: Call<MakePayment>?, t: Throwable?) {
        when (call) {
            else -> this.repository.paymentResult.value = Resource.error()
        }
    }

    override fun handleResponse(call: Call<MakePayment>, response: Response<MakePayment>) {
        val body = response.body()
        // A successful HTTP reply still counts as an error when the body or its inner response is
        // null.
        if(response.isSuccessful && body != null && body.response != null) {
            this.repository.paymentResult.value = Resource.success(body.response!!)
        } else {
            this.repository.paymentResult.value = Resource.error()
        }

    }
}

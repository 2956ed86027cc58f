/*
 * Receives the card removal response and turns it into a Resource on the view model's card
 * LiveData. A response that is not successful and one with an empty body both go through
 * onFailure, so observers see one error state for both.
 */
package app.paymentoptions.callbacks

import paykit.core.response.ApiResponse as ApiResponse2
import app.payment.network.ApiCallback
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.cards.response.CardResponse
import retrofit2.Call
import retrofit2.Response

class CardResponseCallback(val viewModel: PaymentOptionsViewModel) : ApiCallback<ApiResponse2<CardResponse>>() {

    override fun onResponse(call: Call<ApiResponse2<CardResponse>>, response: Response<ApiResponse2<CardResponse>>) {
        val container = response.body()
        if (response.isSuccessful && container != null) {
            viewModel.mutableCard.value = Resource.success(container)
        } else {
            // A null throwable is passed because no exception occurred; for example, an HTTP 200
            // with no body ends as an error here.
            onFailure(call, null)
        }
    }

    override fun onFailure(call: Call<ApiResponse2<CardResponse>>?, t: Throwable?) {
        viewModel.mutableCard.value = Resource.error()
    }
}

package app.card

import app.card.callback.DeleteCardListener
import app.card.network.CardApi
import app.card.request.CardDeleteRequest
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.FormBody
import payments.zomato.paymentkit.cards.request.GenericResponseContainer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Saved-card calls of the legacy payment-methods list, sent with the payments [token] as the
 * service type the card API asks for.
 */
class CardRepository(private val token: String?) {

    private val api: CardApi = RetrofitHelper.createService(CardApi::class.java)

    /** Removes the card; a "success" status tells [listener] so, anything else passes on the message (or null). */
    fun deleteCard(request: CardDeleteRequest, listener: DeleteCardListener) {
        val body = FormBody.Builder().add("card_id", request.cardID.toString()).build()
        api.removeCard(token.orEmpty(), body).enqueue(object : Callback<GenericResponseContainer> {
            override fun onResponse(call: Call<GenericResponseContainer>, response: Response<GenericResponseContainer>) {
                val result = response.body()?.responseContainer
                if (response.isSuccessful && result != null && "success" == result.status) {
                    listener.onDeleteCardSuccess(result.message)
                } else {
                    listener.onDeleteCardFailure(result?.message)
                }
            }

            override fun onFailure(call: Call<GenericResponseContainer>, t: Throwable) {
                listener.onDeleteCardFailure(null)
            }
        })
    }
}

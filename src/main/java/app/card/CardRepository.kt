package app.card

import app.card.callback.DeleteCardListener
import app.card.model2.CardValidationResponse
import app.card.request.CardTokenizeRequest
import app.modules.core.cards.callback.CardValidationListener
import app.modules.core.cards.callback.TokenizeListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import app.card.network.CardApi
import app.card.request.CardDeleteRequest
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.FormBody
import payments.zomato.paymentkit.cards.request.GenericResponseContainer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Card calls of the legacy card screens (the payment-methods list, the add/edit card presenters),
 * sent with the payments [token] as the service type the card API asks for. Card numbers are
 * tokenised at the card vault (the host app's vault URL setting, AddCardPresenter.vaultBaseUrl).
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

    /** Fetches the card validation data (accepted card types) for the country, page and user. */
    fun validateCard(countryId: String?, source: String?, userId: String?, listener: CardValidationListener) {
        api.getCardValidationData(token.orEmpty(), countryId.orEmpty(), source.orEmpty(), userId.orEmpty())
            .enqueue(object : Callback<CardValidationResponse> {
                override fun onResponse(call: Call<CardValidationResponse>, response: Response<CardValidationResponse>) {
                    listener.onValidationData(response.body())
                }

                override fun onFailure(call: Call<CardValidationResponse>, t: Throwable) {
                    listener.onValidationData(null)
                }
            })
    }

    /**
     * Sends the card to the card vault to be tokenised; without a vault, a failed call or an
     * answer that is not a success, [listener] is told the error.
     */
    fun tokenizeCard(request: CardTokenizeRequest, listener: TokenizeListener) {
        val vault = app.cards.addcard.AddCardPresenter.vaultBaseUrl
        if (vault.isNullOrEmpty()) {
            listener.onError(null)
            return
        }
        val body = com.google.gson.Gson().toJson(request).toRequestBody("application/json".toMediaTypeOrNull())
        api.tokenizeCard(vault, HashMap(), body).enqueue(object : Callback<app.card.model2.CardTokenizeResponse> {
            override fun onResponse(call: Call<app.card.model2.CardTokenizeResponse>, response: Response<app.card.model2.CardTokenizeResponse>) {
                if (!response.isSuccessful || response.body() == null) listener.onError(response.message())
            }

            override fun onFailure(call: Call<app.card.model2.CardTokenizeResponse>, t: Throwable) {
                listener.onError(t.message)
            }
        })
    }
}

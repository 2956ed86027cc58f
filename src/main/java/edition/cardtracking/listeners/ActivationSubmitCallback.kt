/*
 * Turns the reply to a card activation or OTP request into a Resource on the owner's
 * formPostState, so its observers see either success or an error.
 */
package edition.cardtracking.listeners

import f.b.g.g.livedata.ApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.cardactivation.EditionCardActivationSubmitResponse
import retrofit2.Call
import retrofit2.Response

class ActivationSubmitCallback(val owner: CardTrackingRepositoryImpl) : ApiCallback<EditionCardActivationSubmitResponse>() {
    override fun onFailureImpl(
        call: Call<EditionCardActivationSubmitResponse>?,
        error: Throwable?
    ) {
        owner.formPostState.postValue(
            Resource.error()
        )
    }

    override fun onResponseImpl(
        call: Call<EditionCardActivationSubmitResponse>,
        response: Response<EditionCardActivationSubmitResponse>
    ) {
        // Success needs a body whose status is exactly "success". Otherwise the error takes the
        // body's message, even if it is blank, or else the HTTP reason phrase.
        response.body()?.takeIf { it.status == "success" }?.run {
            owner.formPostState.postValue(
                Resource.success(this)
            )
        } ?: run {
            owner.formPostState.postValue(
                Resource.error(
                    response.body()?.message ?: response.message()
                )
            )
        }

    }

}

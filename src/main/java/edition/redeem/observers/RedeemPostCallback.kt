/*
 * Turns the reply to the redeem submit request into a Resource on the repository's postResult,
 * which RedeemViewModel maps into UI state; a transport failure posts an error with no message.
 */
package edition.redeem.observers

import f.b.g.g.livedata.ApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.redeem.EditionRedeemPostResponse
import retrofit2.Call
import retrofit2.Response

class RedeemPostCallback(private val repository: RedeemRepository) :
    ApiCallback<EditionRedeemPostResponse>() {
    override fun onFailureImpl(call: Call<EditionRedeemPostResponse>, e: Throwable?) {
        repository.postResult.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionRedeemPostResponse>,
        response: Response<EditionRedeemPostResponse>
    ) {
        val item = response.body()
        if (item != null && item.status == "success") {
            repository.postResult.postValue(Resource.success(item))
        } else {
            // The body's message wins, else the HTTP reason phrase, e.g. a 500 with no body gives
            // the server's status text.
            val messageToShow = item?.message ?: response.raw().message
            repository.postResult.postValue(Resource.error(messageToShow))
        }
    }
}

/*
 * Fetches the rewards page through Retrofit and publishes each stage as a Resource on one
 * LiveData: loading first, then success or error from the callback. EditionRewardViewModel maps
 * that same LiveData into its loader, list and button streams, so every fetch drives all of them.
 */
package app.base.library.edition.rewards

import androidx.lifecycle.MutableLiveData
import app.edition.deeplink.EditionApi
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.commons.network.Resource
import com.zomato.library.edition.reward.EditionRewardRequestModel
import com.zomato.library.edition.reward.EditionRewardsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Loads the rewards page (for a month and transaction type) into [rewardResult]. */
class EditionRewardRepository(val service: EditionApi) {

    /**
     * The view model reads this directly. postValue is used throughout because it may be called
     * from any thread.
     */
    val rewardResult = MutableLiveData<Resource<EditionRewardsResponse>>()

    fun fetch(request: EditionRewardRequestModel) {
        // Loading is posted before the call is queued, so the loader shows even if the answer
        // comes fast.
        rewardResult.postValue(Resource.loading())
        service.fetchRewards(EditionDeeplinkRouter.getRewardsPagePath(), request)
            .enqueue(object : Callback<EditionRewardsResponse> {
                override fun onResponse(call: Call<EditionRewardsResponse>, response: Response<EditionRewardsResponse>) {
                    val body = response.body()
                    // Success needs an HTTP success code, a parsed body and a body status of
                    // "success". A successful response with any other status becomes an error
                    // carrying the body's message.
                    if (response.isSuccessful && body != null && body.status == "success") {
                        rewardResult.postValue(Resource.success(body))
                    } else {
                        rewardResult.postValue(Resource.error(body?.message))
                    }
                }

                override fun onFailure(call: Call<EditionRewardsResponse>, t: Throwable) {
                    // Network or conversion failures post an error with no message.
                    rewardResult.postValue(Resource.error())
                }
            })
    }
}

/*
 * Holds the redeem page's two LiveData streams: redeemResult for loading the page and postResult
 * for submitting it. redeem() posts loading, fetches the page and posts success or error into
 * redeemResult, while RedeemPostCallback fills postResult. RedeemViewModel derives all of its UI
 * state from these two.
 */
package edition.redeem.observers

import androidx.lifecycle.MutableLiveData
import f.b.g.g.livedata.ApiCallback
import app.edition.deeplink.EditionApi
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.commons.network.Resource
import com.zomato.library.edition.redeem.EditionRedeemPostResponse
import com.zomato.library.edition.redeem.EditionRedeemResponse
import retrofit2.Call
import retrofit2.Response

/**
 * Open so RedeemSheetRepository can fetch a different page while reusing both streams.
 */
open class RedeemRepository(val service: EditionApi) {

    val redeemResult: MutableLiveData<Resource<EditionRedeemResponse>>
    val postResult: MutableLiveData<Resource<EditionRedeemPostResponse>>

    init {
        redeemResult = MutableLiveData()
        postResult = MutableLiveData()
    }

    open fun redeem() {
        // postValue hands values to the main thread and delivers only the latest pending one, so a
        // quick loading then success may show just the success.
        redeemResult.postValue(Resource.loading())
        service.get(EditionDeeplinkRouter.getRewardsRedeemPagePath())
                .enqueue(object : ApiCallback<EditionRedeemResponse>() {
                    override fun onFailureImpl(call: Call<EditionRedeemResponse>?, e1: Throwable?) {
                        redeemResult.postValue(Resource.error())
                    }

                    override fun onResponseImpl(
                        call: Call<EditionRedeemResponse>,
                        response: Response<EditionRedeemResponse>
                    ) {
                        val item = response.body()
                        // Only a body with status "success" counts as a successful load
                        if (item != null && item.status == "success") {
                            redeemResult.postValue(Resource.success(item))
                        } else {
                            val messageToShow = item?.message ?: response.raw().message
                            redeemResult.postValue(Resource.error(messageToShow))
                        }
                    }
                })
    }
}

/*
 * Variant of RedeemRepository for the redeem sheet: redeem() fetches the page at getRedeemPagePath
 * instead of the rewards redeem path. It writes into the inherited redeemResult with the same
 * success rule, so RedeemViewModel's mappers work unchanged on it.
 */
package edition.redeem.observers

import f.b.g.g.livedata.ApiCallback
import app.edition.deeplink.EditionApi
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.commons.network.Resource
import com.zomato.library.edition.redeem.EditionRedeemResponse
import retrofit2.Call
import retrofit2.Response

class RedeemSheetRepository(services: EditionApi) : RedeemRepository(services) {

    override fun redeem() {
        redeemResult.postValue(Resource.loading())
        // The error overlay's retry calls repository.redeem(), which dispatches here, so a retry
        // on the sheet fetches this same path.
        service.get(EditionDeeplinkRouter.getRedeemPagePath())
                .enqueue(object : ApiCallback<EditionRedeemResponse>() {
                    override fun onFailureImpl(call: Call<EditionRedeemResponse>?, e1: Throwable?) {
                        redeemResult.postValue(Resource.error())
                    }

                    override fun onResponseImpl(
                        call: Call<EditionRedeemResponse>,
                        response: Response<EditionRedeemResponse>
                    ) {
                        val item = response.body()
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

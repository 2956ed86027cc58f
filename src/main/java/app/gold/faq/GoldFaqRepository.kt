/*
 * Loads the FAQ page for the city and tag held in the init model and reports it as Resource states
 * on the single MutableLiveData that getLiveData returns. Observers attach to that LiveData first;
 * fetchData then publishes loading and, once the enqueued call returns, either success or error.
 */
package app.gold.faq

import app.auth.token.NetworkUtils
import app.common.data.MapModel
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.lifecycle.MutableLiveData

class GoldFaqRepository(private val initModel: GoldFaqInitModel?) : MapModel {

    private val api = RetrofitHelper.createService(GoldFaqApi::class.java)

    private val liveData = MutableLiveData<Resource<GoldFaqResponse>>()

    override fun getLiveData(): MutableLiveData<Resource<GoldFaqResponse>> = liveData

    override fun fetchData() {
        // Without an init model there is nothing to request, so error is published and no call is
        // made.
        if (initModel == null) {
            liveData.setValue(Resource.error())
            return
        }

        liveData.setValue(Resource.loading())
        api
            .fetchFaqPage(
                cityId = initModel.cityId,
                faqId = initModel.faqId,
                params = NetworkUtils.getCommonParams()
            )
            .enqueue(object : Callback<GoldFaqResponseContainer> {
                override fun onResponse(
                    call: Call<GoldFaqResponseContainer>,
                    response: Response<GoldFaqResponseContainer>
                ) {
                    // A response without any FAQ is treated as a failure
                    if (response.body()?.response?.faqs.isNullOrEmpty()) {
                        // Non-2xx responses have a null body, so they also take this path and end
                        // as error.
                        onFailure(call, Throwable())
                    } else {
                        // The check above proved that response is non-null, so the assertion
                        // holds.
                        liveData.setValue(Resource.success(response.body()?.response!!))
                    }
                }

                override fun onFailure(call: Call<GoldFaqResponseContainer>, t: Throwable) {
                    liveData.setValue(Resource.error())
                }
            })
    }
}

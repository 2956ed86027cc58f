package app.feedback

import androidx.lifecycle.MutableLiveData
import app.auth.token.NetworkUtils
import app.common.data.MapModel
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The awards FAQ page, loaded through [service] with the common parameters plus the init model's
 * own ones. Like the gold FAQ repository: no model -> error at once; loading first; a page without
 * questions counts as a failure.
 */
class FeedbackRepository(private val initModel: GoldFaqInitModel?, private val service: FeedbackService) : MapModel {

    private val liveData = MutableLiveData<Resource<GoldFaqResponse>>()

    override fun getLiveData(): MutableLiveData<Resource<GoldFaqResponse>> = liveData

    override fun fetchData() {
        if (initModel == null) {
            liveData.value = Resource.error()
            return
        }
        liveData.value = Resource.loading()
        val params = HashMap(NetworkUtils.getCommonParams())
        initModel.params?.let { params.putAll(it) }
        service.fetchFaqPage(params).enqueue(object : Callback<GoldFaqResponseContainer> {
            override fun onResponse(call: Call<GoldFaqResponseContainer>, response: Response<GoldFaqResponseContainer>) {
                val page = response.body()?.response
                liveData.value = if (page?.faqs.isNullOrEmpty()) Resource.error() else Resource.success(page!!)
            }

            override fun onFailure(call: Call<GoldFaqResponseContainer>, t: Throwable) {
                liveData.value = Resource.error()
            }
        })
    }
}

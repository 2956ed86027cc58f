/*
 * Posts a secondary request's result to the repository's secondaryData: a transport failure posts
 * ERROR without a message, a body with status "success" posts SUCCESS, and anything else posts
 * ERROR with the body's message or the raw HTTP message.
 */
package f.b.b.b.dashboard

import f.b.g.g.livedata.ApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.dashboard.models.EditionDashboardResponse
import retrofit2.Call
import retrofit2.Response

class SecondaryPageCallback(val repository: BaseCartItemViewHolder) : ApiCallback<EditionDashboardResponse>() {
    override fun onFailureImpl(call: Call<EditionDashboardResponse>?, t: Throwable?) {
        repository.secondaryData.postValue(Resource.error())
    }

    override fun onResponseImpl(call: Call<EditionDashboardResponse>, response: Response<EditionDashboardResponse>) {
        // postValue returns Unit, which is non-null, so the elvis branch runs only when there is
        // no body or its status is not "success".
        response.body()?.takeIf { it.status == "success" }
                ?.run {
                    repository.secondaryData.postValue(Resource.success(response.body()))
                }
                ?: run {
                    repository.secondaryData.postValue(Resource.error(
                        response.body()?.message ?: response.raw().message
                    ))
                }
    }
}

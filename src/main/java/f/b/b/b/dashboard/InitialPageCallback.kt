package f.b.b.b.dashboard

import f.b.g.g.livedata.ApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.dashboard.models.EditionDashboardResponse
import retrofit2.Call
import retrofit2.Response

class InitialPageCallback(val repository: BaseCartItemViewHolder) : ApiCallback<EditionDashboardResponse>() {
    /**
     * A transport failure posts ERROR with no message.
     */
    override fun onFailureImpl(call: Call<EditionDashboardResponse>?, t: Throwable?) {
        repository.firstPageData.postValue(Resource.error())
    }

    override fun onResponseImpl(call: Call<EditionDashboardResponse>, response: Response<EditionDashboardResponse>) {
        // A missing body or a status other than "success" posts ERROR. The message comes from the
        // body when present, otherwise from response.raw().message.
        val dataSource = response.body()
            ?.takeIf { it.status == "success" }
            ?: run {
                repository.firstPageData.postValue(Resource.error(
                    response.body()?.message ?: response.raw().message
                ))
                return
            }

        // Set First Page Data
        repository.firstPageData.postValue(Resource.success(dataSource))
    }
}

/*
 * Posts a dashboard reload's answer as a Resource on the holder's dashboardResource; postValue
 * allows calls from off the main thread.
 */
package app.lib.modules.edition.dashboard

import com.zomato.commons.network.Resource
import com.zomato.library.edition.dashboard.models.EditionDashboardResponse
import f.b.b.b.dashboard.BaseCartItemViewHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Answer of a dashboard reload (after a month switch): a "success" page replaces the first page. */
class EditionDashboardCallback(private val repository: BaseCartItemViewHolder) : Callback<EditionDashboardResponse> {
    override fun onResponse(call: Call<EditionDashboardResponse>, response: Response<EditionDashboardResponse>) {
        val body = response.body()
        // Success needs an HTTP 2xx code, a parsed body and a status of exactly "success";
        // otherwise the error carries the body's message, or null when there is no body.
        if (response.isSuccessful && body != null && body.status == "success") {
            repository.dashboardResource.postValue(Resource.success(body))
        } else {
            repository.dashboardResource.postValue(Resource.error(body?.message))
        }
    }

    override fun onFailure(call: Call<EditionDashboardResponse>, t: Throwable) {
        // A network or parsing failure posts an error with no message.
        repository.dashboardResource.postValue(Resource.error())
    }
}

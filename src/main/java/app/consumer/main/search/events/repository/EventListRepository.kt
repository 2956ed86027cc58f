/*
 * Fetches the events page and publishes it as a Resource in resourceLiveData. reload cancels any
 * call in flight, publishes loading while keeping the last data, and enqueues a new call. That
 * call's query joins the date filter's params with ctl_id when args carry one. Only the callback
 * of the latest call may publish, and cancel drops that call.
 */
package app.consumer.main.search.events.repository

import androidx.lifecycle.MutableLiveData
import app.consumer.main.search.events.data.DateFilter
import app.consumer.main.search.events.data.DateSelection
import app.consumer.main.search.events.data.EventListArgs
import app.consumer.main.search.events.data.EventListResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * Loads the events of the screen's collection (its "ctl_id", when given) for the current date selection;
 * each reload replaces the one before it.
 */
class EventListRepository {

    var args: EventListArgs? = null
    var dateSelection: DateSelection = DateSelection(Date())
    val resourceLiveData = MutableLiveData<Resource<EventListResponse>>()
    private var call: Call<EventListResponse>? = null

    fun reload() {
        call?.cancel()
        // Keeps the previous data inside loading, so the list is not blanked while the new page
        // loads.
        resourceLiveData.value = Resource.loading(resourceLiveData.value?.data)
        val newCall = RetrofitHelper.createService(EventListApi::class.java)
            .getEvents(DateFilter(dateSelection).toParams() + listOfNotNull(args?.ctlId?.let { "ctl_id" to it }))
        call = newCall
        newCall.enqueue(object : Callback<EventListResponse> {
            override fun onResponse(c: Call<EventListResponse>, response: Response<EventListResponse>) {
                // Callbacks of a call that a later reload replaced are dropped by identity, so an
                // older answer can't overwrite a newer one.
                if (c !== call) return
                val body = response.body()
                resourceLiveData.postValue(
                    if (response.isSuccessful && body != null) Resource.success(body)
                    else Resource.error(response.message())
                )
            }

            override fun onFailure(c: Call<EventListResponse>, t: Throwable) {
                // A cancelled call reports as a failure; skipping those means reload and cancel
                // publish no error.
                if (c !== call || c.isCanceled) return
                resourceLiveData.postValue(Resource.error(t.message))
            }
        })
    }

    fun cancel() {
        call?.cancel()
        // Clearing it makes any late callback of the cancelled call fail the identity check.
        call = null
    }
}

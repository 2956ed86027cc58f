package app.menucart.callbacks

import f.b.g.g.livedata.ApiCallback
import app.network.metrics.ApiStatus
import retrofit2.Call
import retrofit2.Response

/**
 * Neither failure nor response is acted on, so no caller ever sees the result.
 */
class LocationCallback : ApiCallback<ApiStatus>() {

    override fun onFailureImpl(call: Call<ApiStatus>, t: Throwable) {
        // nothing to do on failure
    }

    override fun onResponseImpl(call: Call<ApiStatus>, response: Response<ApiStatus>) {
        // the response is not used
    }

}

package app.menucart.callbacks

import f.b.g.g.livedata.ApiCallback
import app.network.metrics.ApiStatus
import retrofit2.Call as d
import retrofit2.Response as y

/**
 * Neither failure nor response is acted on, so no caller ever sees the result.
 */
class LocationCallback : ApiCallback<ApiStatus>() {

    override fun onFailureImpl(call: d<ApiStatus>, t: Throwable) {
        // nothing to do on failure
    }

    override fun onResponseImpl(call: d<ApiStatus>, response: y<ApiStatus>) {
        // the response is not used
    }

}

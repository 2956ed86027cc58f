/*
 * Both handlers are empty, so the responses and errors of calls given this callback are discarded.
 */
package app.menucart.callbacks

import f.b.g.g.livedata.ApiCallback
import app.network.metrics.ApiStatus
import retrofit2.Call
import retrofit2.Response

class NoOpApiCallback : ApiCallback<ApiStatus>() {

    override fun onFailureImpl(call: Call<ApiStatus>, t: Throwable) {
    }

    override fun onResponseImpl(call: Call<ApiStatus>, response: Response<ApiStatus>) {
    }
}

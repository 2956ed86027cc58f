/*
 * Callback for the hide-tour request that ignores both the reply and any failure, so the request
 * is fire-and-forget.
 */
package app.tour.api

import f.b.g.g.livedata.ApiCallback
import retrofit2.Call
import retrofit2.Response
import java.io.Serializable

class HideTourCallback : ApiCallback<Serializable>() {
    override fun onResponseImpl(call: Call<Serializable>, response: Response<Serializable>) = Unit

    override fun onFailureImpl(call: Call<Serializable>, t: Throwable) = Unit

}

package app.tour.api

import f.b.g.g.livedata.ApiCallback
import retrofit2.Call as d
import retrofit2.Response as y
import java.io.Serializable

/**
 * Both outcomes are ignored, so callers get no signal back from this request.
 */
class HideTourCallback : ApiCallback<Serializable>() {
    override fun onResponseImpl(call: d<Serializable>, response: y<Serializable>) = Unit

    override fun onFailureImpl(call: d<Serializable>, t: Throwable) = Unit

}

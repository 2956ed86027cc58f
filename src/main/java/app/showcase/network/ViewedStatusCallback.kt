package app.showcase.network

import f.b.g.g.livedata.ApiCallback
import retrofit2.Call
import retrofit2.Response
import okhttp3.ResponseBody as k0

// The result of the viewed ping is ignored.
class ViewedStatusCallback: ApiCallback<k0>() {
    override fun onFailureImpl(call: Call<k0>?, t: Throwable?) {
    }

    /**
     * Success and failure both do nothing, so callers cannot tell them apart.
     */
    override fun onResponseImpl(call: Call<k0>?, response: Response<k0>?) {
    }

}

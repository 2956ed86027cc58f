package app.showcase.network

import f.b.g.g.livedata.ApiCallback
import retrofit2.Call
import retrofit2.Response
import okhttp3.ResponseBody

// The result of the viewed ping is ignored.
class ViewedStatusCallback: ApiCallback<ResponseBody>() {
    override fun onFailureImpl(call: Call<ResponseBody>?, t: Throwable?) {
    }

    /**
     * Success and failure both do nothing, so callers cannot tell them apart.
     */
    override fun onResponseImpl(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
    }

}

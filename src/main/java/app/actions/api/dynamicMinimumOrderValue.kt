/*
 * Receives an API call's outcome and ignores it: both the failure and response handlers do
 * nothing.
 */
package app.actions.api

import f.b.g.g.livedata.ApiCallback
import retrofit2.Call
import retrofit2.Response

class dynamicMinimumOrderValue : ApiCallback<Any>() {
    override fun onFailureImpl(call: Call<Any>?, t: Throwable?) {}

    override fun onResponseImpl(call: Call<Any>?, response: Response<Any>?) {}
}

/*
 * Runs the constructor's function on each response in a new GlobalScope coroutine, off the calling
 * thread, and ignores its Boolean result.
 */
package com.zomato.commons.network.retrofit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import f.b.g.g.livedata.ApiCallback
import retrofit2.Call
import retrofit2.Response

abstract class BackgroundApiCallback<T>(val method: (Response<T>?) -> Boolean) : ApiCallback<T>() {

    override fun onResponseImpl(call: Call<T>?, response: Response<T>?) {
        GlobalScope.launch { method(response) }
    }
}

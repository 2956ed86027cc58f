package app.signup

import app.http.Callback
import retrofit2.Call
import retrofit2.Response

/**
 * Hands a Retrofit call's result to an app [Callback]: a successful response with a body goes to
 * onSuccess, anything else (an error status, an empty body, a network failure) to onFailure.
 */
class CallbackAdapter<T>(private val callback: Callback<T>) : retrofit2.Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            callback.onSuccess(body)
        } else {
            callback.onFailure(null)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        callback.onFailure(t)
    }
}

/*
 * Turns the result of a Retrofit OtpResponse call into calls on an optional AuthProfileListener.
 * Only a successful HTTP response whose body has isSuccess set reaches onProfile. Every other
 * outcome goes to onNetworkError.
 */
package app.login2

import app.auth.listeners.AuthProfileListener
import app.login.model.OtpResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthTokenCallback(
    private val callback: AuthProfileListener?
) : Callback<OtpResponse> {

    override fun onFailure(call: Call<OtpResponse>?, t: Throwable?) {
        // A transport failure passes the throwable's message as the second argument. The first
        // argument is always null here.
        callback?.onNetworkError(null, t?.message)
    }

    override fun onResponse(call: Call<OtpResponse>, response: Response<OtpResponse>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                if (body.isSuccess) {
                    callback?.onProfile(body)
                } else {
                    // A body that says it did not succeed reports neither a code nor a message, so
                    // the listener gets two nulls.
                    callback?.onNetworkError(null, null)
                }
                return
            }
        }
        // A failed call or an empty body reports the HTTP status code
        callback?.onNetworkError(null, response.raw().code.toString())
    }
}

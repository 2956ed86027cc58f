/*
 * Maps an OTP request reply to the profile listener: a status of 0 is a failure reported with its
 * message, and any other status passes the whole reply to onProfile.
 */
package app.login2

import app.auth.listeners.AuthProfileListener
import app.login.model.OtpResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LoginResponseCallback(private val listener: AuthProfileListener?) :
    Callback<OtpResponse> {
    override fun onFailure(call: Call<OtpResponse>?, t: Throwable?) {
        listener?.onNetworkError(null, t?.message)
    }

    override fun onResponse(
        call: Call<OtpResponse>?,
        response: Response<OtpResponse>?
    ) {
        if (response == null || !response.isSuccessful()) {
            listener?.onNetworkError(response?.raw()?.code.toString(), null)
        } else {
            // A 2xx reply with no body returns without notifying the listener.
            val otpResponse = response.body() ?: return
            if (otpResponse.status == 0) {
                listener?.onNetworkError(otpResponse.message, null)
            } else {
                listener?.onProfile(otpResponse)
            }
        }
    }
}

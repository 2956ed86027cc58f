/*
 * Reports the result of an OTP verification reply: a successful body goes to onOtpVerified, and
 * errors go to onNetworkError with their text as the first argument, unlike the login details
 * callbacks.
 */
package app.login2

import app.auth.listeners.OtpVerificationListener
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LoginOtpVerificationCallback(private val listener: OtpVerificationListener?) : Callback<LoginOTPVerificationResponse> {
    override fun onFailure(call: Call<LoginOTPVerificationResponse>?, t: Throwable?) {
        listener?.onNetworkError(null, t?.message)
    }

    override fun onResponse(call: Call<LoginOTPVerificationResponse>?, response: Response<LoginOTPVerificationResponse>?) {
        // A 2xx reply with a null body notifies nothing.
        if (response != null && response.isSuccessful()) {
            val body = response.body()
            if (body != null) {
                if (body.isSuccess) {
                    listener?.onOtpVerified(body)
                } else {
                    listener?.onNetworkError(body.message, null)
                }
            }
        } else {
            // Non-2xx or missing response: the HTTP code text is the first argument, "null" when
            // there is no response.
            listener?.onNetworkError(response?.raw()?.code.toString(), null)
        }
    }
}

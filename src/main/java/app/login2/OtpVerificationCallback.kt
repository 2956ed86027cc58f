/*
 * Turns the result of a Retrofit OTP-verification call into calls on an optional
 * OtpVerificationListener. Only a successful HTTP response whose body has isSuccess set reaches
 * onOtpVerified. Failures report onNetworkError with the body message or the HTTP code as the
 * first argument.
 */
package app.login2

import app.auth.listeners.OtpVerificationListener
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpVerificationCallback(private val listener: OtpVerificationListener?) : Callback<LoginOTPVerificationResponse> {

    override fun onFailure(call: Call<LoginOTPVerificationResponse>?, t: Throwable?) {
        // Here the throwable's message goes in the second argument and the first is null.
        listener?.onNetworkError(null, t?.message)
    }

    override fun onResponse(
        call: Call<LoginOTPVerificationResponse>?,
        response: Response<LoginOTPVerificationResponse>?
    ) {
        if (response?.isSuccessful == true) {
            val body = response.body()
            // A successful response with a null body calls nothing at all.
            if (body != null) {
                if (body.isSuccess) {
                    listener?.onOtpVerified(body)
                } else {
                    // The server's message goes in the first argument and the second is null.
                    listener?.onNetworkError(body.message, null)
                }
            }
        } else {
            // When response is null, the safe call yields null and toString gives the text "null".
            // Otherwise the code is sent as text, for example "500".
            listener?.onNetworkError(response?.raw()?.code.toString(), null)
        }
    }
}

/*
 * Turns the result of a Retrofit phone-OTP call into calls on an optional GenericAuthListener.
 * Only a successful HTTP response whose body has isSuccess set reaches onOtpSent. Other failures
 * report onNetworkError with the body message or the HTTP code.
 */
package app.login2

import app.auth.listeners.GenericAuthListener
import app.login.model.OtpStatusResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PhoneVerificationCallback(private val listener: GenericAuthListener?) : Callback<OtpStatusResponse> {

    override fun onFailure(call: Call<OtpStatusResponse>?, throwable: Throwable?) {
        // A transport failure passes the throwable's message second, with the first argument null.
        listener?.onNetworkError(null, throwable?.message)
    }

    override fun onResponse(call: Call<OtpStatusResponse>?, response: Response<OtpStatusResponse>?) {
        if (response != null && response.isSuccessful) {
            val body = response.body()
            // A successful response with a null body calls neither callback.
            if (body != null) {
                if (body.isSuccess) {
                    // body() is called again here and cast. This is the same object that was
                    // already checked for null above.
                    listener?.onOtpSent(response.body() as OtpStatusResponse)
                } else {
                    listener?.onNetworkError(body.message, null)
                }
            }
        } else {
            // A null response is sent as the text "null". Otherwise the HTTP code is sent as text
            // in the first argument.
            listener?.onNetworkError(response?.raw()?.code.toString(), null)
        }
    }
}

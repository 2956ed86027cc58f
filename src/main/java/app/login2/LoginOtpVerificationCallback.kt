package app.login2

import app.auth.listeners.OtpVerificationListener
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import eb.d
import eb.f_2
import eb.y

internal class LoginOtpVerificationCallback(private val listener: OtpVerificationListener?) : f_2<LoginOTPVerificationResponse> {
    /**
     * Transport failures pass the throwable message as the second argument and leave the first
     * null.
     */
    override fun onFailure(call: d<LoginOTPVerificationResponse>?, t: Throwable?) {
        listener?.onNetworkError(null, t?.message)
    }

    override fun onResponse(call: d<LoginOTPVerificationResponse>?, response: y<LoginOTPVerificationResponse>?) {
        // When c() is true but the body is null, the listener is never told.
        if (response != null && response.c()) {
            val body = response.b
            if (body != null) {
                if (body.isSuccess) {
                    listener?.onOtpVerified(body)
                } else {
                    listener?.onNetworkError(body.message, null)
                }
            }
        } else {
            // When response is null, Any?.toString() makes the reported text the literal string
            // "null".
            listener?.onNetworkError(response?.a?.e.toString(), null)
        }
    }
}

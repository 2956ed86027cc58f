package app.login2

import app.auth.listeners.AuthProfileListener
import app.login.model.OtpResponse
import eb.d
import eb.f_2
import eb.y

internal class LoginResponseCallback(private val listener: AuthProfileListener?) :
    f_2<OtpResponse> {
    override fun onFailure(call: d<OtpResponse>?, t: Throwable?) {
        listener?.onNetworkError(null, t?.message)
    }

    override fun onResponse(
        call: d<OtpResponse>?,
        response: y<OtpResponse>?
    ) {
        // On this error path the text goes in the first argument, unlike in the login-details
        // callbacks.
        if (response == null || !response.c()) {
            listener?.onNetworkError(response?.a?.e.toString(), null)
        } else {
            // A null body ends the call without notifying the listener.
            val otpResponse = response.b ?: return
            // Status 0 is reported as an error using the body's message. Any other value delivers
            // the profile.
            if (otpResponse.status == 0) {
                listener?.onNetworkError(otpResponse.message, null)
            } else {
                listener?.onProfile(otpResponse)
            }
        }
    }
}

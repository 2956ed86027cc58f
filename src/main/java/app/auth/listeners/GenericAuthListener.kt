package app.auth.listeners

import app.login.model.OtpStatusResponse

/**
 * Adds the phone-OTP result to AuthListener; listeners that need only start and failure keep the
 * empty default.
 */
interface GenericAuthListener : AuthListener {
    fun onGetOtpResponse(otpStatusResponse: OtpStatusResponse) {}
}

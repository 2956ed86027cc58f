package app.auth.listeners

import app.login.model.OtpStatusResponse

/**
 * Adds the phone-OTP result to AuthListener: the server sent the OTP (the response tells which
 * retries are left).
 */
interface GenericAuthListener : AuthListener {
    fun onOtpSent(otpStatusResponse: OtpStatusResponse)
}

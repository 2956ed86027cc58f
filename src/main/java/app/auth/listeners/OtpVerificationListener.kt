/*
 * Adds a callback to AuthListener that carries the OTP verification response.
 */
package app.auth.listeners

import com.zomato.loginkit.model.LoginOTPVerificationResponse

interface OtpVerificationListener : AuthListener {
    fun onOtpVerified(verificationResponse: LoginOTPVerificationResponse)
}

/*
 * Adds a callback to AuthListener that delivers the profile as an OtpResponse.
 */
package app.auth.listeners

import app.login.model.OtpResponse

interface AuthProfileListener: AuthListener {
    fun onProfile(otpResponse: OtpResponse)
}

/*
 * Adds a callback to AuthListener that delivers LoginDetails; OtpAuthListener forwards these under
 * LoginSource.OTP.
 */
package app.auth.listeners

import com.zomato.loginkit.model.LoginDetails

interface OtpDetailsListener: AuthListener {
    fun onLoginDetails(loginDetails: LoginDetails)
}

/*
 * Adds an OAuth token callback to AuthListener; the token, the otp id and the error code may each
 * be null.
 */
package app.auth.listeners

import com.zomato.loginkit.model.OauthToken

interface OauthTokenListener: AuthListener {
    fun onOauthToken(oAuthToken: OauthToken?, otpId: String?, errorCode: Int?)
}

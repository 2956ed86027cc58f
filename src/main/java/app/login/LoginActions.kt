/*
 * Callbacks a login screen receives during the flow: start, cancel, login details, verification,
 * dialog display, and Facebook and Google sign-in data with or without a hash. BaseLoginActivity
 * implements the social and dialog ones by forwarding them as login actions.
 */
package app.login

import android.app.Dialog
import app.auth.social.FacebookAuthData
import app.auth.social.GoogleAuthData
import app.login.model.FailureData
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.model.LoginDetails

interface LoginActions {

    // Interaction Actions
    fun onLoginStarted(loginSource: LoginSource?)
    fun onLoginCancelled(loginSource: LoginSource?)
    fun showDialog(dialog: Dialog)
    fun onLoginDetails(loginSource: LoginSource?, loginDetails: LoginDetails?)
    fun onLoginVerified(loginSource: LoginSource?, authData: FailureData?)

    // Social Actions
    fun onFacebookLogin(authData: FacebookAuthData)
    fun onFacebookAuth(hash: String, authData: FacebookAuthData)
    fun onGoogleAuthData(authData: GoogleAuthData)
    fun onGoogleAuthWithHash(hash: String, authData: GoogleAuthData)
}

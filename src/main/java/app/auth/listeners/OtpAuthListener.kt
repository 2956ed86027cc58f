/*
 * Serves one OTP login flow as a Facebook callback, a Google callback and an OTP-details callback
 * at once, and forwards each event to LoginActions through a weak reference. The hash given at
 * construction travels with the Facebook and Google auth data (onFacebookAuth,
 * onGoogleAuthWithHash), which ties social sign-in to this flow. Most failures are reported under
 * LoginSource.OTP, but the Play Services error uses GOOGLE and the denied email permission uses
 * FACEBOOK.
 */
package app.auth.listeners

import android.app.Dialog
import android.text.TextUtils
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.R
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginDetails
import app.auth.json.ResourceHelper
import app.auth.social.FacebookAuthData
import app.auth.social.FacebookLoginCallback
import app.auth.social.GoogleAuthData
import app.auth.social.GoogleLoginHelper
import app.login.LoginActions
import app.login.model.FailureData
import java.lang.ref.WeakReference

class OtpAuthListener(authLoginActions : LoginActions, val hash: String): FacebookLoginCallback, GoogleLoginHelper.Callback, OtpDetailsListener {

    private var defaultError = ResourceHelper.getStringResource(R.string.something_went_wrong_generic)
    private var actionsRef = WeakReference(authLoginActions)

    override fun onNetworkError(errorMessage: String?, errorDescription: String?) {
        // The server message becomes the shown description unless it is null or empty, in which
        // case the generic text is used; errorDescription goes in as the error detail. E.g.
        // errorMessage "" with errorDescription "timeout" shows defaultError and keeps "timeout"
        // as the detail.
        actionsRef?.get()?.onLoginVerified(
            LoginSource.OTP,
            FailureData(FailureReason.NETWORK_CALL_FAILURE, null, errorDescription = if(TextUtils.isEmpty(errorMessage)) defaultError else errorMessage,
                error = errorDescription)
        )
    }
    /**
     * AuthListener and the Google helper callback both declare onStart(), so this one override
     * serves both and reports the start under OTP.
     */
    override fun onStart() {
        actionsRef?.get()?.onLoginStarted(LoginSource.OTP)
    }

    override fun onAuthData(facebookAuthData: FacebookAuthData) {
        actionsRef?.get()?.onFacebookAuth(hash, facebookAuthData)
    }

    override fun onError(exception: Exception?) {
        actionsRef?.get()?.onLoginVerified(LoginSource.OTP, FailureData(FailureReason.FACEBOOK_EXCEPTION, exception, defaultError, null))
    }

    /**
     * FacebookLoginCallback and the Google helper callback declare the same onCancel(), so a
     * cancel from either provider arrives here.
     */
    override fun onCancel() {
        actionsRef?.get()?.onLoginCancelled(LoginSource.OTP)
    }

    /**
     * This is the Facebook overload; the two-argument onFailure below serves the Google helper.
     */
    override fun onFailure(failureReason: FailureReason) {
        actionsRef?.get()?.onLoginVerified(LoginSource.OTP, FailureData(failureReason, null, defaultError, null))
    }

    override fun onPermissionDenied(permissionName: String) {
        actionsRef?.get()?.onLoginVerified(LoginSource.FACEBOOK, FailureData(FailureReason.EMAIL_PERMISSION_DENIED, null, ResourceHelper.getStringResource(R.string.fb_email_permission_denied), null))
    }

    /**
     * Facebook request start is ignored; only onStart reports a start.
     */
    override fun onRequestStarted() {
    }

    /**
     * For a Google failure, the exception's message, if there is one, is kept as the error detail.
     */
    override fun onFailure(failureReason: FailureReason, exception: Exception?) {
        actionsRef?.get()?.onLoginVerified(LoginSource.OTP, FailureData(failureReason, exception, defaultError, exception?.message))
    }

    override fun onSuccess(googleAuthData: GoogleAuthData) {
        actionsRef?.get()?.onGoogleAuthWithHash(hash, googleAuthData)
    }

    /**
     * If a dialog is given, it is shown and the failure carries no message; otherwise the generic
     * text is used.
     */
    override fun onPlayServicesError(errorDialog: Dialog?) {
        val error = if (errorDialog != null) {
            actionsRef?.get()?.showDialog(errorDialog)
            null
        } else defaultError
        actionsRef?.get()?.onLoginVerified(LoginSource.GOOGLE, FailureData(FailureReason.GOOGLE_API_AVAILABILITY_ERROR, null, error, null))
    }

    override fun onLoginDetails(loginDetails: LoginDetails) {
        actionsRef?.get()?.onLoginDetails(LoginSource.OTP, loginDetails)
    }
}

package app.base.auth.listeners

import android.app.Dialog
import app.auth.json.ResourceHelper
import app.auth.social.FacebookAuthData
import app.auth.social.FacebookLoginCallback
import app.auth.social.GoogleAuthData
import app.auth.social.GoogleLoginHelper
import app.login.LoginActions
import app.login.model.FailureData
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.R
import com.zomato.loginkit.model.FailureReason
import java.lang.ref.WeakReference

/**
 * Hears a Google or Facebook sign-in started to link that account to an existing one: the account
 * data goes to the login actions together with the identifier [hash] of the account to link.
 * Failures and cancels are reported as for a plain social login.
 */
class SocialLoginListener(authLoginActions: LoginActions, private val hash: String) :
    GoogleLoginHelper.Callback, FacebookLoginCallback {

    private val actionsRef = WeakReference(authLoginActions)
    private val defaultError = ResourceHelper.getStringResource(R.string.something_went_wrong_generic)

    override fun onSuccess(account: GoogleAuthData) {
        actionsRef.get()?.onGoogleAuthWithHash(hash, account)
    }

    override fun onAuthData(facebookAuthData: FacebookAuthData) {
        actionsRef.get()?.onFacebookAuth(hash, facebookAuthData)
    }

    override fun onPlayServicesError(errorDialog: Dialog?) {
        val error = if (errorDialog != null) {
            actionsRef.get()?.showDialog(errorDialog)
            null
        } else defaultError
        actionsRef.get()?.onLoginVerified(LoginSource.GOOGLE, FailureData(FailureReason.GOOGLE_API_AVAILABILITY_ERROR, null, error, null))
    }

    override fun onFailure(reason: FailureReason, exception: Exception?) {
        actionsRef.get()?.onLoginVerified(LoginSource.GOOGLE, FailureData(reason, exception, defaultError, exception?.message))
    }

    override fun onFailure(failureReason: FailureReason) {
        actionsRef.get()?.onLoginVerified(LoginSource.FACEBOOK, FailureData(failureReason, null, defaultError, null))
    }

    override fun onError(exception: Exception?) {
        actionsRef.get()?.onLoginVerified(LoginSource.FACEBOOK, FailureData(FailureReason.FACEBOOK_EXCEPTION, exception, defaultError, null))
    }

    override fun onPermissionDenied(permissionName: String) {
        actionsRef.get()?.onLoginVerified(LoginSource.FACEBOOK, FailureData(FailureReason.EMAIL_PERMISSION_DENIED, null, ResourceHelper.getStringResource(R.string.fb_email_permission_denied), null))
    }

    /** Both sign-ins cancel through here, so the cancel names no source. */
    override fun onCancel() {
        actionsRef.get()?.onLoginCancelled(null)
    }

    override fun onStart() {
        actionsRef.get()?.onLoginStarted(LoginSource.GOOGLE)
    }

    override fun onRequestStarted() {
    }
}

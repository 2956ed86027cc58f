/*
 * Turns Facebook login callbacks into LoginActions calls, each reported under
 * LoginSource.FACEBOOK. Auth data and cancel are passed on. Exceptions, failures and a denied
 * email permission become FailureData with a user-facing message. The actions object is held only
 * through a weak reference, so once it has been collected every event is dropped silently.
 */
package app.auth.listeners

import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.R
import com.zomato.loginkit.model.FailureReason
import app.auth.json.ResourceHelper
import app.auth.social.FacebookAuthData
import app.auth.social.FacebookLoginCallback
import app.login.LoginActions
import app.login.model.FailureData
import java.lang.ref.WeakReference

class FacebookAuthListener(authLoginsActions : LoginActions) : FacebookLoginCallback {

    private var actionsRef = WeakReference(authLoginsActions)
    /**
     * The generic message is read once at construction and is the FailureData text for exceptions
     * and failures; a denied permission uses its own string.
     */
    private var defaultError = ResourceHelper.getStringResource(R.string.something_went_wrong_generic)

    override fun onAuthData(facebookAuthData: FacebookAuthData) {
        actionsRef?.get()?.onFacebookLogin(facebookAuthData)
    }

    /**
     * Request start is ignored; nothing is reported until the outcome arrives.
     */
    override fun onRequestStarted() {
    }

    override fun onError(exception: Exception?) {
        actionsRef?.get()?.onLoginVerified(LoginSource.FACEBOOK, FailureData(FailureReason.FACEBOOK_EXCEPTION, exception, defaultError, null))
    }

    override fun onCancel() {
        actionsRef?.get()?.onLoginCancelled(LoginSource.FACEBOOK)
    }

    override fun onFailure(failureReason: FailureReason) {
        actionsRef?.get()?.onLoginVerified(LoginSource.FACEBOOK, FailureData(failureReason, null, defaultError, null))
    }

    override fun onPermissionDenied(permissionName: String) {
        actionsRef?.get()?.onLoginVerified(LoginSource.FACEBOOK, FailureData(FailureReason.EMAIL_PERMISSION_DENIED, null, ResourceHelper.getStringResource(R.string.fb_email_permission_denied), null))
    }
}

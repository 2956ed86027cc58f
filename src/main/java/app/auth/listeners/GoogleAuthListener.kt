/*
 * Forwards Google sign-in helper events to LoginActions under LoginSource.GOOGLE, through a weak
 * reference, so events are dropped once the actions object is collected. Start, cancel and success
 * pass straight through, while failures become FailureData with the generic message.
 */
package app.auth.listeners

import android.app.Dialog
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.R
import com.zomato.loginkit.model.FailureReason
import app.auth.json.ResourceHelper
import app.auth.social.GoogleAuthData
import app.auth.social.GoogleLoginHelper
import app.login.LoginActions
import app.login.model.FailureData
import java.lang.ref.WeakReference

class GoogleAuthListener(authLoginActions: LoginActions) : GoogleLoginHelper.Callback {

    private var defaultError = ResourceHelper.getStringResource(R.string.something_went_wrong_generic)
    private var actionsRef = WeakReference(authLoginActions)

    override fun onPlayServicesError(errorDialog: Dialog?) {
        // When the Play Services check supplies a dialog, the dialog is shown and the failure
        // carries no message, so the user sees only the dialog; without a dialog the generic error
        // text is used.
        val error = if (errorDialog != null) {
            actionsRef?.get()?.showDialog(errorDialog)
            null
        } else defaultError
        actionsRef?.get()?.onLoginVerified(LoginSource.GOOGLE, FailureData(FailureReason.GOOGLE_API_AVAILABILITY_ERROR, null, error, null))
    }

    override fun onFailure(failureReason: FailureReason, exception: Exception?) {
        // The exception's own message, if there is one, is stored as the error detail next to the
        // generic text.
        actionsRef?.get()?.onLoginVerified(LoginSource.GOOGLE, FailureData(failureReason, exception, defaultError, exception?.message))
    }

    override fun onSuccess(googleAuthData: GoogleAuthData) {
        actionsRef?.get()?.onGoogleAuthData(googleAuthData)
    }

    override fun onCancel() {
        actionsRef?.get()?.onLoginCancelled(LoginSource.GOOGLE)
    }

    override fun onStart() {
        actionsRef?.get()?.onLoginStarted(LoginSource.GOOGLE)
    }
}

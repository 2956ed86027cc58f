/*
 * Base activity that turns Google and Facebook sign-in results into login actions for a
 * LoginHelper it builds on first use. The social helpers report back through the LoginActions
 * callbacks, and each callback wraps its data in a LoginAction variant and hands it to
 * getAuthActions(). onActivityResult converts the Google request code's result into a success,
 * failure or cancel on the Google helper's listener, and passes other request codes to the
 * Facebook callback manager. onDestroy drops all three references, so the helpers and the listener
 * are held only for the life of this activity instance.
 */
package app.login

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import app.auth.social.FacebookAuthData
import app.auth.social.FacebookLoginHelper
import app.auth.social.GoogleAuthData
import app.auth.social.GoogleLoginHelper
import login.flow.LoginAction
import login.flow.LoginActionListener
import login.flow.LoginHelper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import androidx.appcompat.app.AppCompatActivity

/**
 * T is the OTP verification response type of the listener; LoginHelper is cast to it unchecked, so
 * the type is not verified at runtime.
 */
abstract class BaseLoginActivity<T : LoginOTPVerificationResponse> : AppCompatActivity(),
    LoginActions {
    /**
     * Set from outside; while null, Google results arriving in onActivityResult are dropped with
     * no listener call.
     */
    @JvmField
    var googleSignInHelper: GoogleLoginHelper? = null
    /**
     * Set from outside; while null, non-Google activity results are ignored.
     */
    @JvmField
    var facebookManager: FacebookLoginHelper? = null

    // LoginHelper Callbacks
    override fun onGoogleAuthData(googleAuthData: GoogleAuthData) {
        getAuthActions()?.onAction(LoginAction.GoogleLogin(googleAuthData))
    }

    override fun onFacebookAuth(hash: String, facebookAuthData: FacebookAuthData) {
        getAuthActions()?.onAction(
            LoginAction.FacebookVerifyAccount(
                hash,
                facebookAuthData
            )
        )
    }

    override fun showDialog(dialog: Dialog) {
        dialog.show()
    }

    /**
     * Built on first use and reused; after onDestroy clears it, a later call builds a fresh
     * LoginHelper for this activity.
     */
    private var authActions : LoginActionListener<T>? = null
    fun getAuthActions() : LoginActionListener<T>? {
        if (authActions == null) {
            // fails early when the network util has not been initialised
            LoginDependencies.getNetworkUtil()
            @Suppress("UNCHECKED_CAST")
            authActions = LoginHelper(this) as LoginActionListener<T>
        }
        return authActions
    }

    override fun onFacebookLogin(facebookAuthData: FacebookAuthData) {
        getAuthActions()?.onAction(
            LoginAction.FacebookLogin(
                facebookAuthData
            )
        )
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // request code of the Google sign-in flow
        if (requestCode == 36865) {
            googleSignInHelper?.let {
                if (requestCode == 36865) {
                    // Any other result code, or RESULT_OK with no data, produces no callback at
                    // all.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        // A missing account gives a failed result carrying the extra's status, or
                        // an internal error status when that extra is absent too; a present
                        // account always counts as a success.
                        val status = data.getParcelableExtra<Status>("googleSignInStatus")
                        val account = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                        val signInResult =
                            if (account == null) GoogleSignInResult(null, (status ?: Status.RESULT_INTERNAL_ERROR)) else GoogleSignInResult(
                                account,
                                Status.RESULT_SUCCESS
                            )

                        val signInAccount = signInResult.signInAccount
                        // Wrapping the result in a completed Task makes a failed status come back
                        // out of getResult below as an ApiException.
                        val googleSignInTask =
                            if (signInResult.status.isSuccess && signInAccount != null) com.google.android.gms.tasks.Tasks.forResult(
                                signInAccount
                            ) else com.google.android.gms.tasks.Tasks.forException<GoogleSignInAccount>(
                                ApiExceptionUtil.fromStatus(
                                    signInResult.status
                                )
                            )
                        try {
                            // An account with an ID token gives onSuccess with its token and
                            // email; an account without one gives FAILURE_ID_TOKEN_NULL; no
                            // account gives FAILURE_ACCOUNT_NULL.
                            googleSignInTask.getResult(ApiException::class.java)?.let { account ->
                                account.idToken?.let {idToken ->
                                    val googleAuthData = GoogleAuthData(idToken, account.email, false)
                                    it.listener?.onSuccess(
                                        googleAuthData
                                    )
                                }?: it.listener?.onFailure(
                                    FailureReason.FAILURE_ID_TOKEN_NULL,
                                    null
                                )
                            } ?: it.listener?.onFailure(
                                FailureReason.FAILURE_ACCOUNT_NULL,
                                null
                            )
                        } catch (exception: ApiException) {
                            // The exception built from the failed status is passed on, so the
                            // listener can read its status code.
                            it.listener?.onFailure(
                                FailureReason.FAILURE_API_EXCEPTION,
                                exception
                            )
                        }
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        it.listener?.onCancel()
                    }
                }
            }
        } else {
            // Every request code other than Google's is forwarded, so the Facebook callback
            // manager sees its own results.
            if (facebookManager != null) {
                facebookManager?.callbackManager?.onActivityResult(
                    requestCode, resultCode,
                    data
                )
            }
        }
    }

    /**
     * References are released before super.onDestroy, so no helper callback can reach the login
     * listener afterwards through this activity.
     */
    override fun onDestroy() {
        facebookManager = null
        googleSignInHelper = null
        authActions = null

        super.onDestroy()
    }

    override fun onGoogleAuthWithHash(hash: String, googleAuthData: GoogleAuthData) {
        getAuthActions()?.onAction(
            LoginAction.GoogleVerifyAccount(
                hash,
                googleAuthData
            )
        )
    }
}

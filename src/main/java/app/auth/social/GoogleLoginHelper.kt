/*
 * Runs a Google sign-in from an Activity: it checks Google Play Services, signs out any account
 * that is still remembered, then launches Google's sign-in screen for the activity's result.
 * GoogleLoginHelper.init must first store the server client id in shared companion state, and the
 * constructor reads it to build options that ask for an id token, email and profile. startSignIn
 * stores the callback in listener and runs the checks, reporting Play Services problems or a
 * failed sign-out through the callback, while launchSignInIntent calls onStart just before the
 * intent. The activity is held only weakly, so once it has been collected the calls do nothing and
 * no callback fires.
 */
package app.auth.social

import android.app.Activity
import android.app.Dialog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zomato.loginkit.model.FailureReason
import java.lang.ref.WeakReference

/**
 * Helper to make interactions with Google easy
 */
class GoogleLoginHelper(activity: Activity) {
    private val signInOptions: GoogleSignInOptions
    private val googleApiAvailability: GoogleApiAvailability
    private val signInClient: GoogleSignInClient
    var listener: Callback? = null
    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    /**
     * Events of the sign-in flow; onPlayServicesError gets a dialog only when Play Services
     * reports a user-resolvable error, and null otherwise.
     */
    interface Callback {
        fun onPlayServicesError(errorDialog: Dialog?)
        fun onFailure(reason: FailureReason, exception: Exception?)
        fun onSuccess(account: GoogleAuthData)
        fun onCancel()
        fun onStart()
    }

    companion object {
        private var isInitialized = false
        /**
         * Declared lateinit, so reading it before init throws; the constructor's isInitialized
         * check runs before any read.
         */
        private lateinit var requestIdToken: String

        /** Sets the server client id that sign-in asks Google's id token for; the app calls it at start. */
        @JvmStatic
        fun init(serverClientId: String) {
            requestIdToken = serverClientId
            isInitialized = true
        }
    }

    init {

        // Guards the lateinit read below, so a helper created before init throws here.
        if (!isInitialized) {
            throw RuntimeException("GoogleLoginHelper has not been initialized, make sure to call GoogleLoginHelper.init() first.")
        }

        signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(requestIdToken)
                .requestEmail()
                .requestProfile()
                .build()
        googleApiAvailability = GoogleApiAvailability.getInstance()
        // Built on the application context, so the client keeps no reference to the activity
        // itself.
        signInClient = GoogleSignIn.getClient(activity.applicationContext, signInOptions)
    }

    fun startSignIn(callback: Callback) {
        listener = callback
        val activity = activityRef.get()
        if (activity != null) {
            val googlePlayServicesAvailable =
                googleApiAvailability.isGooglePlayServicesAvailable(activity)
            if (googlePlayServicesAvailable != ConnectionResult.SUCCESS) {
                // Play Services is not available
                if (googleApiAvailability.isUserResolvableError(googlePlayServicesAvailable)) {
                    // If a resolvable error occurs, provide the error dialog
                    val errorDialog =
                        googleApiAvailability.getErrorDialog(
                            activity,
                            googlePlayServicesAvailable,
                            0
                        )
                    callback.onPlayServicesError(errorDialog)
                } else {
                    // If an unresolvable error occurs, abort and call onPlayServicesError with a null error dialog
                    callback.onPlayServicesError(null)
                }
            } else {

                // Play Services are available, continue
                val googleSignInAccount = GoogleSignIn.getLastSignedInAccount(activity)
                // A remembered account is signed out first, and the intent is launched only after
                // sign-out succeeds; a failed sign-out ends the flow with
                // FAILURE_LOGOUT_LAST_ACCOUNT.
                if (googleSignInAccount != null) {
                    // Previously signed in? Sign out
                    signInClient.signOut().addOnCompleteListener(object : OnCompleteListener<Void> {
                        override fun onComplete(task: Task<Void>) {
                            if (!task.isSuccessful) {
                                callback.onFailure(
                                    FailureReason.FAILURE_LOGOUT_LAST_ACCOUNT,
                                    task.exception
                                )
                            } else {
                                launchSignInIntent()
                            }
                        }
                    })
                } else {
                    launchSignInIntent()
                }
            }
        }
    }

    private fun launchSignInIntent() {
        val activity = activityRef.get()
        // This can run later from the sign-out listener, when the activity may be gone; in that
        // case neither onStart nor the intent happens.
        if (activity != null) {
            listener?.onStart()
            // The result comes back to the activity under this request code
            activity.startActivityForResult(
                signInClient.signInIntent,
                36865
            )
        }
    }

}

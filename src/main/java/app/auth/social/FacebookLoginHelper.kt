/*
 * Starts Facebook login for an Activity or Fragment that is held weakly. logIn reuses an active
 * current token that already grants email and reports it at once. Otherwise it logs out of the
 * LoginManager, asks for email and public_profile, and registers a FacebookLoginResultListener on
 * callbackManager. Under the Facebook SDK, that listener fires only once activity results are
 * passed to callbackManager, and it removes itself through unregisterCallback after any outcome.
 */
package app.auth.social

import android.app.Activity
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import java.lang.ref.WeakReference
import java.util.Arrays

class FacebookLoginHelper @JvmOverloads constructor(activity: Activity? = null, fragment: Fragment? = null) {

    /**
     * These names are shared with FacebookLoginResultListener, which checks emailPermission and
     * builds the Graph fields from the three field names.
     */
    val emailPermission = "email"
    val publicProfilePermission = "public_profile"
    val idField = "id"
    val nameField = "name"
    val emailField = "email"

    private var activityRef: WeakReference<Activity>? = null
    private var fragmentRef: WeakReference<Fragment>? = null
    private var loginManager : LoginManager = LoginManager.getInstance()
    val callbackManager : CallbackManager = CallbackManagerImpl()

    init {
        activityRef = activity?.let { WeakReference(it) }
        fragmentRef = fragment?.let { WeakReference(it) }
    }

    fun logIn(callback: FacebookLoginCallback) {
        val withAccess = arrayOf("email")

        // The token must be active and already grant email. E.g. a live token with only
        // public_profile fails this check and goes through a fresh login.
        val isAuthenticated = AccessToken.isCurrentAccessTokenActive() && AccessToken.getCurrentAccessToken()!!.permissions.containsAll(Arrays.asList(* withAccess))
        if (isAuthenticated) {
            val token = ListUtils.getFacebookAccessToken()!!
            val permissions = ListUtils.getFacebookAccessPermissions().toString()
            callback.onAuthData(FacebookAuthData(token, permissions))
        } else {
            val activity = activityRef?.get()
            val fragment = fragmentRef?.get()
            // If both references are cleared or were never set, nothing happens and the callback
            // is never called.
            if (activity != null || fragment != null) {
                // The current token is cleared before the new permission request is made.
                loginManager.logOut()
                if (activity != null) {
                    // The Activity takes precedence when both an Activity and a Fragment are
                    // present.
                    loginManager.logInWithReadPermissions(activity, Arrays.asList(emailPermission,publicProfilePermission))
                } else {
                    loginManager.logInWithReadPermissions(fragment!!, Arrays.asList(emailPermission, publicProfilePermission))
                }
                // Because skipProfile is true, a success reports the token and permissions without
                // a Graph request.
                val resultListener = FacebookLoginResultListener(this, callback, true)
                // Register the result listener for the login request code
                if (callbackManager !is CallbackManagerImpl) {
                    throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
                }
                loginManager.registerCallback(callbackManager, resultListener)
            }
        }
    }

    companion object {
        @JvmStatic
        fun unregisterCallback(instance: FacebookLoginHelper) {
            val callbackManager = instance.callbackManager
            if (callbackManager !is CallbackManagerImpl) {
                throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
            }
            // Only the callback for the login request code is removed, which matches the single
            // registerCallback made in logIn.
            val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
            callbackManager.unregisterCallback(requestCode)
        }
    }
}

/*
 * Receives the Facebook login outcome and reports it to a FacebookLoginCallback. A success with a
 * token fails if email was denied; otherwise it either yields auth data straight from the current
 * token when skipProfile is set, or starts an async Graph "me" request handled by
 * FacebookGraphCallback. Every path, including cancel and error, ends by unregistering the login
 * callback from the helper's callbackManager.
 */
package app.auth.social

import android.os.Bundle
import android.text.TextUtils
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.zomato.loginkit.model.FailureReason
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult

class FacebookLoginResultListener(private val helper: FacebookLoginHelper, private val callback: FacebookLoginCallback?, private val skipProfile: Boolean) : FacebookCallback<LoginResult> {

    override fun onSuccess(loginResult: LoginResult?) {
        if (loginResult != null && loginResult.accessToken != null) {
            // Only a denial of email stops the flow; other denied permissions let it continue.
            if (loginResult.recentlyDeniedPermissions.isNotEmpty() && loginResult.recentlyDeniedPermissions.contains(helper.emailPermission)) {
                callback?.onPermissionDenied(helper.emailPermission)
            } else {
                if (skipProfile) {
                    callback?.let {
                        val fbToken = ListUtils.getFacebookAccessToken()!!
                        val permissions = ListUtils.getFacebookAccessPermissions().toString()
                        it.onAuthData(FacebookAuthData(fbToken, permissions))
                    }
                } else {
                    val parameters = Bundle()
                    // This builds the fields value "id,name,email".
                    parameters.putString("fields", TextUtils.join(",", listOf(helper.idField, helper.nameField, helper.emailField)))
                    val accessToken = AccessToken.getCurrentAccessToken()
                    val request = GraphRequest.newMeRequest(accessToken, FacebookGraphCallback(helper, callback))
                    request.parameters = parameters
                    // The start is signalled before the request runs, and FacebookGraphCallback
                    // reports the result later.
                    callback?.onRequestStarted()
                    request.executeAsync()
                }
            }
        } else {
            // A null result and a null token produce different failure reasons.
            if (loginResult == null) {
                callback?.onFailure(FailureReason.NULL_RESULT_ON_LOGIN)
            } else {
                callback?.onFailure(FailureReason.NULL_ACCESS_TOKEN)
            }
        }
        // This runs once the Graph request is queued, so unregistering does not wait for that
        // response.
        FacebookLoginHelper.unregisterCallback(helper)
    }

    override fun onCancel() {
        callback?.onCancel()
        FacebookLoginHelper.unregisterCallback(helper)
    }

    override fun onError(exception: FacebookException) {
        callback?.onError(exception)
        FacebookLoginHelper.unregisterCallback(helper)
    }
}

/*
 * Events that a Facebook login reports: request start, auth data, an exception, cancel, a
 * FailureReason, and a denied permission by name.
 */
package app.auth.social

import com.zomato.loginkit.model.FailureReason

interface FacebookLoginCallback {
    fun onRequestStarted()
    fun onAuthData(facebookAuthData: FacebookAuthData)
    fun onError(exception: Exception?)
    fun onCancel()
    fun onFailure(failureReason: FailureReason)
    fun onPermissionDenied(permissionName : String)
}

/*
 * Stores the result of an OAuth token exchange in preferences and then clears the shared
 * in-progress login flag. It is cleared both on success and on network error.
 */
package app.login2

import app.resources3.PrefsHelper
import app.auth.listeners.OauthTokenListener
import com.zomato.loginkit.model.OauthToken

class LoginTokenListener : OauthTokenListener {
    /**
     * Does nothing when the exchange starts, and it does not set the in-progress flag.
     */
    override fun onStart() {
    }

    override fun onOauthToken(oauthToken: OauthToken?, authToken: String?, userId: Int?) {
        // uid and access_token are written only when given, so earlier values survive a null.
        if (userId != null) {
            PrefsHelper.putInt("uid", userId)
        }
        if (authToken != null) {
            PrefsHelper.putString("access_token", authToken)
        }
        PrefsHelper.putLong("token_last_updated_at", System.currentTimeMillis())
        // These four fields are written even when oauthToken is null, in which case null is passed
        // for each of them.
        PrefsHelper.putString("zomato_access_token", oauthToken?.accessToken)
        PrefsHelper.putString("zomato_refresh_token", oauthToken?.refreshToken)
        PrefsHelper.putString("token_expires_at", oauthToken?.expiresAt)
        PrefsHelper.putString("access_token_type", oauthToken?.type)
        LoginStateHolder.inProgress.set(false)
    }

    override fun onNetworkError(authToken: String?, errorMessage: String?) {
        // An error stores nothing but still clears the flag, so another login can start.
        LoginStateHolder.inProgress.set(false)
    }
}

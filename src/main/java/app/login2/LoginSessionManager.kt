/*
 * Keeps the OAuth login session in preferences through PrefsHelper, as the
 * LoginDependencies.NetworkUtil implementation. Clearing blanks the challenge, verifier and state
 * and raises the cookie-store refresh flag.
 */
package app.login2

import app.cache.LoginUtils
import app.login.LoginDependencies
import app.resources3.PrefsHelper
import com.zomato.commons.helpers.Strings

object LoginSessionManager: LoginDependencies.NetworkUtil {

    override fun setOauthEnabled(enabled: Boolean) {
        PrefsHelper.putBoolean("oauth_enabled", enabled)
    }

    override fun clearLoginSession() {
        // Cleared values are empty strings rather than removed keys, which the readers below treat
        // as absent.
        PrefsHelper.putString("login_challenge", "")
        PrefsHelper.putString("code_verifier", "")
        PrefsHelper.putString("oauth_state", "")
        PrefsHelper.putBoolean("refresh cookie_store", true)
    }

    override fun getLoginChallenge(): String {
        return PrefsHelper.getString("login_challenge", "")
    }

    fun getOauthState(): String {
        // Without a stored state a fresh random one is handed out
        return if (PrefsHelper.getString("oauth_state", "").isEmpty()){
            // This value is not saved, so each call without a stored state returns a different
            // 32-character string.
            Strings.randomString(32)
        } else{
            PrefsHelper.getString("oauth_state", "")
        }
    }

    override fun isLoginSupported(): Boolean {
        // Support follows this LoginUtils check, not any stored preference.
        return LoginUtils.checkForGoldStatusChange()
    }

    override fun isOauthEnabled(): Boolean {
        // Defaults to false until setOauthEnabled has stored a value.
        return PrefsHelper.getBoolean("oauth_enabled", false)
    }

}

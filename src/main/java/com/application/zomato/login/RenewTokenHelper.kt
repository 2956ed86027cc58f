/*
 * Renews the OAuth token on the caller's thread and then either caches the returned token fields
 * in prefs or blanks them all. A thrown exception is logged and the whole method is re-entered
 * recursively. retryCount lives on this singleton and is shared across calls, so the retry budget
 * counts failures in a row, not per call. It is set back to 0 once an attempt finishes without
 * throwing, even when the status was a failure.
 */
package com.application.zomato.login

import app.login.LoginDependencies
import app.login2.AuthListenerHolder
import app.resources3.PrefsHelper
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.loginkit.common.Resource
import app.login.model.OauthTokenResponse
import com.zomato.loginkit.oauth.renewTokenResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke
import kotlinx.coroutines.runBlocking
import login.flow.LoginHelper

object RenewTokenHelper {

    /**
     * Trace with retryCount at 0: failures push it to 1, 2 and 3, so at most four attempts run
     * before the catch stops recursing.
     */
    private var retryCount = 0

    fun renewToken() {
        // runBlocking holds the calling thread until renewal ends; only the request itself moves
        // to Dispatchers.IO.
        runBlocking {
            try {
                // If no listener is set, a new LoginHelper is stored in the holder, so later calls
                // reuse it.
                val authAdapter = AuthListenerHolder.listener ?: kotlin.run {
                    val helper = LoginHelper()
                    AuthListenerHolder.listener = helper
                    return@run helper
                }
                LoginDependencies.getNetworkUtil().clearLoginSession()
                val response = Dispatchers.IO {
                    renewTokenResult(authAdapter)
                }
                // Every status other than SUCCESS wipes the cached tokens, as does a success whose
                // data is not an OauthTokenResponse with a token.
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        val tokenData = (response.data as? OauthTokenResponse)?.token
                        if (tokenData != null) {
                            //Cache Tokens
                            PrefsHelper.putLong("token_last_updated_at", System.currentTimeMillis())
                            PrefsHelper.putString("zomato_access_token", tokenData.accessToken)
                            PrefsHelper.putString("zomato_refresh_token", tokenData.refreshToken)
                            PrefsHelper.putString("token_expires_at", tokenData.expiresAt)
                            PrefsHelper.putString("access_token_type", tokenData.type)
                        } else {
                            //Clear All Tokens
                            clearAllTokens()
                        }
                    }
                    else -> {
                        //Clear All Tokens
                        clearAllTokens()
                    }
                }
                retryCount = 0
            } catch (e: Exception) {
                ZCrashLogger.logException(RenewTokenException(e.message, e.cause))
                if (retryCount < 3) {
                    retryCount += 1
                    // The retry nests a new runBlocking on the same thread, inside the current
                    // one.
                    renewToken()
                }
            }
        }
    }

    /**
     * Keys are overwritten with empty strings and 0, not removed, so readers see blanks rather
     * than missing entries.
     */
    private fun clearAllTokens() {
        PrefsHelper.putString("zomato_access_token", "")
        PrefsHelper.putString("zomato_refresh_token", "")
        PrefsHelper.putString("token_expires_at", "")
        PrefsHelper.putString("access_token_type", "")
        PrefsHelper.putLong("token_last_updated_at", 0)
    }

    class RenewTokenException(message: String?, cause: Throwable?) : Exception(message, cause)
}

package com.zomato.loginkit.oauth

import login.flow.LoginHelpers
import app.login.model.OauthTokenResponse
import app.resources3.PrefsHelper
import com.zomato.loginkit.common.Resource

/**
 * An error message found in the body wins even on HTTP success. Success needs both isSuccessful
 * and a non-null body.
 */
internal suspend fun renewTokenResult(impl: OauthBaseLoginHelperImpl<*>)
        : Resource<Any?> {
    val renewTokenResponse = impl.loginRepository.refreshToken()
    val tokenData = renewTokenResponse.body() as OauthTokenResponse?
    tokenData?.let {
        // Store the OAuth flag the server sent with a failed status
        if (tokenData.status == false) {
            tokenData.isOauthEnabled?.let {
                PrefsHelper.putBoolean("oauth_enabled", it)
            }
        }
        impl.findErrorMessage(it)?.let {
            impl.trackOauthResponse(renewTokenResponse, OauthLoginType.RefreshToken)
            return Resource.error(it)
        }
    }

    // Runs only when no body error was found. That path already tracked the response.
    impl.trackOauthResponse(renewTokenResponse, OauthLoginType.RefreshToken)

    if (renewTokenResponse.isSuccessful) {
        renewTokenResponse.body()?.let {
            return Resource.success(it)
        }
    }
    return Resource.error(LoginHelpers.extractErrorMessage(renewTokenResponse))
}

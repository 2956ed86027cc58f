package com.zomato.loginkit.oauth

import app.lib.login.config.LoginKitConfig
import login.flow.LoginHelpers
import app.login.model.OauthTokenResponse
import app.resources3.PrefsHelper
import app.main.core.login.LoginKitDependenciesImpl
import com.zomato.loginkit.common.Resource
import java.util.Objects

/**
 * An error message found in the body wins even on HTTP success. Success needs both isSuccessful
 * and a non-null body.
 */
internal suspend fun renewTokenResult(impl: OauthBaseLoginHelperImpl<*>)
        : Resource<Any> {
    val renewTokenResponse = impl.loginRepository.refreshToken()
    val tokenData = renewTokenResponse.body() as OauthTokenResponse?
    tokenData?.let {
        // Store the OAuth flag the server sent with a failed status
        if (tokenData.getStatus() == false) {
            tokenData.getOauthEnabled()?.let {
                // The cast throws unless dependencies are a LoginKitDependenciesImpl, so the flag
                // is stored only then.
                Objects.requireNonNull(LoginKitConfig.getDependencies() as LoginKitDependenciesImpl)
                PrefsHelper.putBoolean("oauth_enabled", it)
            }
        }
        impl.findErrorMessage(it)?.let {
            impl.trackFailure(renewTokenResponse, OauthLoginType.RefreshToken, it)
            return Resource.factory.error(it)
        }
    }

    // Runs only when no body error was found. That path already called trackFailure.
    impl.trackResponse(renewTokenResponse, OauthLoginType.RefreshToken)

    if (renewTokenResponse.isSuccessful) {
        renewTokenResponse.body()?.let {
            return Resource.factory.success(it)
        }
    }
    return Resource.factory.error(LoginHelpers.extractErrorMessage(renewTokenResponse))
}

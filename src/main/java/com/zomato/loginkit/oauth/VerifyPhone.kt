package com.zomato.loginkit.oauth

import app.lib.login.config.LoginKitConfig
import login.flow.LoginHelpers
import app.login.model.OtpStatusResponse
import app.login.model.SendOtpRequest
import app.resources3.PrefsHelper
import app.main.core.login.LoginKitDependenciesImpl
import com.zomato.loginkit.common.Resource
import java.util.Objects

internal suspend fun verifyPhoneResult(impl: OauthBaseLoginHelperImpl<*>,
    sendOTPRequest: SendOtpRequest): Resource<Any>{

    // Gets a session first when the access token is missing. If that fails, no OTP request is
    // sent.
    if (LoginHelpers.isAccessTokenMissing()) {
        val newSession = impl.getAccessToken(OauthLoginType.GetPhoneOtp)
        if (newSession.status == Resource.Status.ERROR) {
            return Resource.factory.error(newSession.message)
        }
    }

    val renewTokenResponse = impl.loginRepository.sendPhoneOtp(sendOTPRequest)
    impl.trackResponse(renewTokenResponse, OauthLoginType.GetPhoneOtp)
    // Any non-null body decides the result. The HTTP status code is never checked here.
    if (renewTokenResponse.body() != null) {
        val response = renewTokenResponse.body() as OtpStatusResponse?
        response?.let {
            // Store the OAuth flag the server sent with a failed response
            if (!response.isSuccess()) {
                response.getOauthEnabled()?.let {
                    // The cast throws unless dependencies are a LoginKitDependenciesImpl, so the
                    // flag is stored only then.
                    Objects.requireNonNull(LoginKitConfig.getDependencies() as LoginKitDependenciesImpl)
                    PrefsHelper.putBoolean("oauth_enabled", it)
                }
            }

            impl.findErrorMessage(it)?.let {
                impl.trackFailure(renewTokenResponse, OauthLoginType.GetPhoneOtp, it)
                return Resource.factory.error(it)
            }
            return Resource.factory.success(it)
        }
    }

    // A null body is tracked as empty and returns the generic impl.errorMessage.
    impl.trackEmptyResponse(renewTokenResponse, OauthLoginType.GetPhoneOtp)
    return Resource.factory.error(impl.errorMessage)
}

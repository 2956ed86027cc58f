package com.zomato.loginkit.oauth

import login.flow.LoginHelpers
import app.login.model.OtpStatusResponse
import app.login.model.SendOtpRequest
import app.resources3.PrefsHelper
import app.login.LoginDependencies
import app.login2.LoginSessionManager
import com.zomato.loginkit.common.Resource
import java.util.Objects

internal suspend fun verifyPhoneResult(impl: OauthBaseLoginHelperImpl<*>,
    sendOTPRequest: SendOtpRequest): Resource<Any?>{

    // Gets a session first when the access token is missing. If that fails, no OTP request is
    // sent.
    if (LoginHelpers.isAccessTokenMissing()) {
        val newSession = impl.fetchLoginChallenge(OauthLoginType.GetPhoneOtp)
        if (newSession.status == Resource.Status.ERROR) {
            return Resource.error(newSession.message)
        }
    }

    val renewTokenResponse = impl.loginRepository.sendPhoneOtp(sendOTPRequest)
    impl.trackOauthResponse(renewTokenResponse, OauthLoginType.GetPhoneOtp)
    // Any non-null body decides the result. The HTTP status code is never checked here.
    if (renewTokenResponse.body() != null) {
        val response = renewTokenResponse.body() as OtpStatusResponse?
        response?.let {
            // Store the OAuth flag the server sent with a failed response
            if (!response.isSuccess) {
                response.oauthEnabled?.let {
                    // The cast throws unless the login dependencies are the app's session manager, so the
                    // flag is stored only then.
                    Objects.requireNonNull(LoginDependencies.getNetworkUtil() as LoginSessionManager)
                    PrefsHelper.putBoolean("oauth_enabled", it)
                }
            }

            impl.findErrorMessage(it)?.let {
                impl.trackOauthValidationFailure(renewTokenResponse, OauthLoginType.GetPhoneOtp, it)
                return Resource.error(it)
            }
            return Resource.success(it)
        }
    }

    // A null body is tracked as a failure and returns the generic message.
    impl.trackOauthValidationFailure(renewTokenResponse, OauthLoginType.GetPhoneOtp, impl.genericErrorMessage)
    return Resource.error(impl.genericErrorMessage)
}

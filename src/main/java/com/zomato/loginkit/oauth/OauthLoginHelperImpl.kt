/*
 * Verifies a phone OTP with the OAuth login backend and wraps the outcome in a Resource, either as
 * the typed response or as a JSONObject. Both methods run on the IO dispatcher and follow the same
 * path. They first ensure a session through checkSession when no access token exists, then send
 * the verification request and map its payload into LoginOTPVerificationResponse. Next they save
 * any session token, and finally either stop early for OAuth token login cases or follow the
 * redirect URL and apply the resulting LoginDetails. An unparseable payload, a missing redirect
 * URL or a failed redirect flow each end in genericErrorMessage.
 */
package com.zomato.loginkit.oauth

import android.text.TextUtils
import com.zomato.loginkit.common.Resource
import app.login.LoginDependencies
import app.auth.json.JsonHelper
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.utils.reportInvalidResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class OauthLoginHelperImpl : OauthBaseLoginHelperImpl() {

    /**
     * ERROR is returned only for session, parse or redirect failures; a rejected OTP still comes
     * back as SUCCESS wrapping the response, so callers must check isSuccess themselves.
     */
    suspend fun verifyPhoneOtp(
        verificationCode: String?,
        phoneNumber: String?,
        countryId: String?
    ): Resource<LoginOTPVerificationResponse?> = withContext(Dispatchers.IO) {
        // Only a checkSession result with status ERROR stops the flow; any other status goes on to
        // the request.
        if (LoginHelpers.isAccessTokenMissing()) {
            val resource: Resource<*> = checkSession(OauthLoginType.VerifyPhoneOtp)
            if (resource.status == Resource.Status.ERROR) {
                return@withContext Resource.error(resource.message)
            }
        }
        val apiResponse2 = requestOtpVerification(verificationCode, phoneNumber, countryId)
        // The payload is serialized and parsed back into the typed response; a null result means
        // it could not be mapped and is reported as invalid.
        val volleyResponse: LoginOTPVerificationResponse? = JsonHelper.fromJson(
            JsonHelper.toJson(apiResponse2.b),
            LoginOTPVerificationResponse::class.java
        )
        if (null == volleyResponse) {
            reportInvalidResponse(apiResponse2, OauthLoginType.VerifyPhoneOtp)
            return@withContext Resource.error(genericErrorMessage)
        }
        // On a rejected verification the server's oauth_enabled flag, when present, is persisted
        // before returning, so later flows read the updated value.
        if (!volleyResponse.isSuccess()) {
            val oauthEnabled: Boolean? = volleyResponse.getOauthEnabled()
            if (oauthEnabled != null) {
                LoginDependencies.getNetworkUtil().writeToPreference("oauth_enabled", oauthEnabled)
            }
            return@withContext Resource.success(volleyResponse)
        }
        // The token is saved before the login-case check, so it is kept even when the token-type
        // early return skips the redirect.
        val sessionToken: String? = extractSessionToken(volleyResponse)
        if (sessionToken != null) {
            saveSessionToken(apiResponse2, OauthLoginType.VerifyPhoneOtp, sessionToken)
        }
        if (volleyResponse.getLoginCase() != null) {
            val loginCase: Int = volleyResponse.getLoginCase()!!
            // No redirect is followed for these login cases
            if (LoginDependencies.getNetworkUtil().isOauthTokenType(loginCase)) {
                return@withContext Resource.success(volleyResponse)
            }
        }
        // Login cases that are not token types need a redirect URL; a null or empty one counts as
        // an invalid response.
        if (TextUtils.isEmpty(volleyResponse.getRedirectUrl())) {
            reportInvalidResponse(apiResponse2, OauthLoginType.VerifyPhoneOtp)
            return@withContext Resource.error(genericErrorMessage)
        }
        val loginFlowResult: Resource<LoginDetails> = followRedirect(
            OauthLoginType.VerifyPhoneOtp,
            volleyResponse.getRedirectUrl()!!
        )
        // Any status other than SUCCESS becomes an error here, which is what makes the data!!
        // below depend on a successful redirect.
        if (loginFlowResult.status != Resource.Status.SUCCESS) {
            return@withContext Resource.error(genericErrorMessage)
        }
        LoginHelpers.applyLoginDetails(volleyResponse, loginFlowResult.data!!)
        Resource.success(volleyResponse)
    }

    /**
     * Same flow as verifyPhoneOtp, but the early successes return the original payload as JSON,
     * while only the final path re-serializes the response after applyLoginDetails.
     */
    suspend fun verifyPhoneOtpRaw(
        verificationCode: String?,
        phoneNumber: String?,
        countryId: String?
    ): Resource<JSONObject?> = withContext(Dispatchers.IO) {
        if (LoginHelpers.isAccessTokenMissing()) {
            val resource: Resource<*> = checkSession(OauthLoginType.VerifyPhoneOtp)
            if (resource.status == Resource.Status.ERROR) {
                return@withContext Resource.error(resource.message)
            }
        }
        val apiResponse2 = requestOtpVerification(verificationCode, phoneNumber, countryId)
        // jsonResponse is null when toJson returns null, and the JSONObject constructor throws
        // JSONException if the text is not a JSON object.
        val jsonResponse: JSONObject? = JsonHelper.toJson(apiResponse2.b)?.let { JSONObject(it) }
        val volleyResponse: LoginOTPVerificationResponse? = JsonHelper.fromJson(
            JsonHelper.toJson(apiResponse2.b),
            LoginOTPVerificationResponse::class.java
        )
        if (null == volleyResponse) {
            reportInvalidResponse(apiResponse2, OauthLoginType.VerifyPhoneOtp)
            return@withContext Resource.error(genericErrorMessage)
        }
        if (!volleyResponse.isSuccess()) {
            val oauthEnabled: Boolean? = volleyResponse.getOauthEnabled()
            if (oauthEnabled != null) {
                LoginDependencies.getNetworkUtil().writeToPreference("oauth_enabled", oauthEnabled)
            }
            return@withContext Resource.success(jsonResponse)
        }
        val sessionToken: String? = extractSessionToken(volleyResponse)
        if (sessionToken != null) {
            saveSessionToken(apiResponse2, OauthLoginType.VerifyPhoneOtp, sessionToken)
        }
        if (volleyResponse.getLoginCase() != null) {
            val loginCase: Int = volleyResponse.getLoginCase()!!
            // No redirect is followed for these login cases
            if (LoginDependencies.getNetworkUtil().isOauthTokenType(loginCase)) {
                return@withContext Resource.success(jsonResponse)
            }
        }
        if (TextUtils.isEmpty(volleyResponse.getRedirectUrl())) {
            reportInvalidResponse(apiResponse2, OauthLoginType.VerifyPhoneOtp)
            return@withContext Resource.error(genericErrorMessage)
        }
        val loginFlowResult: Resource<LoginDetails> = followRedirect(
            OauthLoginType.VerifyPhoneOtp,
            volleyResponse.getRedirectUrl()!!
        )
        if (loginFlowResult.status != Resource.Status.SUCCESS) {
            return@withContext Resource.error(genericErrorMessage)
        }
        LoginHelpers.applyLoginDetails(volleyResponse, loginFlowResult.data!!)
        // The response is serialized again so that the returned JSON includes the details applied
        // from the redirect.
        Resource.success(
            JsonHelper.toJson(volleyResponse)?.let { JSONObject(it) }
        )
    }
}

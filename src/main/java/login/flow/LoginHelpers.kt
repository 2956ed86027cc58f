/*
 * Holds helpers shared by the login flow: turning a failed Retrofit response into a message for
 * the user, copying LoginDetails onto a verification response, checking the stored login
 * challenge, and mapping LoginAction requests to OauthLoginType.
 */
package login.flow

import app.auth.json.ResourceHelper
import com.zomato.loginkit.R
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.oauth.OauthLoginType
import app.login.LoginDependencies
import app.login2.LoginSessionManager
import org.json.JSONObject
import retrofit2.Response

object LoginHelpers {

    /**
     * Starts from the generic string resource and replaces it with the "message" field of the JSON
     * error body. A missing body, a body that is not JSON or an absent key throws, and the
     * exception is swallowed, which leaves the generic text. For example, the body
     * {"message":"Invalid OTP"} yields "Invalid OTP". Reading the error body consumes it, so the
     * caller cannot read it again.
     */
    fun <T> extractErrorMessage(apiResponse: Response<T>): String {
        var errorMessage = ResourceHelper.getStringResource(R.string.something_went_wrong_generic)
        try {
            val errorBody = apiResponse.errorBody()?.string()
            if (errorBody != null) {
                errorMessage = JSONObject(errorBody).getString("message")
            }
        } catch (ignore: Exception) {
        }
        return errorMessage
    }

    /**
     * Changes the given response in place and returns the same instance; a missing user gives id
     * 0, and email is filled from extraText.
     */
    fun <T : LoginOTPVerificationResponse> applyLoginDetails(
            response: T,
            loginDetails: LoginDetails
    ): T {
        response.apply {
            status = loginDetails.isSuccessful()
            accessToken = loginDetails.getAccessToken()
            id = loginDetails.getUser()?.id ?: 0
            name = loginDetails.getName()
            thumb = loginDetails.getThumb()
            email = loginDetails.extraText
            oauthToken = loginDetails.getToken()
        }
        return response
    }

    /**
     * Returns true when the session's login challenge is null or empty, and in that case also
     * clears the login session as a side effect.
     */
    fun isAccessTokenMissing(): Boolean {
        val sessionManager = LoginDependencies.getNetworkUtil() as LoginSessionManager
        if (sessionManager.getLoginChallenge().isNullOrEmpty()) {
            sessionManager.clearLoginSession()
            return true
        } else return false
    }

    var genericErrorMessage = ResourceHelper.getStringResource(R.string.something_went_wrong_generic)

    /**
     * Any request without its own branch, such as LoginActionWrapper or CallbackAction, falls
     * through to RefreshToken.
     */
    fun toOauthLoginType(loginActionRequest: LoginAction): OauthLoginType {
        return when (loginActionRequest) {
            is LoginAction.GetEmailOtp -> OauthLoginType.GetEmailOtp
            is LoginAction.EmailLoginWithOtp -> OauthLoginType.EmailLoginWithOtp
            is LoginAction.EmailSignup -> OauthLoginType.EmailSignup
            is LoginAction.GoogleLogin -> OauthLoginType.GoogleLogin
            is LoginAction.FacebookLogin -> OauthLoginType.FacebookLogin
            is LoginAction.GetPhoneOtp -> OauthLoginType.GetPhoneOtp
            is LoginAction.VerifyPhoneOtp -> OauthLoginType.VerifyPhoneOtp
            is LoginAction.CreateUser -> OauthLoginType.CreateUser
            is LoginAction.GoogleVerifyAccount -> OauthLoginType.GoogleVerifyAccount
            is LoginAction.FacebookVerifyAccount -> OauthLoginType.FacebookVerifyAccount
            is LoginAction.EmailVerifyAccountSendOtp -> OauthLoginType.EmailVerifyAccountSendOtp
            is LoginAction.EmailVerifyAccountVerifyOtp -> OauthLoginType.EmailVerifyAccountVerifyOtp
            is LoginAction.TokenMigration -> OauthLoginType.TokenMigration
            is LoginAction.Logout -> OauthLoginType.Logout
            else -> OauthLoginType.RefreshToken
        }
    }
}

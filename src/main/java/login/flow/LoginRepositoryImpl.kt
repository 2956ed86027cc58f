/*
 * Implements LoginRepository by passing every call on to the Retrofit LoginService. Most methods
 * read the current login challenge from the session manager at call time and send it as "lc"; the
 * form posts also send a fixed "type" string that selects the step on a shared endpoint. The
 * session manager comes from casting LoginDependencies.getNetworkUtil() to LoginSessionManager, so
 * that dependency must already be set up as one, or the cast fails.
 */
package login.flow

import app.auth.social.FacebookAuthData
import app.auth.social.GoogleAuthData
import app.login.LoginDependencies
import app.login.model.BaseResponse2
import app.login.model.CreateUserRequest
import app.login.model.OauthTokenResponse
import app.login.model.OtpData
import app.login.model.OtpResponse
import app.login.model.OtpStatusResponse
import app.login.model.RedirectResponse
import app.login.model.SendOtpRequest
import app.login.model.SignUpWithOtpData
import app.login2.LoginSessionManager
import app.login2.OauthUrls
import com.zomato.loginkit.model.LoginData
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import okhttp3.ResponseBody
import retrofit2.Response

class LoginRepositoryImpl<T : LoginOTPVerificationResponse>(private val service: LoginService) :
        LoginRepository<T> {

    /**
     * The capacity of 3 matches the three entries put into the map; state is the OAuth state
     * stored in the session, and scope is the same string refreshToken sends.
     */
    override suspend fun exchangeAuthCode(authCode: String): Response<LoginDetails> {
        val sessionManager = LoginDependencies.getNetworkUtil() as LoginSessionManager
        return service.fetchToken(HashMap<String, String>(3).apply {
            put("code", authCode)
            put("state", sessionManager.getOauthState())
            put("scope", "offline openid")
        })
    }

    /**
     * Identical to fetchUrl: both issue a GET to the URL passed in, which Retrofit uses in place
     * of the base URL when it is absolute.
     */
    override suspend fun fetchRedirect(url: String): Response<ResponseBody> {
        return service.fetchUrl(url)
    }

    /**
     * The password property of LoginData is sent as the otp form field, with type "verify".
     */
    override suspend fun verifyEmailOtp(loginData: LoginData): Response<RedirectResponse?> {
        return service.verifyEmailOtp(loginData.email, loginData.password, (LoginDependencies.getNetworkUtil() as LoginSessionManager).getLoginChallenge(), "verify")
    }

    override suspend fun fetchUrl(url: String): Response<ResponseBody> {
        return service.fetchUrl(url)
    }

    override suspend fun signUpWithEmail(signUpData: SignUpWithOtpData): Response<LoginDetails?> {
        return service.signUpEmail(signUpData.email, signUpData.name, (LoginDependencies.getNetworkUtil() as LoginSessionManager).getLoginChallenge(), "signup")
    }

    override suspend fun createUser(createUserRequest: CreateUserRequest): Response<LoginOTPVerificationResponse> {
        return service.createUser(createUserRequest.hash, createUserRequest.name,
                createUserRequest.email, createUserRequest.isWhatsAppConsentGiven,
                (LoginDependencies.getNetworkUtil() as LoginSessionManager).getLoginChallenge(), "create_user")
    }

    override suspend fun logout(): Response<BaseResponse2?> {
        return service.logout()
    }

    override suspend fun migrateUser(): Response<RedirectResponse> {
        return service.migrateLogin((LoginDependencies.getNetworkUtil() as LoginSessionManager).getLoginChallenge())
    }

    override suspend fun sendPhoneOtp(sendOTPRequest: SendOtpRequest): Response<OtpStatusResponse> {
    // A null verificationType or otpMessageUuid becomes an empty string, so those form fields are
    // always sent.
    return service.requestPhoneOtp(sendOTPRequest.phone, sendOTPRequest.countryId, (LoginDependencies.getNetworkUtil() as LoginSessionManager ).getLoginChallenge(),
            "initiate", sendOTPRequest.verificationType?:"", sendOTPRequest.packageName, sendOTPRequest.otpMessageUuid?:"")
    }

    override suspend fun refreshToken(): Response<OauthTokenResponse?> {
        // The only call here that sends the callback URL, and it sends no login challenge.
        return service.refreshToken("offline openid", OauthUrls.callbackUrl)
    }

    /**
     * The email goes into the service's hash field and is posted to login/phone with type
     * "send_login_link".
     */
    override suspend fun sendLoginLink(email: String): Response<OtpResponse> {
        return service.sendLoginLink(email, (LoginDependencies.getNetworkUtil() as LoginSessionManager).getLoginChallenge(), "send_login_link")
    }

    override suspend fun initiateEmailLogin(otpData: OtpData): Response<OtpResponse> {
        return service.initiateEmailLogin(otpData.email, (LoginDependencies.getNetworkUtil() as LoginSessionManager).getLoginChallenge(), "initiate")
    }

    override suspend fun verifyOtpLink(hash: String, otp: String):
            Response<LoginOTPVerificationResponse?> {
        // Posts to the same login/phone path as verifyPhoneNumberOtp; the two are told apart by
        // type "verify_otp_link" and by sending a hash instead of a number.
        return service.verifyPhoneOtp(hash, otp, (LoginDependencies.getNetworkUtil() as LoginSessionManager).getLoginChallenge(), "verify_otp_link")
    }

    override suspend fun giveConsent(cc: String): Response<RedirectResponse?> {
        return service.giveConsent(cc)
    }

    override suspend fun authorize(params: HashMap<String, String>): Response<ResponseBody?> {
        return service.authorize(params)
    }

    override suspend fun verifyPhoneNumberOtp(
            otp: String,
            phone: String,
            countryId: String
    ): Response<T?> {
        // The service takes phone before otp, the reverse of this method's parameter order, so the
        // arguments are reordered here.
        return service.verifyPhoneNumberOtp(phone, otp, countryId, (LoginDependencies.getNetworkUtil() as LoginSessionManager).getLoginChallenge(), "verify")
    }

    override suspend fun loginWithGoogle(googleAuthData: GoogleAuthData): Response<RedirectResponse?> {
        // The verified flag of the Google payload is sent as use_android_client.
        return service.googleLogin(googleAuthData.idToken, (LoginDependencies.getNetworkUtil() as LoginSessionManager).getLoginChallenge(), googleAuthData.verified, "social")
    }

    override suspend fun loginWithFacebook(facebookAuthData: FacebookAuthData): Response<RedirectResponse?> {
        return service.facebookLogin(facebookAuthData.accessToken, (LoginDependencies.getNetworkUtil() as LoginSessionManager).getLoginChallenge(), "social")
    }

    override suspend fun linkSocialAccount(token: String, facebookAuthData: FacebookAuthData?, googleAuthData: GoogleAuthData?):
            Response<RedirectResponse> {
        // Sends whichever social token is present and an empty string for the other, and a missing
        // Google payload sends use_android_client as false. For example, linking with only
        // Facebook posts id_token "" and fb_token set to the Facebook access token.
        return service.linkSocialAccount(token, googleAuthData?.idToken
                ?:"", facebookAuthData?.accessToken
                ?:"", (LoginDependencies.getNetworkUtil() as LoginSessionManager).getLoginChallenge(), googleAuthData?.verified
                ?:false, "link")
    }
}

/*
 * Declares the suspend network operations of the login flow. Each one returns the raw Retrofit
 * Response, so callers inspect the status and the error body themselves. The type parameter T sets
 * only the body type of verifyPhoneNumberOtp; the other calls use concrete response models.
 */
package login.flow

import app.auth.social.FacebookAuthData
import app.auth.social.GoogleAuthData
import app.login.model.BaseResponse2
import app.login.model.CreateUserRequest
import app.login.model.OauthTokenResponse
import app.login.model.OtpData
import app.login.model.OtpResponse
import app.login.model.OtpStatusResponse
import app.login.model.RedirectResponse
import app.login.model.SendOtpRequest
import app.login.model.SignUpWithOtpData
import com.zomato.loginkit.model.LoginData
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import okhttp3.ResponseBody
import retrofit2.Response

interface LoginRepository<T : LoginOTPVerificationResponse> {
    /**
     * Trades an OAuth authorization code for LoginDetails.
     */
    suspend fun exchangeAuthCode(authCode: String): Response<LoginDetails>

    suspend fun fetchRedirect(url: String): Response<ResponseBody>

    suspend fun verifyEmailOtp(loginData: LoginData): Response<RedirectResponse?>

    suspend fun fetchUrl(url: String): Response<ResponseBody>

    suspend fun signUpWithEmail(signUpData: SignUpWithOtpData): Response<LoginDetails?>

    suspend fun createUser(createUserRequest: CreateUserRequest): Response<LoginOTPVerificationResponse>

    suspend fun logout(): Response<BaseResponse2?>

    suspend fun migrateUser(): Response<RedirectResponse>

    suspend fun sendPhoneOtp(sendOTPRequest: SendOtpRequest): Response<OtpStatusResponse>

    suspend fun refreshToken(): Response<OauthTokenResponse?>

    suspend fun sendLoginLink(email: String): Response<OtpResponse>

    suspend fun initiateEmailLogin(otpData: OtpData): Response<OtpResponse>

    /**
     * Identifies the target by a hash instead of by a phone number and country, which is how it
     * differs from verifyPhoneNumberOtp.
     */
    suspend fun verifyOtpLink(hash: String, otp: String): Response<LoginOTPVerificationResponse?>

    suspend fun giveConsent(cc: String): Response<RedirectResponse?>

    /**
     * The implementation sends every entry of the map as a query parameter of the authorize
     * request.
     */
    suspend fun authorize(params: HashMap<String, String>): Response<ResponseBody?>

    suspend fun verifyPhoneNumberOtp(
            otp: String,
            phone: String,
            countryId: String
    ): Response<T?>

    suspend fun loginWithGoogle(googleAuthData: GoogleAuthData): Response<RedirectResponse?>

    suspend fun loginWithFacebook(facebookAuthData: FacebookAuthData): Response<RedirectResponse?>

    /**
     * Either social payload may be null; the implementation sends an empty token for whichever one
     * is missing.
     */
    suspend fun linkSocialAccount(token: String, facebookAuthData: FacebookAuthData?, googleAuthData: GoogleAuthData?):
            Response<RedirectResponse>
}

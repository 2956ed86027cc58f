/*
 * Declares the Retrofit endpoints of the login flow; Retrofit generates the implementation from
 * the annotations and resolves the paths against the base URL of the instance it is created from.
 * Several calls share one path, login/phone or login/email, and the form field "type" tells them
 * apart. Each call is a suspend function that returns Response, so HTTP error statuses arrive as
 * unsuccessful responses rather than as exceptions.
 */
package login.flow

import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import app.login.model.BaseResponse2
import app.login.model.OauthTokenResponse
import app.login.model.OtpResponse
import app.login.model.OtpStatusResponse
import app.login.model.RedirectResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface LoginService {
    /**
     * QueryMap appends each map entry as a query parameter.
     */
    @GET("oauth2/auth")
    suspend fun authorize(@QueryMap params: Map<String, String>): Response<ResponseBody?>

    @FormUrlEncoded
    @POST("login/facebook")
    suspend fun facebookLogin(
            @Field("token") token: String,
            @Field("lc") lc: String,
            @Field("type") type: String,
    ): Response<RedirectResponse?>

    /**
     * Posts to login/phone, the same path as the phone OTP calls; LoginRepositoryImpl fills the
     * hash field with an email.
     */
    @FormUrlEncoded
    @POST("login/phone")
    suspend fun sendLoginLink(
            @Field("hash") hash: String,
            @Field("lc") lc: String,
            @Field("type") type: String,
    ): Response<OtpResponse>

    @GET
    suspend fun fetchUrl(@Url url: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("login/google")
    suspend fun googleLogin(
            @Field("id_token") idToken: String,
            @Field("lc") lc: String,
            @Field("use_android_client") useAndroidClient: Boolean,
            @Field("type") type: String,
    ): Response<RedirectResponse?>

    /**
     * Takes country_id as an Int, while verifyPhoneNumberOtp sends it as a String.
     */
    @FormUrlEncoded
    @POST("login/phone")
    suspend fun requestPhoneOtp(
            @Field("number") number: String,
            @Field("country_id") country_id: Int,
            @Field("lc") loginChallenge: String,
            @Field("type") type: String,
            @Field("verification_type") verificationType: String,
            @Field("package_name") signature: String,
            @Field("message_uuid") uuid: String,
    ): Response<OtpStatusResponse>

    @FormUrlEncoded
    @POST("login/email")
    suspend fun initiateEmailLogin(
            @Field("email") email: String,
            @Field("lc") loginChallenge: String,
            @Field("type") type: String,
    ): Response<OtpResponse>

    @FormUrlEncoded
    @POST("consent")
    suspend fun giveConsent(@Field("cc") cc: String): Response<RedirectResponse?>

    @FormUrlEncoded
    @POST("login/phone")
    suspend fun verifyPhoneOtp(
            @Field("hash") hash: String,
            @Field("otp") otp: String,
            @Field("lc") lc: String,
            @Field("type") type: String,
    ): Response<LoginOTPVerificationResponse?>

    @FormUrlEncoded
    @POST("login/phone")
    suspend fun <T> verifyPhoneNumberOtp(
            @Field("number") phone: String,
            @Field("otp") otp: String,
            @Field("country_id") countryId: String,
            @Field("lc") loginChallenge: String,
            @Field("type") type: String,
    ): Response<T>

    @FormUrlEncoded
    @POST("login/email")
    suspend fun verifyEmailOtp(
            @Field("email") email: String,
            @Field("otp") otp: String,
            @Field("lc") lc: String,
            @Field("type") type: String,
    ): Response<RedirectResponse?>

    @FormUrlEncoded
    @POST("login/email")
    suspend fun signUpEmail(
            @Field("email") email: String,
            @Field("name") name: String,
            @Field("lc") lc: String,
            @Field("type") type: String,
    ): Response<LoginDetails?>

    @FormUrlEncoded
    @POST("login/phone")
    suspend fun createUser(
            @Field("hash") hash: String,
            @Field("name") name: String,
            @Field("email") email: String,
            @Field("whatsapp_consent_given") isWhatsAppConsentGiven: Boolean?,
            @Field("lc") lc: String,
            @Field("type") type: String,
    ): Response<LoginOTPVerificationResponse>

    /**
     * Unlike the login calls, it sends no lc field.
     */
    @FormUrlEncoded
    @POST("token/refresh")
    suspend fun refreshToken(
            @Field("scope") scope: String,
            @Field("rurl") redirectUrl: String,
    ): Response<OauthTokenResponse?>

    /**
     * The only call that passes the login challenge as a query parameter instead of a form field.
     */
    @GET("login/migrate")
    suspend fun migrateLogin(@Query("lc") loginChallenge: String): Response<RedirectResponse>

    /**
     * Has no body parameter and no FormUrlEncoded, so the POST carries no fields.
     */
    @POST("signout")
    suspend fun logout(): Response<BaseResponse2?>

    /**
     * Each map entry becomes a form field; LoginRepositoryImpl.exchangeAuthCode supplies code,
     * state and scope.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun fetchToken(@FieldMap params: Map<String, String>): Response<LoginDetails>


    /**
     * Another login/phone post, with type "link": hash identifies the account, and id_token and
     * fb_token carry the Google and Facebook credentials.
     */
    @FormUrlEncoded
    @POST("login/phone")
    suspend fun linkSocialAccount(
            @Field("hash") hash: String, @Field("id_token") idToken: String,
            @Field("fb_token") fbToken: String, @Field("lc") loginChallenge: String,
            @Field("use_android_client") useAndroidClient: Boolean, @Field("type") type: String): Response<RedirectResponse>
}

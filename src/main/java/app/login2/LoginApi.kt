/*
 * Declares the Retrofit endpoints for the login flow: loading the page config, guest login, email
 * token, linking an account, signup, login mail, user creation, OTP checks, phone initiation, and
 * Facebook or Google auth. Each call is built from @Field values sent as a form-encoded body, plus
 * a map added to the URL query. No request is made until the returned Call is executed or
 * enqueued.
 */
package app.login2

import com.application.zomato.login.AllowedLoginsResponse
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import app.login.model.OtpResponse
import app.login.model.OtpStatusResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit builds an implementation from these annotations. The class-level callbacks in this
 * package each handle one of the response types declared here.
 */
interface LoginApi {
    /** The login page's configuration: which sign-in methods to offer, texts and page configs. */
    @GET("allowed_logins.json")
    fun getAllowedLogins(@QueryMap params: Map<String, String>): Call<AllowedLoginsResponse>

    /**
     * This endpoint sends only query parameters and no form body. Its Call is declared nullable,
     * so callers must handle null.
     */
    @POST("guest_login.json")
    fun guestLogin(@QueryMap params: Map<String, String>?): Call<ResponseWrapper>?

    @FormUrlEncoded
    @POST("auth/token")
    fun authToken(@Field("email") email: String, @QueryMap params: Map<String, String>?): Call<OtpResponse>?

    @FormUrlEncoded
    @POST("user_login/link")
    fun linkUser(
        @Field("hash") hash: String,
        @Field("fb_token") fbToken: String,
        @Field("fb_permission") fbPermission: String,
        @Field("id_token") idToken: String,
        @Field("use_android_client") useAndroidClient: Boolean,
        @QueryMap params: Map<String, String>
    ): Call<LoginOTPVerificationResponse>

    /**
     * The email and name go in the form body, and any extra values go in the query map.
     */
    @FormUrlEncoded
    @POST("signup.json")
    fun signUp(
        @Field("email") email: String,
        @Field("name") name: String,
        @QueryMap params: Map<String, String>
    ): Call<LoginDetails.Container>

    /**
     * Despite its name, the headers map goes into the URL query, not into HTTP headers. The same
     * holds for every map named headers here.
     */
    @FormUrlEncoded
    @POST("user_login/send_login_mail")
    fun sendLoginMail(@Field("hash") hash: String, @QueryMap headers: Map<String, String>?): Call<OtpResponse>

    /**
     * Retrofit leaves out a form field whose value is null, so a null whatsappConsentGiven sends
     * no consent field at all.
     */
    @FormUrlEncoded
    @POST("user_login/create_user")
    fun createUser(
        @Field("hash") hash: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("whatsapp_consent_given") whatsappConsentGiven: Boolean?,
        @QueryMap headers: Map<String, String>?
    ): Call<LoginOTPVerificationResponse>

    /**
     * Sends the hash together with the entered token. The response type is the one
     * OtpVerificationCallback handles.
     */
    @FormUrlEncoded
    @POST("user_login/verify_otp")
    fun verifyOtp(
        @Field("hash") hash: String,
        @Field("token") token: String,
        @QueryMap headers: Map<String, String>?
    ): Call<LoginOTPVerificationResponse>

    @FormUrlEncoded
    @POST("auth")
    fun authEmail(
        @Field("email") email: String,
        @Field("otp") otp: String,
        @QueryMap headers: Map<String, String>?
    ): Call<LoginDetails.Container>

    /**
     * The response type is the one PhoneVerificationCallback handles. It reports a sent OTP or an
     * error.
     */
    @FormUrlEncoded
    @POST("user_login/initiate")
    fun initiateLogin(
        @Field("phone") phone: String,
        @Field("country_id") countryId: Int,
        @Field("package_name") packageName: String,
        @Field("verification_type") verificationType: String,
        @QueryMap params: Map<String, String>
    ): Call<OtpStatusResponse>

    /**
     * Returns the same response type as getAllowedLogins, but from a different endpoint, and its
     * map may be null.
     */
    @GET("get_login_configs.json")
    fun getLoginConfigs(@QueryMap params: Map<String, String>?): Call<AllowedLoginsResponse>

    /**
     * The isFacebook flag is fixed in the relative path. Retrofit adds the query-map entries after
     * it.
     */
    @FormUrlEncoded
    @POST("auth.json?isFacebook=true")
    fun authFacebook(
        @Field("fb_token") fbToken: String,
        @Field("fb_permission") fbPermission: String,
        @QueryMap params: Map<String, String>
    ): Call<LoginDetails.Container>

    /**
     * Works like authFacebook, but the path fixes isGoogle and the body carries the Google id
     * token.
     */
    @FormUrlEncoded
    @POST("auth.json?isGoogle=true")
    fun authGoogle(
        @Field("id_token") idToken: String,
        @Field("use_android_client") useAndroidClient: Boolean,
        @QueryMap params: Map<String, String>
    ): Call<LoginDetails.Container>
}

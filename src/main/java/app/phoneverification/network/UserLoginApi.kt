/*
 * Declares the form-encoded login-by-OTP calls on relative paths of the Retrofit base URL:
 * initiate sends a code and verify checks it. tokenParamsMap is sent as query parameters, and the
 * phone and country values are sent as form fields.
 */
package app.phoneverification.network

import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import app.verification.model.BaseVerificationResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface UserLoginApi {
    @FormUrlEncoded
    @POST("user_login/initiate")
    suspend fun initiateUserLogin(
        @QueryMap tokenParamsMap: Map<String, String>,
        @Field("phone") phone: String,
        @Field("country_id") countryId: String,
        @Field("package_name") packageName: String,
        @Field("verification_type") verificationType: String,
        @Field("message_uuid") messageUuid: String?
    ): Response<BaseVerificationResponse>

    /**
     * Sends the same fields as the mobile verify call, but parses the reply into
     * LoginOTPVerificationUserDetailResponse rather than BaseVerificationResponse.
     */
    @FormUrlEncoded
    @POST("user_login/verify")
    suspend fun verifyUserLogin(
        @QueryMap tokenParamsMap: Map<String, String>,
        @Field("code") code: String,
        @Field("phone") phone: String,
        @Field("country_id") countryId: String
    ): Response<LoginOTPVerificationUserDetailResponse>
}

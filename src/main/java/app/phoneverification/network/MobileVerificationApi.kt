/*
 * Declares the form-encoded, two-step mobile verification calls against relative paths on the
 * Retrofit base URL: initiate sends a code to the phone and verify checks it. tokenParamsMap goes
 * into the query string, while the other values go into the form body.
 */
package app.phoneverification.network

import app.verification.model.BaseVerificationResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MobileVerificationApi {

    /**
     * messageUUID is nullable because Retrofit leaves out a form field whose value is null, so
     * message_uuid is only sent when one is known.
     */
    @FormUrlEncoded
    @POST("user_mobile/initiate")
    suspend fun initiateMobileVerification(
        @QueryMap tokenParamsMap: Map<String,String>,
        @Field("phone") phone: String,
        @Field("country_id") countryId: String,
        @Field("package_name") packageName: String,
        @Field("verification_type") verificationType: String,
        @Field("message_uuid") messageUUID: String?
    ): Response<BaseVerificationResponse>

    @FormUrlEncoded
    @POST("user_mobile/verify")
    suspend fun verifyMobileVerification(
        @QueryMap tokenParamsMap: Map<String,String>,
        @Field("code") otp: String,
        @Field("phone") phone: String,
        @Field("country_id") countryId: String
    ): Response<BaseVerificationResponse>
}

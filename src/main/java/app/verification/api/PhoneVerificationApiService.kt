/*
 * Declares Retrofit suspend endpoints for phone verification. All three POST form-encoded bodies.
 * verifyPhone sends type, phone, country, res_id and package name, and checkPhoneVerification
 * sends a verification code with a request id. Each reply is parsed into a holder whose "response"
 * key carries the model.
 */
package app.verification.api

import app.verification.model.CallAttemptsResponse
import app.verification.model.CheckPhoneVerificationResponse
import app.verification.model.VerifyPhoneResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface PhoneVerificationApiService {
    @POST(value = "order/number_verification/check_phone_verification.json")
    @FormUrlEncoded
    suspend fun checkPhoneVerification(@Field(value = "verification_code") verificationCode: String?, @Field(value = "request_id") requestId: String?, @QueryMap map: Map<String?, String?>?): Response<CheckPhoneVerificationResponse.Companion.ResponseHolder>?

    @POST(value = "edituser.json")
    @FormUrlEncoded
    suspend fun editUser(@Field(value = "name") name: String?): Response<CallAttemptsResponse.Companion.ResponseHolder>?

    @POST(value = "order/number_verification/verify_phone.json")
    @FormUrlEncoded
    suspend fun verifyPhone(
        @Field(value = "verification_type") verificationType: String?,
        @Field(value = "phone") phone: String?,
        @Field(value = "country_id") countryId: String?,
        @Field(value = "res_id") resId: String?,
        @Field(value = "package_name") packageName: String?,
        @QueryMap map: Map<String?, String?>?
    ): Response<VerifyPhoneResponse.Companion.ResponseHolder>?
}

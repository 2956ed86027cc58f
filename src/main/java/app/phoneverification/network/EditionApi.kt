/*
 * Declares Retrofit suspend endpoints for the edition OTP and verification flow. Each one posts to
 * a full URL that the caller passes through @Url, so no path is fixed here. The OTP calls
 * (request, resend, check) share EditionOTPRequestModel and parse EditionOTPResponse. The
 * verification calls take EditionVerificationRequestModel and return a raw JsonElement for the
 * caller to read. Replies come wrapped in Response, so HTTP error statuses are returned instead of
 * thrown.
 */
package app.phoneverification.network

import com.application.zomato.phoneverification.network.EditionOTPResponse
import com.application.zomato.phoneverification.network.EditionVerificationRequestModel
import com.zomato.library.edition.misc.models.EditionOTPRequestModel
import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.RequestBody

/**
 * Interface used by retrofit2.
 **/
interface EditionApi {

    @POST
    suspend fun requestEditionOtp(
        @retrofit2.http.Url url: String,
        @Body model: EditionOTPRequestModel
    ): Response<EditionOTPResponse>

    /**
     * Takes a prebuilt OkHttp RequestBody, so the caller picks the encoding and content type
     * rather than the Gson converter.
     */
    @POST
    suspend fun postEditionRequest(
        @retrofit2.http.Url url: String,
        @Body request: RequestBody
    ): Response<JsonElement>

    @POST
    suspend fun resendEditionOtp(
        @retrofit2.http.Url url: String,
        @Body model: EditionOTPRequestModel
    ): Response<EditionOTPResponse>

    @POST
    suspend fun submitEditionVerification(
        @retrofit2.http.Url url: String,
        @Body model: EditionVerificationRequestModel
    ): Response<JsonElement>

    @POST
    suspend fun confirmEditionVerification(
        @retrofit2.http.Url url: String,
        @Body model: EditionVerificationRequestModel
    ): Response<JsonElement>

    @POST
    suspend fun checkEditionOtp(
        @retrofit2.http.Url url: String,
        @Body model: EditionOTPRequestModel
    ): Response<EditionOTPResponse>

    @POST
    suspend fun verifyEditionRequest(
        @retrofit2.http.Url url: String,
        @Body request: EditionVerificationRequestModel
    ): Response<JsonElement>
}

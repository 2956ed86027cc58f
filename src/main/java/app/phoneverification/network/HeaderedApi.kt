/*
 * Declares two Retrofit suspend POSTs with identical signatures. Each sends a Gson JsonObject body
 * to a caller-supplied URL, adds per-call headers from paramsMap and parses the reply as
 * BaseVerificationResponse.
 */
package app.phoneverification.network

import app.verification.model.BaseVerificationResponse
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Interface used by retrofit2.
 **/
interface HeaderedApi {

    @POST
    suspend fun submitWithHeaders(
        @retrofit2.http.Url url: String,
        @Body body: JsonObject,
        @HeaderMap paramsMap: Map<String, String>
    ): Response<BaseVerificationResponse>

    @POST
    suspend fun sendWithHeaders(
        @retrofit2.http.Url url: String,
        @Body body: JsonObject,
        @HeaderMap paramsMap: Map<String, String>
    ): Response<BaseVerificationResponse>
}

/*
 * Declares Retrofit suspend endpoints for support tokens. One fetches an access token with the SDK
 * version sent as a request header. The other fetches a payload token, with every map entry sent
 * as a query parameter.
 */
package app.support.api

import com.library.zomato.chat.models.GetAccessTokenResponse
import com.library.zomato.chat.models.GetPayloadTokenResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap
import java.util.HashMap

interface SupportApiService {

    @GET("support/get_token")
    suspend fun getAccessToken(@Header("X-Unified-Support-Sdk-Version") sdkVersion: String): Response<GetAccessTokenResponse>

    @GET("support/get_payload_token")
    suspend fun getPayloadToken(@QueryMap params: HashMap<String, String>): Response<GetPayloadTokenResponse>
}

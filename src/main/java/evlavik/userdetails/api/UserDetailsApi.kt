/*
 * Retrofit endpoints for the user details form. One GETs the details from a given URL with query
 * parameters and headers. The other POSTs entered values as a JSON body. Both return the raw
 * Response for the caller to inspect.
 */
package evlavik.userdetails.api

import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsResponseContainer
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsSubmitResponseContainer
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import com.google.gson.JsonObject

interface UserDetailsApi {
    @POST
    suspend fun submitUserDetails(
            @Body body: JsonObject,
            @Url url: String ,
            @HeaderMap headers: Map<String, String>
    ): Response<EvlaVikUserDetailsSubmitResponseContainer>

    @GET
    suspend fun fetchUserDetails(
            @Url url: String ,
            @QueryMap addCommonParams: Map<String, String>,
            @HeaderMap headers: Map<String, String>
    ): Response<EvlaVikUserDetailsResponseContainer>

}

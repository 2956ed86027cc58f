package evlavik.userdetails.api

import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsResponseContainer
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsSubmitResponseContainer
import eb.Response
import eb.f0.Body
import eb.f0.GET
import eb.f0.HeaderMap
import eb.f0.POST
import eb.f0.QueryMap
import eb.f0.Url
import f.k.d.r

interface UserDetailsApi {
    @POST
    suspend fun submitUserDetails(
            @Body body: r,
            @Url url: String ,
            @HeaderMap headers: Map<String, String>
    ): Response<EvlaVikUserDetailsSubmitResponseContainer>

    /**
     * Fetch sends addCommonParams as query-string parameters and adds the headers on each call.
     */
    @GET
    suspend fun fetchUserDetails(
            @Url url: String ,
            @QueryMap addCommonParams: Map<String, String>,
            @HeaderMap headers: Map<String, String>
    ): Response<EvlaVikUserDetailsResponseContainer>

}

package chat.support.network

import com.zomato.chatsdk.chatcorekit.network.response.LocationImageResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Map image of a shared location, for the chat's location bubble.
 */
interface LocationApi {
    @GET("user/users/location")
    suspend fun getLocationImage(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("conversation_id") conversationId: String
    ): Response<LocationImageResponse>
}

/*
 * Retrofit endpoint that POSTs a parameter map to a caller-supplied URL and parses a nullable
 * stories response.
 */
package app.aldanor

import app.http.NetworkConfig
import com.library.zomato.ordering.aldaNor.data.AldaNorAPIData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AldaNorApi {

    companion object CONSTANTS {

        /**
         * Computed once, when the companion is first used.
         */
        val STORIES_URL =
            NetworkConfig.getServer("Zomato") +
                "order/stories"
    }

    @POST
    suspend fun fetchStoriesData(
        @Url url: String,
        @Body params: HashMap<String, Any>
    ): AldaNorAPIData?
}

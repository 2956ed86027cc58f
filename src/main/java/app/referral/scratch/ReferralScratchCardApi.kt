/*
 * Retrofit interface with suspend endpoints that list scratch cards, fetch one card's details and
 * post gamification rewards. Every call also takes a map of query parameters that is added to the
 * URL.
 */
package app.referral.scratch

import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDataWrapper
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import java.util.HashMap

interface ReferralScratchCardApi {
    /**
     * With a bare return type, Retrofit throws on a non-2xx reply instead of returning it.
     */
    @GET("scratchcard/all")
    suspend fun fetchAllScratchCards(@QueryMap queryParams: HashMap<String, String>): ReferralScratchCardDataWrapper

    /**
     * The id argument is substituted into the {id} path segment.
     */
    @GET("scratchcard/details/{id}")
    suspend fun fetchScratchCardDetails(
        @Path("id") id: Int,
        @QueryMap queryParams: HashMap<String, String>
    ): DetailedScratchCardData.Container

    /**
     * Unlike the two fetches, this call returns its wrapper inside Response rather than bare.
     */
    @POST("order/gamification_rewards")
    suspend fun postGamificationRewards(
        @Body body: HashMap<String, Any>,
        @QueryMap queryParams: HashMap<String, String>
    ): Response<ReferralScratchCardDataWrapper>

    companion object {
        const val DEFAULT_ID: Int = 0
    }
}

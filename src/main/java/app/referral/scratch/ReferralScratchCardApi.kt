package app.referral.scratch

import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDataWrapper
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import retrofit2.Response as y
import retrofit2.http.Body as a
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o
import retrofit2.http.Path as s
import retrofit2.http.QueryMap as u
import java.util.HashMap

/**
 * Every call takes a query-parameter map alongside its path or body.
 */
interface ReferralScratchCardApi {
    @f_2("scratchcard/all")
    suspend fun fetchAllScratchCards(@u queryParams: HashMap<String, String>): ReferralScratchCardDataWrapper

    @f_2("scratchcard/details/{id}")
    suspend fun fetchScratchCardDetails(
        @s("id") id: Int,
        @u queryParams: HashMap<String, String>
    ): DetailedScratchCardData.Container

    /**
     * Unlike the two fetches, this call returns its wrapper inside y rather than bare.
     */
    @o("order/gamification_rewards")
    suspend fun postGamificationRewards(
        @a body: HashMap<String, Any>,
        @u queryParams: HashMap<String, String>
    ): y<ReferralScratchCardDataWrapper>

    companion object {
        const val DEFAULT_ID: Int = 0
    }
}

/*
 * Passes each leaderboard page request unchanged to the Retrofit service.
 */
package app.leaderboard.data

import com.library.zomato.ordering.leaderboard.repo.LeaderBoardAPIResponse
import retrofit2.Call

/**
 * Leaderboard pages straight from the API service.
 */
class LeaderBoardRepository(private val service: LeaderBoardService) : LeaderBoardDataSource {

    /**
     * The returned call has not run yet; the caller executes or enqueues it.
     */
    override fun fetchLeaderBoard(url: String, postBackParams: String?, commonParams: Map<String, String>): Call<LeaderBoardAPIResponse?> =
        service.fetchLeaderBoard(url, postBackParams, commonParams)
}

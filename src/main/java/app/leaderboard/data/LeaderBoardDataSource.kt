package app.leaderboard.data

import com.library.zomato.ordering.leaderboard.repo.LeaderBoardAPIResponse
import retrofit2.Call

/**
 * Where the leaderboard view model gets its pages from.
 */
interface LeaderBoardDataSource {

    /**
     * A call for the page at [url]; [postBackParams] is the cursor of the previous page (null or
     * empty for the first page).
     */
    fun fetchLeaderBoard(url: String, postBackParams: String?, commonParams: Map<String, String>): Call<LeaderBoardAPIResponse?>
}

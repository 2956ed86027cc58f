package app.leaderboard.data

import com.library.zomato.ordering.leaderboard.repo.LeaderBoardAPIResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The leaderboard page API: the full page url is given by the caller, the paging cursor goes in
 * the form body and the common client params in the query.
 */
interface LeaderBoardService {

    @FormUrlEncoded
    @POST
    fun fetchLeaderBoard(
        @Url url: String,
        @Field("postback_params") postBackParams: String?,
        @QueryMap queryMap: Map<String, String>
    ): Call<LeaderBoardAPIResponse?>
}

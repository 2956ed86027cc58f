/*
 * Retrofit endpoints for the review screen; each returns an unexecuted Call that the caller must
 * enqueue or execute.
 */
package review.network

import com.zomato.library.mediakit.reviews.api.model.PostRatingResponseData
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ReviewApi {
    /**
     * The caller passes the full URL, and only "query" is appended to it.
     */
    @GET
    fun searchTags(@Url url: String, @Query("query") query: String): Call<ReviewSectionItem>

    /**
     * Each experienceMap entry becomes an extra query pair beside res_id, rating and experience.
     */
    @GET("rating/landing_page")
    fun postRating(@Query("res_id") resId: Int, @Query("rating") rating: Int, @Query("experience") experience: String, @QueryMap experienceMap: Map<String, String>): Call<PostRatingResponseData>
}

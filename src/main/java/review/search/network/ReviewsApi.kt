/*
 * Retrofit interface for a review search on one restaurant. res_id and the queryMap entries go in
 * the URL, while filters, postback_params and the fields map go in the form body.
 */
package review.search.network

import com.library.zomato.ordering.data.ReviewApiResponseModel
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ReviewsApi {
    /**
     * Retrofit requires FormUrlEncoded for the Field and FieldMap parameters to be used.
     */
    @FormUrlEncoded
    @POST("search/reviews.json")
    fun searchReviews(@Query("res_id") restaurantId: Int, @Field("filters") filters: String?, @Field("postback_params") postbackParams: String?, @FieldMap fields: Map<String, String>?, @QueryMap queryMap: Map<String, String>?): Call<ReviewApiResponseModel>
}

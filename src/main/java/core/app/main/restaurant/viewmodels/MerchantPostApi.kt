package core.app.main.restaurant.viewmodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.ZMerchantPost
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** A restaurant's posts, and one post of it by its id and type (the post pages' extras). */
interface MerchantPostApi {
    @GET("restaurant/posts")
    fun fetchPosts(@Query("res_id") resId: Int): Call<MerchantPostsResponse>

    @GET("restaurant/post")
    fun fetchPost(@Query("res_id") resId: Int, @Query("post_id") postId: String?, @Query("post_type") postType: String?): Call<MerchantPostsResponse>
}

/** The answer of [MerchantPostApi]: the restaurant, and its posts or the one post asked for. */
class MerchantPostsResponse {
    @Expose
    @SerializedName("restaurant")
    var restaurant: RestaurantCompact? = null

    @Expose
    @SerializedName("posts")
    var posts: List<ZMerchantPost>? = null

    @Expose
    @SerializedName("post")
    var post: ZMerchantPost? = null
}

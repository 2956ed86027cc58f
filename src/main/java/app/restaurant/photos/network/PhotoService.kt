package app.restaurant.photos.network

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The restaurant photo api: one photo's details, and a restaurant's photos a page at a time. */
interface PhotoService {

    /** The details (url, size ...) of photo [photoId] as seen by user [uid]; [type] picks the sizes ("both"). */
    @GET("photo_details.json")
    fun getPhotoDetails(
        @Query("photo_id") photoId: String?,
        @Query("uid") uid: Int,
        @Query("type") type: String?,
        @QueryMap params: Map<String, String>
    ): Call<ZPhotoDetails>

    /** [count] photos of restaurant [resId] from [start] on; [resType] is the restaurant's kind. */
    @GET("restaurant_photos.json")
    fun getRestaurantPhotos(
        @Query("res_id") resId: Int,
        @Query("start") start: Int,
        @Query("count") count: Int,
        @Query("res_type") resType: String?
    ): Call<PhotoListResponse>
}

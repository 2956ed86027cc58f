package app.restaurant.photos.network

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches [count] photos of restaurant [resId] from photo [start] on and hands them to
 * [onPhotosLoaded] with that offset and the restaurant's photo total; a failed fetch hands
 * nothing.
 */
abstract class PhotoListLoader(
    private val resId: Int,
    private val start: Int,
    private val count: Int,
    private val resType: String?
) {
    abstract fun onPhotosLoaded(photos: ArrayList<ZPhotoDetails>, offset: Int, total: Int)

    fun load() {
        if (count <= 0) return
        RetrofitHelper.createZomatoService(PhotoService::class.java)
            .getRestaurantPhotos(resId, start, count, resType)
            .enqueue(object : Callback<PhotoListResponse> {
                override fun onResponse(call: Call<PhotoListResponse>, response: Response<PhotoListResponse>) {
                    val body = response.body() ?: return
                    onPhotosLoaded(body.photos ?: ArrayList(), start, body.totalCount)
                }

                override fun onFailure(call: Call<PhotoListResponse>, t: Throwable) = Unit
            })
    }
}

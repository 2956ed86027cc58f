package app.restaurant.photos.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.Serializable

/** A page of a restaurant's photos and how many the restaurant has in all. */
class PhotoListResponse : Serializable {
    @SerializedName("photos")
    @Expose
    var photos: ArrayList<ZPhotoDetails>? = null

    @SerializedName("total_count")
    @Expose
    var totalCount: Int = 0
}

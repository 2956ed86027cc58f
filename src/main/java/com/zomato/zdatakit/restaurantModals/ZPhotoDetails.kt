package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ScaleType
import java.io.Serializable

/** A photo of a restaurant or review, as shown in the photo gallery. */
open class ZPhotoDetails : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("thumb_url")
    var thumbUrl: String? = null

    @SerializedName("height")
    var photoHeight: Int = 0

    @SerializedName("width")
    var photoWidth: Int = 0

    /** How the photo is scaled in a carousel; set by the app, not sent by the server. */
    @JvmField
    var scaleType: ScaleType? = null

    /** Whether the carousel has loaded this photo's thumbnail. */
    var thumbLoaded: Boolean = false

    /** Whether the photo is known to exist (set before it is handed to the gallery). */
    var exists: Boolean = false

    /** The restaurant the photo belongs to. */
    @SerializedName("restaurant")
    var restaurant: RestaurantCompact = RestaurantCompact()

    @SerializedName("caption")
    var caption: String? = null

    /** When the photo was taken or sent (seconds). */
    @SerializedName("timestamp")
    var timestamp: Long = 0

    /** The photo counts after an upload: the user's, and the restaurant's own and its users'. */
    var userPhotosCount: Int = 0
    var restZomatoPhotosCount: Int = 0
    var restUserPhotosCount: Int = 0

    /** Whether this upload made the user a new expert (contributor), with its title and collection. */
    var userNewExpert: Boolean = false
    var userNewExpertString: String? = null
    var userNewExpertSubzoneId: Int = 0

    /** One photo as the API wraps it in lists: {"photo": {...}}. */
    class Container : Serializable {
        @SerializedName("photo")
        var photoDetails: ZPhotoDetails? = null
    }
}

package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.PhotoAlbum
import java.io.Serializable

/** Metadata of a restaurant page (master API and restaurant tab). */
class RestaurantMetaData : Serializable {

    @SerializedName("res_id")
    @Expose
    var resId: Int = 0

    @SerializedName("res_name")
    @Expose
    var resName: String? = null

    /** The restaurant's name, shown as the page's title. */
    @SerializedName("name")
    @Expose
    var name: String? = null

    /** The line under the title (cuisines, place). */
    @SerializedName("header_subtitle")
    @Expose
    var headerSubtitle: String? = null

    @SerializedName("photos_meta_data")
    @Expose
    var photosMetaData: PhotosMetaData? = null

    /** The restaurant's photo albums; [all] holds every photo. */
    class PhotosMetaData : Serializable {
        @SerializedName("all")
        @Expose
        var all: PhotoAlbum? = null
    }
}

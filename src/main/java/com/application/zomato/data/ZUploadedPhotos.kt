package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/** The photos a user uploaded and their total count. */
class ZUploadedPhotos : Serializable {
    @Expose
    @SerializedName("photos")
    var photos: ArrayList<ZPhotoDetails>? = null

    @Expose
    @SerializedName("total_count")
    var totalCount: Int = 0
}

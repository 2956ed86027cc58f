package com.zomato.ui.android.tour.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A tour bubble of the cart: which tour it is and the texts it shows.
 */
class TourData : Serializable {
    @Expose @SerializedName("id") var id: TourType? = null
    @Expose @SerializedName("title") var title: TextData? = null
    @Expose @SerializedName("subtitle1") var subtitle1: TextData? = null
}

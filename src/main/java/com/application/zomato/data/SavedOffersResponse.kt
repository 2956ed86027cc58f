package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The offers the user saved; the API wraps it under "response". */
class SavedOffersResponse : Serializable {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("offers")
    var offers: ArrayList<Any>? = null

    class Container : Serializable {
        @Expose
        @SerializedName("response")
        var savedOffersResponse: SavedOffersResponse? = null
    }
}

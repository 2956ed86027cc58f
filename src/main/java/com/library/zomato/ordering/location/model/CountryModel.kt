/*
 * Carries a country's title, image URL and location suggestions as Gson reads them from JSON.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class CountryModel: Serializable {
    @Expose
    @SerializedName("title")
    var title: String? = null

    /**
     * Starts as an empty string rather than null when the image_url key is missing.
     */
    @Expose
    @SerializedName("image_url")
    var imageUrl: String = ""

    @Expose
    @SerializedName("data")
    var locationSuggestions: ArrayList<ZomatoLocation>? = null
}

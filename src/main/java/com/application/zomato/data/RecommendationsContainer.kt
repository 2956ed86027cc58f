/*
 * Gson fills both fields from the JSON keys "title" and "recommendations"; a field stays null when
 * its key is missing.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Home recommendations: a title and the recommended restaurants. */
class RecommendationsContainer : Serializable {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("recommendations")
    var recommendations: ArrayList<Restaurant>? = null
}

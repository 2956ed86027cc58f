/*
 * Lists the marker kinds, and Gson picks each constant by the JSON string in its @SerializedName.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * type is a plain constructor parameter, not a property, so it can't be read back later.
 */
enum class MarkerType(type: String) {
    @Expose
    @SerializedName("rider")
    RIDER("rider"),
    @Expose
    @SerializedName("source")
    SOURCE("source"),
    @Expose
    @SerializedName("destination")
    DESTINATION("destination"),
    @Expose
    @SerializedName("current_location")
    CURRENT_LOCATION("current_location")
}

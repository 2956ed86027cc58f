/*
 * Holds an optional latitude and longitude pair that Gson reads from same-named JSON keys; missing
 * keys stay null.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Coordinate(
    @Expose @SerializedName("latitude") val latitude: Double? = null,
    @Expose @SerializedName("longitude") val longitude: Double? = null
): Serializable

package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A straight (as the crow flies) path drawn on the map, from a source point to a destination. */
data class AerialPathData(
    @Expose @SerializedName("source") val source: Coordinates? = null,
    @Expose @SerializedName("destination") val destination: Coordinates? = null
) : Serializable

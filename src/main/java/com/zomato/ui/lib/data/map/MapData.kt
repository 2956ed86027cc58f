package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A map to show with a location or a restaurant card: where it is centred and how far it is zoomed.
 */
open class MapData(
    @Expose
    @SerializedName("latitude")
    val latitude: Double? = null,
    @Expose
    @SerializedName("longitude")
    val longitude: Double? = null,
    @Expose
    @SerializedName("zoom")
    val zoom: Float? = null,
    @Expose
    @SerializedName("markers")
    val markerList: List<Coordinates>? = null,
    @Expose
    @SerializedName("aerial_paths")
    val aerialPaths: List<AerialPathData>? = null
) : Serializable

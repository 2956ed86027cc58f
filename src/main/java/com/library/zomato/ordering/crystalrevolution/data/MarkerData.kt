/*
 * Holds one map marker that Gson reads from the JSON keys named in @SerializedName, with @Expose
 * marking each field for a Gson that filters on exposure. The path arrives as a list of Location
 * objects and is turned into ZLatLng points only when the path getter is read.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.library.zomato.ordering.crystal.data.runnr.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class MarkerData(
    @Expose
    @SerializedName("longitude")
    var longitude: Double? = null,
    @Expose
    @SerializedName("latitude")
    var latitude: Double? = null,
    @Expose
    @SerializedName("distance_covered")
    var aerialPathCovered: Double?  = null,
    @Expose
    @SerializedName("circle")
    val circle: MarkerCircleData?,
    @Expose
    @SerializedName("tag")
    val tag: TagData?,
    @Expose
    @SerializedName("info_title")
    val infoTitle: TextData?,
    @Expose
    @SerializedName("rider_info_window_data")
    val infoWindowData: MarkerInfoWindowData? = null,
    @Expose
    @SerializedName("icon")
    val icon: ImageData?,
    @Expose
    @SerializedName("type")
    val type: MarkerType?,
    @Expose
    @SerializedName("should_exclude_in_zoom")
    val shouldExcludeInZoom: Boolean = false,
    @Expose
    @SerializedName("path")
    var pathResponse: ArrayList<Location>? = null,
    @Expose
    @SerializedName("ping_data")
    val trackingData: TrackingData? = null
) {

    /**
     * Rebuilt on every read, so each access returns a new list, and changes to that list never
     * reach pathResponse.
     */
    val path: ArrayList<ZLatLng>
        get() {
            val polyline = arrayListOf<ZLatLng>()
            // A null pathResponse gives an empty list; two Locations in give two ZLatLng points
            // out, in the same order.
            pathResponse?.forEach {
                polyline.add(ZLatLng(it.latitude, it.longitude))
            }
            return polyline
        }
}

/*
 * Holds map display data that Gson reads from the JSON keys named in each SerializedName: route
 * paths, typed markers, layout and interaction flags, a directions pill button and an optional
 * bottom gradient. The four getters each scan the markers list for the first marker of one
 * MarkerType.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData

data class MapData(
        @Expose
        @SerializedName("paths")
        val paths: ArrayList<MapPathData>?,

        @Expose
        @SerializedName("markers")
        val markers: ArrayList<MarkerData>?,

        @Expose
        @SerializedName("anchor_height")
        val anchorHeight: Double?,

        @Expose
        @SerializedName("should_smoothen_map")
        var shouldSmoothenMap: Boolean?,

        @Expose
        @SerializedName("should_disable_map_interaction")
        val shouldDisableMapInteraction: Boolean?,

        @Expose
        @SerializedName("enable_scale_anim")
        val enableScaleAnim: Boolean?,

        @Expose
        @SerializedName("pill_button")
        val directionsButton: ButtonData?,

        @Expose
        @SerializedName("bottom_gradient")
        val bottomGradientData: GradientColorData? = null
) {

    /**
     * Each getter returns null when markers is null or has no marker of that type. If a type
     * appears more than once, find returns the first one in list order.
     */
    fun getRiderDetails() = markers?.find { it.type == MarkerType.RIDER }
    fun getCustomerDetails() = markers?.find { it.type == MarkerType.DESTINATION }
    fun getRestaurantDetails() = markers?.find { it.type == MarkerType.SOURCE }
    fun getIfPickupOrder() = markers?.find { it.type == MarkerType.CURRENT_LOCATION }

}

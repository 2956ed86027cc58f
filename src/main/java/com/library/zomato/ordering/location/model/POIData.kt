package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * A point of interest shown on the location map: its marker position, its outline, and how the
 * map shows it (selected, expanded or hidden).
 */
data class POIData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("latitude") val latitude: Double? = null,
    @Expose @SerializedName("longitude") val longitude: Double? = null,
    @Expose @SerializedName("polygon") val polygon: List<ZLatLng>? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null,
    @Expose @SerializedName("is_hidden") var isHidden: Boolean? = null,
    @Expose @SerializedName("heuristics") val heuristics: String? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("distance_text") val distanceText: String? = null,
    @Expose @SerializedName("entity_title") val entityTitle: String? = null,
    @Expose @SerializedName("entity_subtitle") val enititySubtitle: String? = null
) : Serializable

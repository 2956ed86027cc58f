/*
 * Describes one map path read by Gson: a PathType, a polyline string, and a zoom-exclusion flag
 * that defaults to false.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MapPathData(
        @Expose
        @SerializedName("type")
        var type: PathType?,
        @Expose
        @SerializedName("polyline")
        var polyline: String?,
        @Expose
        @SerializedName("should_exclude_in_zoom")
        val shouldExcludeInZoom: Boolean = false
)

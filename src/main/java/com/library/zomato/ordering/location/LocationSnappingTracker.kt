/*
 * Holds three snapped-location configs (default, previous and current) as shared process-wide
 * state. @JvmField exposes them to Java as plain static fields, and any caller may read or
 * overwrite them.
 */
package com.library.zomato.ordering.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

object LocationSnappingTracker {

    @JvmField
    var defaultSnappedConfig: SnappedLocConfig? = null
    @JvmField
    var previousSnappedConfig: SnappedLocConfig? = null
    @JvmField
    var currentSnappedConfig: SnappedLocConfig? = null

    data class SnappedLocConfig(
        @Expose val latitude: Double? = null,
        @Expose val longitude: Double? = null,
        @Expose val accuracy: Float? = null,
        @SerializedName("time_taken") @Expose val timeTaken: Long,
        val snapped: Boolean = false
    ) : Serializable
}

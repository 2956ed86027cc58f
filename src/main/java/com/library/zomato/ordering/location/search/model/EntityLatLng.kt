/*
 * Gson-mapped, serializable result holding a status string plus an entity's latitude and
 * longitude.
 */
package com.library.zomato.ordering.location.search.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class EntityLatLng : Serializable {

    @Expose
    @SerializedName("status")
    var status: String? = null

    /**
     * Starts at 0.0, so a response lacking this key leaves zero, not null.
     */
    @Expose
    @SerializedName("entity_latitude")
    var entityLatitude: Double? = 0.0

    @Expose
    @SerializedName("entity_longitude")
    var entityLongitude: Double? = 0.0
}

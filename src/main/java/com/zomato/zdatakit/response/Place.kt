package com.zomato.zdatakit.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's place of a location (id, type and map cell), sent back with location-scoped
 * requests through [getPlaceParams].
 */
open class Place : Serializable {
    @Expose
    @SerializedName("place_id")
    var placeId: String? = null

    @Expose
    @SerializedName("place_type")
    var placeType: String? = null

    @Expose
    @SerializedName("cell_id")
    var placeCellId: String? = null

    @Expose
    @SerializedName("place_name")
    var placeName: String? = null

    @Expose
    @SerializedName("is_o2_serviceable")
    var isO2Serviceablity: Boolean? = null

    /** The place's request parameters; keys whose value is not known are left out. */
    fun getPlaceParams(): Map<String, String> {
        val params = HashMap<String, String>()
        placeId?.let { params["place_id"] = it }
        placeType?.let { params["place_type"] = it }
        placeCellId?.let { params["cell_id"] = it }
        return params
    }
}

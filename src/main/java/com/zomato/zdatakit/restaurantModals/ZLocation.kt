package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A location (city, subzone...) as the location APIs send it. */
class ZLocation : Serializable {
    @Expose
    @SerializedName("entity_id")
    var entityId: Int = 0

    @Expose
    @SerializedName("entity_type")
    var entityType: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    /** One delivery subzone entry of a restaurant's answer. */
    class OrderContainer : Serializable

    class OuterContainer : Serializable {
        @Expose
        @SerializedName("locations")
        var locations: ArrayList<ZLocation>? = null
    }
}

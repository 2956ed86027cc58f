package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An event in the city (the Events tab), identified by its id. */
open class ZEvent : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int = 0

    /** A list of events under the "events" key. */
    class ArrayContainer : Serializable {
        @Expose
        @SerializedName("events")
        var events: ArrayList<ZEvent>? = null
    }

    @Expose
    @SerializedName("title")
    var title: String = ""

    /** The restaurant or venue hosting the event. */
    @Expose
    @SerializedName("restaurant")
    var restaurant: RestaurantCompact? = null
}

package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An event in the city (the Events tab), identified by its id. */
open class ZEvent : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int = 0
}

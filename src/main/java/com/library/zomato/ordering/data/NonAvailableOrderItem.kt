package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An item of the cart that the restaurant can't serve now, by its id. */
class NonAvailableOrderItem : Serializable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    /** A server list entry wrapping one unavailable item. */
    class Container : Serializable {
        @SerializedName("item")
        @Expose
        var item: NonAvailableOrderItem? = null
    }
}

package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A comment on a review or photo. The action results use it only as a whole object. */
class ZComment : Serializable {

    /** One comment as the API wraps it in lists: {"comment": {...}}. */
    class Container : Serializable {
        @SerializedName("comment")
        var comment: ZComment? = null
    }
}

package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to rating a place: its status and message. */
class Rate : Serializable {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    /** The answer wrapped under "response". */
    class Container : Serializable {
        @SerializedName("response")
        @Expose
        private var rate: Rate? = null

        /** The rating's status and message, then the rating; "failed" when there is none. */
        fun getResponse(): Array<Any?> = rate?.let { arrayOf(it.status, it.message, it) } ?: arrayOf<Any?>("failed", null, null)
    }
}

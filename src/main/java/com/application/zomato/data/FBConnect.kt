package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to connecting a Facebook account: its status and message. */
class FBConnect : Serializable {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    /** The answer wrapped under "fb_connect". */
    class Container : Serializable {
        @SerializedName("fb_connect")
        @Expose
        var fbConnect: FBConnect? = null
    }
}

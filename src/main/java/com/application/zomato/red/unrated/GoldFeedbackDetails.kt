package com.application.zomato.red.unrated

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Details for the membership feedback screen of an unrated visit; the API wraps it under "response". */
class GoldFeedbackDetails : Serializable {
    @Expose
    @SerializedName("title")
    var title: String? = null

    class Container : Serializable {
        @Expose
        @SerializedName("response")
        var response: GoldFeedbackDetails? = null
    }
}

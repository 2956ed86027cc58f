package com.application.zomato.red.unrated

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One reason a member can pick on the visit's rating page; "other" marks the free-text reason. */
class GoldFeedbackReason : Serializable {
    @Expose
    @SerializedName("id")
    var feedbackId: Int? = null

    @Expose
    @SerializedName("text")
    var feedbackText: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    fun isTypeOther(): Boolean = type == "other"
}

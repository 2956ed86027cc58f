package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A plain answer to an action (like, follow, logout...): its status ("success" or "failed") and message. */
open class ApiResponse : Serializable {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    /** The review a review action (post, edit) answers with. */
    @SerializedName("review")
    @Expose
    var review: com.zomato.zdatakit.restaurantModals.Review? = null

    /** The answer as the action results read it: the status, the message, then the review. */
    fun getResponse(): Array<Any?> = arrayOf(status, message, review)

    /** The answer wrapped under "response". */
    class Container : Serializable {
        @SerializedName("response")
        @Expose
        private var apiResponse: ApiResponse? = null

        /** The wrapped answer's status and message; "failed" when there is none. */
        fun getResponse(): Array<Any?> = apiResponse?.getResponse() ?: arrayOf("failed", null, null)
    }
}

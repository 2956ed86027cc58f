/*
 * Gson model of the feedback screen's texts and its selectable reasons. It is parsed through the
 * nested Container, which matches the API's wrapping object.
 */
package com.application.zomato.red.unrated

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Details for the membership feedback screen of an unrated visit; the API wraps it under "response". */
class GoldFeedbackDetails : Serializable {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @JvmField
    @Expose
    @SerializedName("review_title")
    var reviewTitle: String? = null

    @Expose
    @SerializedName("display_text")
    var displayText: String? = null

    @Expose
    @SerializedName("feedback_text")
    var feedbackText: String? = null

    @Expose
    @SerializedName("what_went_wrong")
    var whatWentWrong: String? = null

    /**
     * Null when the key is missing; each entry is one reason the member can pick.
     */
    @Expose
    @SerializedName("reasons")
    var goldFeedbackReasons: ArrayList<GoldFeedbackReason>? = null

    class Container : Serializable {
        /**
         * Null when the answer has no "response" object.
         */
        @Expose
        @SerializedName("response")
        var response: GoldFeedbackDetails? = null
    }
}

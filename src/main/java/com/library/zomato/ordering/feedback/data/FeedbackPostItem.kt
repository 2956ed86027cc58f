/*
 * Serves as the base for feedback payloads that carry a post id and postback params on top of
 * tracking data. Unlike in FeedbackBaseItem, its setters are public.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

abstract class FeedbackPostItem  : BaseTrackingData(){
    @Expose
    @SerializedName("post_id")
    var postId: String? = null

    @Expose
    @SerializedName("postback_params")
    var postbackParams: String? = null
}

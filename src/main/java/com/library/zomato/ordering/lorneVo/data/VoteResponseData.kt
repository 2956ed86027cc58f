/*
 * Vote result payload that pairs the success action to show with the TagHelper for the tag
 * involved.
 */
package com.library.zomato.ordering.lorneVo.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Either part may be null, so callers must check each one before use.
 */
data class VoteResponseData(
        @Expose
        @SerializedName("success_action")
        val voteSuccessActionData : VoteSuccessActionData? = null,

        @Expose
        @SerializedName("tag_helper")
        val tagHelper : TagHelper? = null
) : Serializable

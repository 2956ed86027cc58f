/*
 * Holds the tag that comes back with a vote, made up of its TagData, an award_id and a numeric
 * timestamp.
 */
package com.library.zomato.ordering.lorneVo.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/**
 * timeStamp is parsed as a Double, so a fractional JSON number is accepted, while awardId must fit
 * in an Int.
 */
data class TagHelper(@Expose @SerializedName("timestamp") val timeStamp: Double? = null,
                     @Expose @SerializedName("tag") val tagData: TagData? = null,
                     @Expose @SerializedName("award_id") val awardId: Int? = null) : Serializable

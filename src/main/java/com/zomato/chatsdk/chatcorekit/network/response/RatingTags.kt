/*
 * An answer option with an id and a label from key answer, plus a mutable selected flag that has
 * no @Expose.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RatingTags(
    @Expose @SerializedName("answerId") val id: Int?,
    @Expose @SerializedName("answer") val tag: String?,
    var selected:Boolean
) : Serializable

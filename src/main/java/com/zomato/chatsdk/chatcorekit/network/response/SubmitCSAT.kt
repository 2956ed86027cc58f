/*
 * Carries a CSAT submission made of a conversation id, an Int rating id and a list of
 * Questionnaire entries, all read from keys matching the property names.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubmitCSAT(
    @SerializedName("conversationId")
    @Expose
    val conversationId: String?,
    @SerializedName("ratingId")
    @Expose
    val ratingId: Int?,
    @SerializedName("questionnaire")
    @Expose
    val questionnaire: List<Questionnaire>?):Serializable

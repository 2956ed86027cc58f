/*
 * One answered question: the question id, selected answer ids read from key answers into tag, and
 * optional free text.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Questionnaire(
        @Expose @SerializedName("questionId") val id: Int?,
        @Expose @SerializedName("answers") val tag: List<Int>?,
        @Expose @SerializedName("answerText") val answerText: String?
) : Serializable

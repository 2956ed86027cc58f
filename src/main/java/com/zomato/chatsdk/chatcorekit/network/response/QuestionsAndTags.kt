/*
 * A server-described question with its text, answer options read from key answers, a mandatory
 * flag, a type string, a placeholder and a character limit.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuestionsAndTags(
    @Expose @SerializedName("questionId") val questionID: Int?,
    @Expose @SerializedName("question") val question: String?,
    @Expose @SerializedName("answers") val options: List<RatingTags>?,
    @Expose @SerializedName("mandatory") val mandatory: Boolean?,
    @Expose @SerializedName("questionType") val questionType: String?,
    @Expose @SerializedName("placeHolder") val placeHolder: String?,
    @Expose @SerializedName("charLimit") val charLimit: Int?
) : Serializable {
    /**
     * Known questionType strings; questionType itself is an unchecked String, so other server
     * values still parse.
     */
    companion object {
        const val MULTI_SELECT = "multiselect"
        const val TEXT = "text"
    }
}

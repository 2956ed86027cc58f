/*
 * Submit payload holding uploaded files, conversation id, message text and a question reference,
 * all mapped to Gson keys.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * questionMessage, messageId and type are non-null; files, conversationId, message and
 * botAnswerBluePrint are nullable.
 */
data class ZiaSubmitRequest(
    @Expose @SerializedName("files") val files: List<CompleteUploadedFile>?,
    @Expose @SerializedName("type") val type: String,
    @Expose @SerializedName("conversationId") val conversationId: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("questionMessage") val questionMessage: ZiaSubmitQuestionMessage,
    @Expose @SerializedName("messageId") val messageId: String,
    @Expose @SerializedName("botAnswerBluePrint") val botAnswerBluePrint: BotAnswerBluePrint?
) : Serializable{

    /**
     * Named values for the type field, which itself accepts any String.
     */
    companion object {
        const val TYPE_MEDIA = "media"
        const val TYPE_TEXT = "text_message"
    }
}

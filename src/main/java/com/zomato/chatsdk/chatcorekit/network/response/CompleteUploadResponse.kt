/*
 * Maps the reply that lists the uploaded files along with the chat session; the JSON key
 * sessionInfo fills the session property.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompleteUploadResponse (
    @Expose @SerializedName("files") val files: List<UploadedFileResponse>?,
    @Expose @SerializedName("sessionInfo") val session: ChatSessionPubSubChannel?): Serializable

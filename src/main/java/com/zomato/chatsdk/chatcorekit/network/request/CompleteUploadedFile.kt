/*
 * Describes one finished multipart upload: which message and conversation it belongs to, its
 * storage key and upload ID, and the parts with their ETags. Gson writes each @Expose field under
 * its @SerializedName key; caption, metadata, parentMessage and audioAttributes are nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because metadata is typed Any?, Gson serializes whatever object is passed by its runtime type.
 * Width, height and the other non-null fields must always be supplied.
 */
data class CompleteUploadedFile(
    @SerializedName(
        "messageID",
    )
    @Expose
    val messageID: String,
    @SerializedName(
        "conversationID",
    )
    @Expose
    val conversationID: String,
    @SerializedName(
        "key",
    )
    @Expose
    val key: String,
    @SerializedName(
        "caption",
    )
    @Expose
    val caption: String?,
    @SerializedName(
        "width",
    )
    @Expose
    val width: Int,
    @SerializedName(
        "height",
    )
    @Expose
    val height: Int,
    @SerializedName(
        "uploadID",
    )
    @Expose
    val uploadID: String,
    @SerializedName(
        "completedParts",
    )
    @Expose
    val completedParts: List<CompleteUploadedPart>,
    @SerializedName(
        "mediaType",
    )
    @Expose
    val mediaType: String,
    @SerializedName(
        "metadata",
    )
    @Expose
    val metadata: Any?,
    @SerializedName(
        "parentMessage",
    )
    @Expose
    val parentMessage: ParentMessageRequest?,
    @SerializedName(
        "audioAttributes",
    )
    @Expose
    val audioAttributes: AudioAttributes?,
) : Serializable

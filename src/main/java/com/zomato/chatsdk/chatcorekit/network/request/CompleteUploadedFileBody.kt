/*
 * Wraps CompleteUploadedFile entries under the JSON key files, so one request body can finish
 * several uploads.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CompleteUploadedFileBody(
    @SerializedName(
        "files",
    )
    @Expose
    val files: List<CompleteUploadedFile>,
) : Serializable

/*
 * Exposes the files array of an upload-start reply as filesList, with one
 * InitiateUploadFileResponse per entry. It is null when the key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InitiateUploadResponse(
    @SerializedName("files")
    @Expose
    val filesList: List<InitiateUploadFileResponse>?
) : Serializable

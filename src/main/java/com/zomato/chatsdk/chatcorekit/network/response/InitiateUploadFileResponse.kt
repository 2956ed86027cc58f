/*
 * Carries the result of starting one file's upload: a key, a success flag and an uploadID, whose
 * JSON key keeps that exact capitalisation.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InitiateUploadFileResponse(
    @SerializedName("key")
    @Expose
    val key: String?,

    @SerializedName("success")
    @Expose
    val success: Boolean?,

    @SerializedName("uploadID")
    @Expose
    val uploadID: String?

) : Serializable

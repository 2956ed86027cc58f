/*
 * Describes the payload of an image message: a storage bucket and key, an optional caption, width
 * and height, and a url. All six fields are nullable, so any absent JSON key arrives as null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageMessageData(
    @SerializedName("bucket")
    @Expose
    val bucket: String?,

    @SerializedName("caption")
    @Expose
    val caption: String?,

    @SerializedName("height")
    @Expose
    val height: Int?,

    @SerializedName("key")
    @Expose
    val key: String?,

    @SerializedName("width")
    @Expose
    val width: Int?,

    @SerializedName("url")
    @Expose
    val url: String?

) : Serializable

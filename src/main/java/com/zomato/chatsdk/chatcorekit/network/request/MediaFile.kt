/*
 * Pairs a media object's key with its content type, both non-null and written by Gson under the
 * same JSON names.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MediaFile(
    @Expose @SerializedName("key")
    val key: String,

    @Expose @SerializedName("contentType")
    val contentType: String
): Serializable

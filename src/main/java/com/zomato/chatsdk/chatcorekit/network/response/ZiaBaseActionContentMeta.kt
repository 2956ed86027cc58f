/*
 * Pairs a content_meta_key with content of unspecified type, read by Gson under the same JSON key
 * names; both may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ZiaBaseActionContentMeta(
        @Expose
        @SerializedName("content_meta_key")
        val content_meta_key: String?,
        @Expose
        @SerializedName("content")
        val content: Any?) : Serializable

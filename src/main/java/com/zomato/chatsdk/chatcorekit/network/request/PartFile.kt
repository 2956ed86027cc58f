/*
 * Describes one numbered part of an upload identified by uploadID, with its key and byte length;
 * contentMD5 is nullable, and Gson omits it by default when null.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PartFile(
    @Expose @SerializedName("key")
    val key: String,

    @Expose @SerializedName("partNumber")
    val partNumber: Int,

    @Expose @SerializedName("uploadID")
    val uploadID: String,

    @Expose @SerializedName("contentLength")
    val contentLength: Long,

    @Expose @SerializedName("contentMD5")
    val contentMD5: String?
): Serializable

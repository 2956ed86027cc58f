/*
 * Wraps PartFile entries so that Gson serializes them as a JSON array under parts.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PartFileBody(
    @Expose @SerializedName("parts")
    val parts: List<PartFile>
): Serializable

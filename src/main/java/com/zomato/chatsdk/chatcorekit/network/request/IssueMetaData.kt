/*
 * Holds an optional context string, written by Gson under the JSON key context.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IssueMetaData(
    @SerializedName("context")
    @Expose
    val context: String?,
) : Serializable

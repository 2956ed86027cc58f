/*
 * Points to an earlier message by its internal id; SendMessageRequest nests it under the JSON key
 * parentMessage.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParentMessageRequest(
    @Expose @SerializedName("internalMessageId")
    val internalMessageId: String
): Serializable

/*
 * Holds the optional chat session read from the JSON key session.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChatServerErrorDataResponse(
        @Expose
        @SerializedName("session")
        val session: ChatSessionPubSubChannel?
) : Serializable

/*
 * Bundles a list of message bodies with a current state object for a bot conversation payload.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The messages field is null, not an empty list, when its key is missing.
 */
data class BotConversationInfo(@SerializedName("messages") @Expose val messages: List<MessageBody>?,
                               @SerializedName("currentState") @Expose val currentState: CurrentState?) : Serializable

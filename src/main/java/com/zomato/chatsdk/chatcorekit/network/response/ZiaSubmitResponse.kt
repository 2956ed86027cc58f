/*
 * Gson model for the server's reply to a submit: a success flag, a message id, a timestamp,
 * follow-up actions and meta, plus conversation and session info.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key "sessionInfo" maps to the property session, so code reads response.session while
 * the JSON uses the other name.
 */
data class ZiaSubmitResponse (
        @SerializedName("success")              @Expose val success: Boolean?,
        @SerializedName("internalMessageId")    @Expose val internalMessageId: String?,
        @SerializedName("timestamp")            @Expose val timestamp: Long?,
        @SerializedName("actions")              @Expose val actions: List<ZiaBaseAction>?,
        @SerializedName("meta")                 @Expose val meta: List<ZiaBaseActionContentMeta>?,
        @SerializedName("botConversationInfo")  @Expose val botConversationInfo: BotConversationInfo?,
        @SerializedName("sessionInfo")          @Expose val session: ChatSessionPubSubChannel?) : Serializable

/*
 * Models a dynamic request's reply as a success flag, messages, actions and session info. The JSON
 * key sessionInfo maps to the property session.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DynamicRequestResponse(
        @SerializedName("success") @Expose val success:Boolean?,
        @SerializedName("messages") @Expose val messages:List<MessageBody>?,
        @SerializedName("actions") @Expose val actions: List<ZiaBaseAction>?,
        @SerializedName("sessionInfo") @Expose val session: ChatSessionPubSubChannel?
):Serializable

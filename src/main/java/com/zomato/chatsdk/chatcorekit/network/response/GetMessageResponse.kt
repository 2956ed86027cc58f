/*
 * Models the JSON reply to a message fetch: a success flag, a list of MessageBody items, a hasMore
 * flag, actions, meta entries, and the sessionInfo object exposed as session. Every property is
 * nullable, so callers must handle keys missing from the reply.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetMessageResponse(
    @SerializedName("success")
    @Expose
    val success: Boolean?,

    @SerializedName("messages")
    @Expose
    val messages: List<MessageBody>?,

    @SerializedName("hasMore")
    @Expose
    val hasMore: Boolean?,

    @SerializedName("actions")
    @Expose
    val actions: List<ZiaBaseAction>?,

    @SerializedName("meta")
    @Expose
    val meta: List<ZiaBaseActionContentMeta>?,

    @SerializedName("sessionInfo")
    @Expose
    val session: ChatSessionPubSubChannel?
) : Serializable

/*
 * Models one chat conversation from the server: its id, name, image, unread count, last message
 * and participants. It also holds three PubsubInfo blocks, for the conversation, its per-user
 * config and typing events.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key conversationId fills id, and typingEventsPubSubInfo (capital S) fills
 * typingEventsPubsubInfo. The annotations, not the property names, set the keys.
 */
data class ChatConversations(
    @Expose @SerializedName("conversationId") val id: String?,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("imageUrl") val imageUrl: String?,
    @Expose @SerializedName("conversationPubsubInfo") val conversationPubsubInfo: PubsubInfo?,
    @Expose @SerializedName("conversationUserPubsubConfig") val conversationUserPubsubConfig: PubsubInfo?,
    @Expose @SerializedName("unreadCount") val unreadCount: Int?,
    @Expose @SerializedName("lastMessageInfo") val lastMessageInfo: MessageBody?,
    @Expose @SerializedName("participants") val participants: List<Participants>?,
    @Expose @SerializedName("typingEventsPubSubInfo") val typingEventsPubsubInfo: PubsubInfo?
) : Serializable

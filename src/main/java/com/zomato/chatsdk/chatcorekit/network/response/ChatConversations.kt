package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * id is annotated with conversationId, and typingEventsPubsubInfo with typingEventsPubSubInfo
 * (capital S), so property and annotated names differ.
 */
data class ChatConversations(
    @a @c("conversationId") val id: String?,
    @a @c("name") val name: String?,
    @a @c("imageUrl") val imageUrl: String?,
    @a @c("conversationPubsubInfo") val conversationPubsubInfo: PubsubInfo?,
    @a @c("conversationUserPubsubConfig") val conversationUserPubsubConfig: PubsubInfo?,
    @a @c("unreadCount") val unreadCount: Int?,
    @a @c("lastMessageInfo") val lastMessageInfo: MessageBody?,
    @a @c("participants") val participants: List<Participants>?,
    @a @c("typingEventsPubSubInfo") val typingEventsPubsubInfo: PubsubInfo?
) : Serializable

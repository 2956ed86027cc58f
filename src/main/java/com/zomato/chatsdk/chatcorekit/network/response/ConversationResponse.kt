/*
 * Holds a conversation payload that Gson decodes from JSON: its id, display name and image, three
 * pub/sub configurations and the participant list. Every property is nullable, so an absent key
 * leaves null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only conversationName is var, so it alone can change after decoding; the JSON key name maps to
 * it.
 */
data class ConversationResponse(
    @SerializedName("success") @Expose val success:Boolean?,
    @SerializedName("name") @Expose var conversationName:String?,
    @SerializedName("imageUrl") @Expose val imageUrl:String?,
    @SerializedName("conversationId") @Expose val conversationId:String?,
    @SerializedName("conversationPubsubConfig") @Expose val conversationPubsubConfig:PubsubInfo?,
    @SerializedName("conversationUserPubsubConfig") @Expose val conversationUserPubsubInfo:PubsubInfo?,
    @SerializedName("typingEventsPubsubInfo") @Expose val typingEventsPubsubInfo:PubsubInfo?,
    @SerializedName("participants") @Expose val participants:List<Participants>?
):Serializable

/*
 * Gson model pairing a presence pubsub channel, read from key presencePubsubConfig, with a
 * current-status snapshot; either part may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Presence(
    @Expose @SerializedName("presencePubsubConfig") val presencePubsubInfo: PubsubInfo?,
    @Expose @SerializedName("currentStatus") val currentStatus: PresenceCurrentStatus?
) : Serializable

/*
 * One entry of ParticipantList: name, photo URL, user and client ids, and a Presence value. Unlike
 * Participants, it holds presence itself, not PubsubInfo.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParticipantResponse(
    @Expose @SerializedName(value = "name") val name: String?,
    @Expose @SerializedName(value = "photoUrl") val photoUrl: String?,
    @Expose @SerializedName(value = "userId") val userId: String?,
    @Expose @SerializedName(value = "clientId") val clientId: Int?,
    @Expose @SerializedName(value = "presence") val presence: Presence?
) : Serializable

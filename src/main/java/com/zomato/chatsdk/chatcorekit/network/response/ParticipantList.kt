/*
 * A participant list response: a success flag and ParticipantResponse entries. Both may be null,
 * so handle a missing list as well as an empty one.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParticipantList(
    @Expose @SerializedName(value = "success") val success: Boolean?,
    @Expose @SerializedName(value = "participants") val participants: List<ParticipantResponse>?
) : Serializable

/*
 * A participant's name, photo URL and ids, plus PubsubInfo read from the presencePubsubInfo key;
 * same identity fields as ParticipantResponse.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Participants(
    @Expose @SerializedName(value = "name") val name: String?,
    @Expose @SerializedName(value = "photoUrl") val photoUrl: String?,
    @Expose @SerializedName(value = "userId") val userId: String?,
    @Expose @SerializedName(value = "clientId") val clientId: Int?,
    @Expose @SerializedName(value = "presencePubsubInfo") val presencePubsubInfo: PubsubInfo?
) : Serializable

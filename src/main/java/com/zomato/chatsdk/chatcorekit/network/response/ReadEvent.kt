/*
 * Read event parsed from JSON with a client id, the user's id, name and photo URL, and a Long
 * timestamp; every field is nullable, including the timestamp.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReadEvent(
        @Expose @SerializedName("clientId") val clientId: Int?,
        @Expose @SerializedName("userId") val userId: String?,
        @Expose @SerializedName("userName") val userName: String?,
        @Expose @SerializedName("photoUrl") val photoUrl: String?,
        @Expose @SerializedName("timestamp") val timestamp: Long?
) : Serializable

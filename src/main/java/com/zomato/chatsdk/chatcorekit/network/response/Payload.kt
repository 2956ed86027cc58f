/*
 * A user's profile fields parsed by Gson: id, client id, display name, email and photo URL, all
 * nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Payload(
    @Expose @SerializedName(value = "uid") val userId: String?,
    @Expose @SerializedName(value = "clientId") val clientId: Int?,
    @Expose @SerializedName(value = "displayName") val displayName: String?,
    @Expose @SerializedName(value = "email") val email: String?,
    @Expose @SerializedName(value = "photoURL") val photoURL: String?
) : Serializable

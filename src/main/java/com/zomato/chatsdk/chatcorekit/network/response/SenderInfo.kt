/*
 * Identifies a message sender by an Int client id, a String sender id and a sender name, each
 * nullable and mapped by Gson from camelCase keys.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SenderInfo(
    @SerializedName("senderClientId")
    @Expose
    val senderClientId: Int?,
    @SerializedName("senderId")
    @Expose
    val senderId: String?,

    @SerializedName("senderName")
    @Expose
    val senderName: String?
) : Serializable

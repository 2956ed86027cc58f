/*
 * Models the reply to sending a message: a success flag, an internal message id, session channel
 * info and a timestamp, each nullable and filled by Gson.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The property session is read from the JSON key "sessionInfo", not "session", so the annotation
 * and the key must stay in step.
 */
data class SendMessageResponse(

    @SerializedName("success")
    @Expose
    val success: Boolean?,

    @SerializedName("internalMessageId")
    @Expose
    val internalMessageId: String?,

    @SerializedName("sessionInfo")
    @Expose
    val session: ChatSessionPubSubChannel?,

    @SerializedName("timestamp")
    @Expose
    val timestamp: Long?

) : Serializable

/*
 * Models the reply to a CSAT submission: a nullable success flag plus session channel info read
 * from the "sessionInfo" key.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubmitCSATResponse(
    @SerializedName("success")
    @Expose
    val success: Boolean?,
    @SerializedName("sessionInfo")
    @Expose
    val sessionInfo: ChatSessionPubSubChannel?) : Serializable

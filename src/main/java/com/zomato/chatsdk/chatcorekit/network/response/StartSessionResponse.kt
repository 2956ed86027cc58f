/*
 * Models the reply to starting a session: the session channel info, a list of ZiaBaseAction
 * entries and a list of ZiaBaseActionContentMeta entries, each nullable when absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StartSessionResponse(

        @SerializedName("session")
        @Expose
        val session: ChatSessionPubSubChannel?,

        @SerializedName("actions")
        @Expose
        val actions: List<ZiaBaseAction>?,

        @SerializedName("meta")
        @Expose
        val meta: List<ZiaBaseActionContentMeta>?) : Serializable

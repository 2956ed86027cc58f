/*
 * Models a read-receipts reply with a nullable success flag and the read events nested under the
 * "events" key, whose own "read" list holds the individual ReadEvent entries.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReadReceiptsResponse(

    @SerializedName("success")
    @Expose
    val success: Boolean?,

    @SerializedName("events")
    @Expose
    val events: ReadEvents?

) : Serializable

/*
 * Writes a map of string keys to inner maps of string lists as the JSON object events.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReceiptsEventsBody (
    @Expose @SerializedName("events")
    val eventsMap: Map<String,Map<String,List<String>>>
    ): Serializable

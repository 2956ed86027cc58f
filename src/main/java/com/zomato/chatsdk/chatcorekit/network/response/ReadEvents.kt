/*
 * Wraps the read events that Gson parses from a response's "read" field, which stays null when
 * that key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReadEvents(
    @SerializedName("read")
    @Expose
    val readEvents: List<ReadEvent>?
) : Serializable

/*
 * Holds a plain text message's body, mapped by Gson from the "content" key; the value is nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TextMessageData(@Expose @SerializedName("content") val content: String?) : Serializable

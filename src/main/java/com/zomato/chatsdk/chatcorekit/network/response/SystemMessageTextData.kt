/*
 * Holds a system message's text, read by Gson from the JSON key "content"; it may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SystemMessageTextData(@Expose @SerializedName("content") val content: String?) : Serializable

/*
 * Holds fallback text for a chat bubble whose type is not supported; text defaults to null and,
 * being a var, can be reassigned after parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UnSupportedBubbleType(@Expose
                                 @SerializedName("text")
                                 var text: String? = null) : Serializable

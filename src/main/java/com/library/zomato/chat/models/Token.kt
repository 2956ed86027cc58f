/*
 * Pairs a token string with its user Payload; each is null when its JSON key is absent.
 */
package com.library.zomato.chat.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Token(
    @Expose
    @SerializedName("token")
    val token: String?,
    @Expose
    @SerializedName("payload")
    val payload: Payload?
) : Serializable

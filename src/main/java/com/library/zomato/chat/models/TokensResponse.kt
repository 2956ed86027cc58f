/*
 * Gson model for the inner response object: a status string and the Token found under the JSON key
 * access_token.
 */
package com.library.zomato.chat.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TokensResponse(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("access_token")
    val accessToken: Token?
): Serializable

/*
 * Gson wrapper for the access-token reply; read the token through response?.accessToken?.token.
 */
package com.library.zomato.chat.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetAccessTokenResponse(
    @Expose
    @SerializedName("response")
    val response: TokensResponse?
) : Serializable

/*
 * Carries the access token and the refresh token returned to the chat auth handler, each as a
 * Token.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Either token may be null if its key is absent.
 */
data class ChatAuthHandlerResponse(
    @Expose @SerializedName("accessTokenObj") val accessTokenObj: Token?,
    @Expose @SerializedName("refreshTokenObj") val refreshTokenObj: Token?
) : Serializable

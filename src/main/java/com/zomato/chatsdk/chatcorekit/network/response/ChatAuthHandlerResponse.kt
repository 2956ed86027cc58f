package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Either token object may be null, so callers must check each one separately.
 */
data class ChatAuthHandlerResponse(
    @a @c("accessTokenObj") val accessTokenObj: Token?,
    @a @c("refreshTokenObj") val refreshTokenObj: Token?
) : Serializable

package com.zomato.chatsdk.chatcorekit.network.response

import f.k.d.z.a
import f.k.d.z.c
import java.io.Serializable

/**
 * Either token object may be null, so callers must check each one separately.
 */
data class ChatAuthHandlerResponse(
    @a @c("accessTokenObj") val accessTokenObj: Token?,
    @a @c("refreshTokenObj") val refreshTokenObj: Token?
) : Serializable

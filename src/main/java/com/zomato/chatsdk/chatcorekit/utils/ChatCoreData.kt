/*
 * Holds optional conversation, payload-token, session and context identifiers as a mutable,
 * serializable value.
 */
package com.zomato.chatsdk.chatcorekit.utils

import java.io.Serializable

data class ChatCoreData(
    var conversationId: String? = null,
    var payloadToken: String? = null,
    var sessionId: String? = null,
    var contextId: String? = null
) : Serializable

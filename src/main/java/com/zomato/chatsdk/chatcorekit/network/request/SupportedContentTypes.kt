/*
 * Pairs each supported media kind with a MIME type and short code.
 */
package com.zomato.chatsdk.chatcorekit.network.request

enum class SupportedContentTypes constructor(val value: String, val code: String) {
    IMAGE("image/jpeg", "image"),
    AUDIO("audio/mpeg", "audio")
}

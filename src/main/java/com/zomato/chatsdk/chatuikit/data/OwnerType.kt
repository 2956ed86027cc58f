package com.zomato.chatsdk.chatuikit.data

/**
 * Who wrote a message: the signed-in user (SENDER), an agent or other participant (RECEIVER), or
 * the bot (ZIA_SENDER).
 */
enum class OwnerType {
    SENDER,
    RECEIVER,
    ZIA_SENDER
}

/*
 * Lists attachment kinds, each holding a fixed icon code string.
 */
package com.zomato.chatsdk.chatuikit.data

enum class AttachmentIcon(val iconCode: String) {
    AUDIO("E967"),
    CAMERA("E94D"),
    LIBRARY("E867"),
    CONTACT("EC87"),
    LOCATION("E92B")
}

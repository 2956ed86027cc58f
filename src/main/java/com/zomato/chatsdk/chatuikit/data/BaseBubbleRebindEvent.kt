/*
 * Names two kinds of bubble rebind as Serializable values.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

enum class BaseBubbleRebindEvent : Serializable {
    UPDATE_TAIL_AND_MARGIN,
    UPDATE_MESSAGE_BODY
}

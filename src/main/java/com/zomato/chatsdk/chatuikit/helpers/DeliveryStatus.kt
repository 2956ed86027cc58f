/*
 * Maps each message delivery state to an icon string resource; FAILED and SENDING share one icon,
 * as do DELIVERED and READ.
 */
package com.zomato.chatsdk.chatuikit.helpers

import com.zomato.chatsdk.chatuikit.R

enum class DeliveryStatus(val deliveryIcon: Int) {
    FAILED(R.string.icon_font_unlock_history),
    SENDING(R.string.icon_font_unlock_history),
    SENT(R.string.icon_font_single_tick),
    DELIVERED(R.string.icon_font_double_tick),
    READ(R.string.icon_font_double_tick)
}

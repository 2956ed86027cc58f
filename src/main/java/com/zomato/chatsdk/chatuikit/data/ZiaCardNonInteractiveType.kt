/*
 * Describes a non-interactive card widget, with type defaulting to "card", that holds a
 * ZiaCardItem and a cardType string.
 */
package com.zomato.chatsdk.chatuikit.data

import chat.input.type.InputWidgetType
import java.io.Serializable

data class ZiaCardNonInteractiveType(
    override val type: String = "card",
    val cardType: String,
    val cardContent: ZiaCardItem
) : InputWidgetType(type), Serializable {
    /**
     * These are the known cardType values, but the constructor accepts any string.
     */
    companion object {
        const val CARD_TYPE_LABEL = "label"
        const val CARD_TYPE_PAIR = "pair"
    }
}

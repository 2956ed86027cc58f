/*
 * Maps a card type string to an enum value.
 */
package com.zomato.library.edition

enum class EditionCardType(val type: String) {
    CARD_BASIC("basic"),
    CARD_PREMIUM("premium"),
    INVALID("invalid card");

    companion object {
        /**
         * The match is exact and case-sensitive, so null or any unlisted string, such as "Basic",
         * gives INVALID.
         */
        fun fromType(type: String?): EditionCardType {
            return when (type) {
                CARD_BASIC.type -> CARD_BASIC
                CARD_PREMIUM.type -> CARD_PREMIUM
                else -> INVALID
            }
        }
    }
}

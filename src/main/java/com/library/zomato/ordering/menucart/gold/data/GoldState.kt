package com.library.zomato.ordering.menucart.gold.data

/**
 * Where the cart stands with the membership ("gold") discount: offered, being unlocked,
 * unlocked (shown or hidden), hidden, or removed because another offer replaced it. state is the
 * value the server's state tables (stateType, initialState) and the saved cart's note use.
 */
enum class GoldState(val state: String) {
    ADD_MEMBERSHIP("ADD_MEMBERSHIP"),
    UNLOCK_VISIBLE("UNLOCK_VISIBLE"),
    UNLOCK_IN_PROGRESS("UNLOCK_IN_PROGRESS"),
    UNLOCK_COMPLETED("UNLOCK_COMPLETED"),
    UNLOCK_COMPLETED_BUT_HIDDEN("UNLOCK_COMPLETED_BUT_HIDDEN"),
    UNLOCK_HIDDEN("UNLOCK_HIDDEN"),
    UNLOCK_REMOVED_DUE_TO_SALT("UNLOCK_REMOVED_DUE_TO_SALT");

    companion object {
        /** The state with this value; an unknown or missing value is UNLOCK_HIDDEN. */
        @JvmStatic
        fun getState(state: String?): GoldState =
            values().firstOrNull { it.state.equals(state, ignoreCase = true) } ?: UNLOCK_HIDDEN
    }
}

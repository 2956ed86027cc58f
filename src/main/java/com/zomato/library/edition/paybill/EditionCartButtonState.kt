package com.zomato.library.edition.paybill

/** use the state to determine the data to be fed to cart button */
enum class EditionCartButtonState {
    /**
     * Reordering these constants changes their ordinal values.
     */
    DISABLED,

    PLACE_ORDER,

    CHANGE_PAYMENT_METHOD,

    ADD_PAYMENT_METHOD
}

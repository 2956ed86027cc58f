package com.library.zomato.ordering.data

/**
 * An offer whose discount is capped at maxAmount.
 */
interface MaxAmountOffer {
    val maxAmount: Int?
}

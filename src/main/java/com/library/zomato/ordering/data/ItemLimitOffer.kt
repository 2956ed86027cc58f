package com.library.zomato.ordering.data

/**
 * An offer that covers at most itemLimit items.
 */
interface ItemLimitOffer {
    val itemLimit: Int?
}

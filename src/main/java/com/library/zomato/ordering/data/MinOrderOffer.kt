package com.library.zomato.ordering.data

/**
 * An offer that applies once the cart reaches minOrder.
 */
interface MinOrderOffer {
    val minOrder: Int?
}

package com.library.zomato.ordering.data

/**
 * An offer step that limits how many items it covers.
 */
interface OfferQuantityInterface {
    val quantityLimit: Int?
}

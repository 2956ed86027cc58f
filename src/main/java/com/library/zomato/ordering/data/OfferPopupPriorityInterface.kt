package com.library.zomato.ordering.data

/**
 * An offer whose unlock popup is ordered by priority.
 */
interface OfferPopupPriorityInterface {
    val priority: Int?
}

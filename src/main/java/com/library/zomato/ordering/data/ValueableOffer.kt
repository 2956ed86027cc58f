package com.library.zomato.ordering.data

/**
 * An offer worth a value: an amount or a percentage, by offer type.
 */
interface ValueableOffer {
    val value: Int?
}

package com.library.zomato.ordering.data

/**
 * An offer whose discount is worked out by calculationType; discountApplied holds the result.
 */
interface CalculationTypeOffer {
    val calculationType: String?
    var discountApplied: Double
}

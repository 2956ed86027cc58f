package com.library.zomato.ordering.menucart.rv.data

/**
 * The cart's remembered on-time-or-free choice between cart calculations: the amount, whether the
 * user ticked it (null when never set) and the item's name.
 */
class OtOfCacheModel(
    var otOfAmount: Double = 0.0,
    var isOtOfApplied: Boolean? = null,
    var itemName: String? = null
)

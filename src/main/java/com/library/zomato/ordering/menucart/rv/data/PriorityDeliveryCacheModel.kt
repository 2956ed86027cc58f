package com.library.zomato.ordering.menucart.rv.data

/**
 * The cart's remembered priority-delivery choice between cart calculations: the amount, whether
 * the user ticked it (null when never set) and the item's name.
 */
class PriorityDeliveryCacheModel(
    var priortyDeliveryAmount: Double = 0.0,
    var isPDApplied: Boolean? = null,
    var itemName: String? = null
)

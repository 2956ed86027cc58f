package com.library.zomato.ordering.menucart.models

/**
 * How an order reaches the user: delivered, picked up, or eaten at the restaurant. The name is
 * what travels in parcels and tracking.
 */
enum class OrderType(val deliveryModePickup: String) {
    DELIVERY("delivery"),
    PICKUP("pickup"),
    DINEOUT("dineout")
}

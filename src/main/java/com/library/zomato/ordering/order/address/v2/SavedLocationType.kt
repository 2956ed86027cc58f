package com.library.zomato.ordering.order.address.v2

/** What an address result replaced: a saved address or a saved location. */
enum class SavedLocationType {
    TYPE_ADDRESS,
    TYPE_LOCATION
}

package com.library.zomato.ordering.order.history

/** Which orders an order-history list shows. */
enum class OrderHistoryType {
    ALL,
    FAVORITES
}

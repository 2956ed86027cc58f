package com.library.zomato.ordering.menucart.repo

/**
 * The steps of placing an order: check that the chosen payment method can pay, check that the
 * wallet app is there, then make the order.
 */
enum class OrderStates {
    PAYMENT_ELIGIBILITY,
    CHECK_GPAY_SUPPORTED,
    MAKE_ORDER
}

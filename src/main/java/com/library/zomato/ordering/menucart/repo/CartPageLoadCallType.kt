package com.library.zomato.ordering.menucart.repo

/**
 * Why a cart calculation was asked for: a user's change in the cart, a cache past its time to
 * live, a cache still fresh, or a call made while another one was running.
 */
enum class CartPageLoadCallType {
    CART_INTERACTION,
    EXPIRED,
    NOT_EXPIRED,
    CONCURRENT
}

package com.library.zomato.ordering.payment

import com.library.zomato.ordering.data.CartPaymentFailureData

/** A cart's place-order answer: its status, the order created and the hash its payment runs with. */
interface PlaceOrderResponse {
    val status: String?
    val message: String?
    val orderID: String?
    val paymentHash: String?
    val paymentFailureData: CartPaymentFailureData?
}

package com.library.zomato.ordering.payment

import com.library.zomato.ordering.data.CartPaymentFailureData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * One answer of a cart's payment-status poll: the status, the order it is for, how many polls are
 * left and how long to wait before the next, and what to do on success or failure.
 */
interface PaymentResult {
    val status: String?
    val message: String?
    val orderID: String?
    val retryCount: Int?
    val delay: Int?
    val successAction: ActionItemData?
    val paymentFailureData: CartPaymentFailureData?
}

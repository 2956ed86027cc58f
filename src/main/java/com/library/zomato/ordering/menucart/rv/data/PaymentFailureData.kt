/*
 * Four nullable strings about a payment failure, compared by value.
 */
package com.library.zomato.ordering.menucart.rv.data

data class PaymentFailureData(
    val title: String?,
    val message: String?,
    val buttonText: String?,
    val tryAgainText: String?
)

/*
 * Three non-null strings for payment success; compared by identity, not value.
 */
package com.library.zomato.ordering.menucart.rv.data

class PaymentSuccessData(
    val title: String,
    val message: String,
    val buttonText: String
)

package com.zomato.library.payments.paymentmethods.model.data

/** Kind of payment method a legacy payment-method row holds. */
enum class PaymentMethodType {
    GENERIC,
    CARD,
    WALLET,
    BANK,
    BANK_TRANSFER,
    UPI,
    UPI_COLLECT
}

package com.library.zomato.ordering.basePaymentHelper

/** The payment step a cart's pay button leads to: none, paying for the order, adding or changing a method. */
enum class PaymentInstrumentType {
    NONE,
    PREPAID,
    ADD_PAYMENT,
    EDIT_PAYMENT
}

package com.library.zomato.ordering.menucart.rv.data.cart

import payments.zomato.commons.paymentkitutils.PaymentInstrument

/**
 * The dialog shown when the chosen payment method can't pay for this cart: continue takes
 * paymentMethodModel and drops the promo, close asks for another method.
 */
data class CartPaymentMethodNotApplicableDialogData(
    val title: String?,
    val message: String?,
    val continueTitle: String?,
    val closeTitle: String?,
    val paymentMethodModel: PaymentInstrument?
)

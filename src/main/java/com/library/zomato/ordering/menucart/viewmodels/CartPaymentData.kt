package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.NewCartButton
import com.zomato.library.paymentskit.utils.PaymentMethodData

/** The chosen payment method as the cart button shows it: its name, its note and its logo. */
class CartPaymentData(data: PaymentMethodData) : NewCartButton.CartButtonData.PaymentInfo {
    override val title: String = data.subtitle1
    override val imageUrl: String? = data.imageUrl
    override val subTitle1: String? = data.subtitle2.takeIf { it.isNotEmpty() }
    override val subTitle2: String? = null
}

package com.library.zomato.ordering.dine.checkoutCart.data

import java.io.Serializable

/** What opens the dine-in checkout cart: the link's query parameters. */
class DineCheckoutCartInitModel(val params: Map<String, String>?) : Serializable

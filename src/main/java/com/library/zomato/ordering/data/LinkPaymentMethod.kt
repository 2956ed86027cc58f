package com.library.zomato.ordering.data

import java.io.Serializable

/** The cart's prompt to link a payment method. */
class LinkPaymentMethod : Serializable

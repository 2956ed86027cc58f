package com.library.zomato.ordering.dine.paymentStatus.view

import java.io.Serializable

/** What opens a dine-in payment's status page: the link's query parameters. */
class DinePaymentStatusInitModel(val params: Map<String, String>?) : Serializable

package com.application.zomato.zomatoPay.success

import java.io.Serializable

/** What the pay-at-restaurant success page is opened with: the paid order and where the link came from. */
data class ZomatoPaySuccessStarter(val orderId: String, val source: String?) : Serializable

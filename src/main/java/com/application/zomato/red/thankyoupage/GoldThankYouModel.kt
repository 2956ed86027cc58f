package com.application.zomato.red.thankyoupage

import java.io.Serializable

/** What the gold thank-you page shows after a purchase: the order it belongs to. */
class GoldThankYouModel(val orderId: String? = null) : Serializable

package com.library.zomato.ordering.dine.history.orderDetails.data

import java.io.Serializable

/** What opens a past dine-in order: the link's query parameters. */
class DineHistoryInitModel(val params: Map<String, String>?) : Serializable

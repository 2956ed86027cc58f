package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The dine-in order already running at the table, as the menu answer names it.
 */
class DineRunningOrderData(
    @SerializedName("order_id")
    @Expose
    val orderId: String? = null,
) : Serializable

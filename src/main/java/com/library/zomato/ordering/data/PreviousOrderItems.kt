package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Dishes of an earlier order that the menu answer hands back: the "order again" rail, or the items
 * a cart must be refilled with.
 */
class PreviousOrderItems(
    @SerializedName("previous_order_items")
    @Expose
    val previousOrderItems: List<OrderItem>? = null,
) : Serializable

package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PreviousOrderItems
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The rail of a user's previous order among the menu's rows: its dishes, heading, the add button
 * (itemsAdded once they are in the cart), their total price and the restaurant. The rail shows
 * maxLimit dishes and a "+N more" row until that row is tapped (0 shows them all).
 */
class PreviousOrderRailRVData(
    val porItems: List<OrderItem>,
    val header: PreviousOrderItems.Header?,
    var itemsAdded: Boolean,
    val buttonData: ButtonData?,
    val computedPrice: String?,
    val resId: Int,
    var isTracked: Boolean,
    var maxLimit: Int = 2
) : UniversalRvData

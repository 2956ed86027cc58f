package com.library.zomato.ordering.order.ordersummary.data

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/** A label and its value on one row of the order summary (type 1 page header, 13 subtotal). */
class KeyValueStringPairData @JvmOverloads constructor(
    type: Int,
    val keyText: String?,
    val valueText: String? = null
) : CustomRecyclerViewData(type)

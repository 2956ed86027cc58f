package com.library.zomato.ordering.order.ordersummary.data

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/** The call row at the foot of the order summary (type 6): its label and the numbers it dials. */
class OrderSummaryCallData(
    val text: String?,
    val phoneNumbers: String?,
    val isCallMaskingEnabled: Boolean
) : CustomRecyclerViewData(6)

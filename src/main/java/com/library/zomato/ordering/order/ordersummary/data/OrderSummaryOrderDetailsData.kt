package com.library.zomato.ordering.order.ordersummary.data

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/** The order-details block of the summary (type 5): one label/value pair per line. */
class OrderSummaryOrderDetailsData(
    val orderNumberKeyValue: KeyValueStringPairData?,
    val paymentKeyValue: KeyValueStringPairData?,
    val timeKeyValue: KeyValueStringPairData?,
    val phoneKeyValue: KeyValueStringPairData?,
    val deliveryAddressKeyValue: KeyValueStringPairData?,
    val schedulingKeyValue: KeyValueStringPairData?
) : CustomRecyclerViewData(5)

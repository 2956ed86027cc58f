package com.library.zomato.ordering.order.ordersummary.data

import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/** The "your order" block (type 4): its header and whether the order is a favourite. */
class YourOrderData(
    val headerRvData: HeaderRvData?,
    var isFavorite: Boolean
) : CustomRecyclerViewData(4)

package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/** A loyalty points line of an order (type 25): what was earned or spent, and the points. */
class LoyaltyLedgerData(
    val title: String?,
    val value: String?
) : CustomRecyclerViewData(25)

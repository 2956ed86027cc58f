package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/**
 * A dish row of a cart or order summary (type 11). An order summary item shows its fixed
 * [quantity]; any other item shows a stepper that changes it.
 */
class MenuItemRvData(
    val title: String?,
    val titleColor: Int,
    val description: String?,
    val unitPrice: String?,
    val itemTotalCost: String?,
    val itemTotalCostWithoutDiscount: String?,
    val tagImageUrl: String?,
    val itemBottomText: String?,
    val bottomTextColor: String?,
    val itemDiscountValue: String?,
    var quantity: Int,
    val isOrderSummaryItem: Boolean,
    val isPlan: Boolean = false,
    val isTreatsFreeDish: Boolean = false,
    val isHideSeparator: Boolean = false
) : CustomRecyclerViewData(11)

package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/**
 * One line of an order's bill (type 12): a label and its amount. [showPopUpInfo] adds an info icon
 * that opens the order's pop-up items; [isCancellationCharges] makes the icon open the
 * cancellation charges instead.
 */
class BillItemData @JvmOverloads constructor(
    val title: String?,
    val value: String?,
    val showPopUpInfo: Boolean = false,
    val isCancellationCharges: Boolean = false
) : CustomRecyclerViewData(12)

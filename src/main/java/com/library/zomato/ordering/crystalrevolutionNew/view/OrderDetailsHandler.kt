/*
 * Opens the order summary screen for the given order's tab id, resId and status, then finishes the
 * host activity.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.library.zomato.ordering.crystalrevolution.data.OrderDetails
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity

class OrderDetailsHandler(private val fragment: CrystalFragmentV2): (OrderDetails) -> Unit {
    override fun invoke(orderDetails: OrderDetails) {
        OrderSummaryActivity.start(
            fragment.activity,
            orderDetails.tabId,
            orderDetails.resId.toString(),
            orderDetails.status.toString(),
            "",
            "",
            "",
            true
        )
        // Finishing after the start leaves the summary in place of this screen; a null activity
        // skips the finish.
        fragment.activity?.finish()
    }
}

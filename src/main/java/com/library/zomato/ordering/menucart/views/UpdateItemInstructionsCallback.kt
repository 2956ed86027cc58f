/*
 * Applies a list of item cooking instructions when the view has a view model: it hands them to the
 * shared model with the item-level identifier from the latest cart calculation, re-posts the
 * selected items and logs an analytics event.
 */
package com.library.zomato.ordering.menucart.views

import app.ordering.lib.core.analytics.AnalyticsTracker
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import app.cart.logging.getLoggingStringDeliveryParams

class UpdateItemInstructionsCallback(private val cartView: CartView) : (List<InstructionData>) -> Unit {

    override fun invoke(result: List<InstructionData>) {
        cartView.getCartViewModel()?.let {
            val itemLevelInstructionsIdentifier =
                it.cartRepo.calculateCartResultLD.value?.data?.specialInstructions?.itemLevelInstructionsIdentifier
            it.cartRepo.sharedModel.updateItemInstructions(result, itemLevelInstructionsIdentifier)
            // Selected items are posted only after the shared model update, then the event is
            // tracked with the restaurant id and delivery params as strings.
            it.postSelectedItems()
            AnalyticsTracker.trackEvent(
                "O2CartCookingInstructionsAdded", it.cartRepo.resId.toString(), it.cartRepo.getLoggingStringDeliveryParams().toString(), "", isPickupFlow = it.isPickupFlow(it.cartRepo)
            )
        }
    }
}

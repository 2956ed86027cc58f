/*
 * Handles the cart's cooking instruction row. A tap logs an event and then asks the view model to
 * open the instructions screen. Removing the instructions clears them and logs a second event.
 * Both paths need the host's cart view model and do nothing without it, and both take their
 * analytics fields from the view model's cart repo.
 */
package app.menucart.callbacks

import app.cart.logging.getLoggingStringDeliveryParams
import app.cart.billitem.CookingInstructionsCallback
import app.ordering.lib.core.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.views.CartView

class CookingInstructionsListener(val host: CartView) : CookingInstructionsCallback {
    /**
     * The tracked fields are the restaurant id, the delivery logging params, the current
     * instruction text and whether the cart is in the pickup flow.
     */
    override fun onInstructionsTapped() {
        host.getCartViewModel()?.let { viewModel ->
            var nextActionType = NextActionType.OPEN_SPECIAL_INSTRUCTIONS
            AnalyticsTracker.trackEvent(
                "O2CartCookingInstructionsTapped",
                viewModel.cartRepo.resId.toString(),
                viewModel.cartRepo.getLoggingStringDeliveryParams().toString(),
                viewModel.cartRepo.specialInstruction,
                isPickupFlow = viewModel.isPickupFlow(viewModel.cartRepo)
            )
            // The item-level screen is chosen only when the latest calculate-cart result holds a
            // CalculateCart with special instructions that enable item-level input. If any link in
            // that chain is missing, the screen stays the cart-wide special instructions one. For
            // example, before any cart calculation the value is null, so the default is kept.
            viewModel.cartRepo.calculateCartResultLD.value?.let { response ->
                (response.data as? CalculateCart)?.let { calculateCart ->
                    calculateCart.specialInstructions?.let { specialInstructions ->
                        if (specialInstructions.isItemLevelInstructionsEnabled()) {
                            nextActionType = NextActionType.OPEN_ITEM_INSTRUCTIONS
                        }
                    }
                }
            }
            // postValue delivers on the main thread later. The bundle is built now, at tap time,
            // from the view model's current state.
            viewModel.nextActionLiveData.postValue(
                CartNextActionData(
                    nextActionType,
                    viewModel.createSpecialInstructionsBundle()
                )
            )
        }
    }

    override fun onInstructionsRemoved() {
        // The instruction is saved as an empty string before tracking, so the logged instruction
        // is read from the repo after the save call.
        host.getCartViewModel()?.let { viewModel ->
            viewModel.saveSpecialInstructions("", true)
            AnalyticsTracker.trackEvent(
                "O2CartCookingInstructionsRemoved",
                viewModel.cartRepo.resId.toString(),
                viewModel.cartRepo.getLoggingStringDeliveryParams().toString(),
                viewModel.cartRepo.specialInstruction,
                isPickupFlow = viewModel.isPickupFlow(viewModel.cartRepo)
            )
        }
    }
}

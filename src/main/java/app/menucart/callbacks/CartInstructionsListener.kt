/*
 * Records a toggled cart instruction in the repository's extras, keyed by its position. It then
 * logs an analytics event with the restaurant id, restaurant name, campaign, position and new
 * state.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import app.cart.billitem.instructions.InstructionListener
import androidx.core.util.set
import app.ordering.lib.core.analytics.AnalyticsTracker

class CartInstructionsListener(val host: CartFragment) : InstructionListener {
    override fun onInstructionChanged(position: Int, isChecked: Boolean) {
        // Nothing is stored or tracked while the view model is null.
        host.getCartViewModel()?.let { cvm ->
            cvm.cartRepo.extras[position] = isChecked
            // The checked state is sent as "1" or "0", along with whether the cart is in the
            // pickup flow.
            AnalyticsTracker.trackEvent(
                "O2CartMoreInstructionsTapped",
                cvm.cartRepo.resId.toString(),
                cvm.cartRepo.restaurant?.name.toString(),
                cvm.cartRepo.campaign,
                position.toString(),
                if (isChecked) "1" else "0",
                isPickupFlow = cvm.isPickupFlow(cvm.cartRepo)
            )
        }
    }
}

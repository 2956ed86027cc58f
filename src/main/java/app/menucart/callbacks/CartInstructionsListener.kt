package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import app.cart.billitem.instructions.InstructionListener
import app.tracking.AnalyticsTracker
import q8.b0.g1

/**
 * Stores each instruction toggle in the cart repo and logs it. Does nothing while the fragment has
 * no cart view model.
 */
class CartInstructionsListener(val host: CartFragment) : InstructionListener {
    override fun onInstructionChanged(position: Int, isChecked: Boolean) {
        host.getCartViewModel()?.let { cvm ->
            cvm.cartRepo.extras[position] = isChecked
            AnalyticsTracker.addEvent(
                name = "O2CartMoreInstructionsTapped",
                resId = cvm.cartRepo.resId.toString(),
                resName = cvm.cartRepo.g1().toString(),
                campaign = cvm.cartRepo.campaign,
                instructionType = position.toString(),
                isActive = if (isChecked) "1" else "0",
                isPickupFlow = cvm.isPickupFlow(cvm.cartRepo)
            )
        }
    }
}

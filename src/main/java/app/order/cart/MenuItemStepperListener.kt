package app.order.cart

import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.MenuItemRvData
import com.zomato.ui.atomiclib.molecules.ZStepper

/** Stepper taps on a dish row change the row's quantity and its stepper count. */
class MenuItemStepperListener(
    private val holder: MenuItemViewHolder,
    private val data: MenuItemRvData
) : ZStepper.StepperInterface {

    override fun onIncrement() {
        data.quantity += 1
        holder.stepper.count = data.quantity
    }

    override fun onDecrement() {
        if (data.quantity > 0) data.quantity -= 1
        holder.stepper.count = data.quantity
    }
}

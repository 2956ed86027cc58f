/*
 * Relays a DishViewHolder's stepper events to its listener, along with the holder's current item
 * and adapter position. Increment and decrement do nothing while the item is null.
 */
package app.menu.filter

import app.common.nonNullString
import com.zomato.ui.atomiclib.molecules.ZStepper

class StepperListener(private val holder: DishViewHolder) : ZStepper.StepperInterface {
    override fun onDecrement() {
        holder.data?.let {
            holder.listener.removeItem(it, holder.adapterPosition)
        }
    }

    override fun onIncrementFail() {
        // This call is made even when data is null; nonNullString turns the missing id into a
        // string.
        holder.listener
            .onMaxQuantityReached(holder.data?.id.nonNullString())
    }

    override fun onIncrement() {
        holder.data?.let {
            holder.listener.addItem(it, holder.adapterPosition)
        }
    }
}

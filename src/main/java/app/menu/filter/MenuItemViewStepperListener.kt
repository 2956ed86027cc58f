package app.menu.filter

import app.utils.StringUtils
import com.zomato.ui.atomiclib.molecules.ZStepper

/** The stepper of a menu dish row: adds or removes the row's dish through the row's listener. */
class MenuItemViewStepperListener(val holder: MenuItemViewHolder) : ZStepper.StepperInterface {

    /**
     * Does nothing when the item is null; the position is read at click time.
     */
    override fun onDecrement() {
        holder.viewModel.item?.let {
            holder.listener.removeItem(it, holder.adapterPosition)
        }
    }

    /**
     * The item id is passed through StringUtils.nonNullValue, since it may be null.
     */
    override fun onIncrementFail() {
        holder.listener.onMaxQuantityReached(
            StringUtils.nullToEmpty(holder.viewModel.item?.id)
        )
    }

    override fun onIncrement() {
        holder.viewModel.item?.let {
            holder.listener.addItem(it, holder.adapterPosition)
        }
    }
}

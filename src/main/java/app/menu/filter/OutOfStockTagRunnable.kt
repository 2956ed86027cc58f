package app.menu.filter

import android.view.View
import com.library.zomato.ordering.R

/**
 * Runs once a dish row is laid out: the out-of-stock tag is made at least as wide as the
 * row's stepper, so it stands in the stepper's place.
 */
class OutOfStockTagRunnable(private val holder: MenuItemViewHolder) : Runnable {
    override fun run() {
        val tag = holder.itemView.findViewById<View>(R.id.out_of_stock_tag) ?: return
        val stepper = holder.itemView.findViewById<View>(R.id.dish_stepper) ?: return
        if (stepper.width > 0) tag.minimumWidth = stepper.width
    }
}

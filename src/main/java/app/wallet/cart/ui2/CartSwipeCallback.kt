/*
 * Item animator that rebinds a changed item in its existing ViewHolder instead of animating a
 * second holder.
 */
package app.wallet.cart.ui2

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class CartSwipeCallback : DefaultItemAnimator(){
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}

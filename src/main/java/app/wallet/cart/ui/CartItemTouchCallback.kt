/*
 * Item animator that always lets a changed item rebind into its existing view holder.
 */
package app.wallet.cart.ui

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class CartItemTouchCallback : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

}

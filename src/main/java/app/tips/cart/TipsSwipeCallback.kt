/*
 * Item animator that always lets RecyclerView reuse the same ViewHolder when an item is updated.
 */
package app.tips.cart

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator

class TipsSwipeCallback : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder) = true
}

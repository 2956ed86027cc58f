/*
 * Sends a favourite action, with the row's item and adapter position, to the holder's listener
 * when an item is present.
 */
package app.menu.filter

import app.cart.messages.ActionCallback

class FavoriteClickListener(val holder: MenuItemViewHolder) : ActionCallback {

    override fun onAction() {
        holder.viewModel?.let {
            it.item?.let { item ->
                holder.listener.onFavoriteButtonClicked(item, holder.adapterPosition)
            }
        }
    }
}

/*
 * Tells ListAdapter how to diff tokenisation rows. Rows count as the same when their ids are
 * equal, and their contents match by data-class equality of the wrapped model.
 */
package app.tokenisation

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<TokenisationListItem>() {

    override fun areItemsTheSame(
        oldItem: TokenisationListItem, newItem: TokenisationListItem
    ): Boolean {
        return oldItem.getItemId() == newItem.getItemId()
    }

    override fun areContentsTheSame(
        oldItem: TokenisationListItem, newItem: TokenisationListItem
    ): Boolean {
        return oldItem == newItem
    }
}

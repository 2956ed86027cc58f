/*
 * Rows count as the same item when their itemIds match. They count as unchanged when data-class
 * equality holds, so only changed contents are rebound.
 */
package app.retry.ui.items

import androidx.recyclerview.widget.DiffUtil

class RetryItemDiffCallback : DiffUtil.ItemCallback<RetryItem>() {
    override fun areContentsTheSame(oldItem: RetryItem, newItem: RetryItem): Boolean =
        (oldItem == newItem)

    override fun areItemsTheSame(oldItem: RetryItem, newItem: RetryItem): Boolean =
        (oldItem.itemId == newItem.itemId)
}

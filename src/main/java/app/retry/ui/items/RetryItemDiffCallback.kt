package app.retry.ui.items

import androidx.recyclerview.widget.DiffUtil

class RetryItemDiffCallback : DiffUtil.ItemCallback<RetryItem>() {
    /**
     * Items match by full data-class equality.
     */
    override fun areItemsTheSame(oldItem: RetryItem, newItem: RetryItem): Boolean =
        (oldItem == newItem)

    /**
     * Contents match by itemId alone, so two variants with equal ids count as unchanged here.
     */
    override fun areContentsTheSame(oldItem: RetryItem, newItem: RetryItem): Boolean =
        (oldItem.itemId == newItem.itemId)
}

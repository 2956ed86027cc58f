package app.retry.ui.items

import q8.w.a.n

class RetryItemDiffCallback : n.d<RetryItem>() {
    /**
     * Content comparison uses full data-class equality.
     */
    override fun a(oldItem: RetryItem, newItem: RetryItem): Boolean =
        (oldItem == newItem)

    /**
     * Items match by itemId alone, so two variants with equal ids count as the same item here.
     */
    override fun b(oldItem: RetryItem, newItem: RetryItem): Boolean =
        (oldItem.itemId == newItem.itemId)
}

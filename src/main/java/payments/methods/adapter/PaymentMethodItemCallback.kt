/*
 * Two payment list entries count as the same row when their itemId matches, and as unchanged when
 * they are equal.
 */
package payments.methods.adapter

import androidx.recyclerview.widget.DiffUtil

class PaymentMethodItemCallback : DiffUtil.ItemCallback<PaymentOptionListItem>() {
    override fun areItemsTheSame(oldItem: PaymentOptionListItem, newItem: PaymentOptionListItem): Boolean =
        oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(oldItem: PaymentOptionListItem, newItem: PaymentOptionListItem): Boolean =
        oldItem == newItem
}

/*
 * Shows RetryItems in a RecyclerView and diffs each submitted list with RetryItemDiffCallback.
 * Each item subtype maps to a view-type constant, and that constant picks the holder to create.
 * Binding casts the item at that position back to its subtype and passes its model on. Option rows
 * get a new listener from the fragment's ListenerFactory on every bind.
 */
package app.retry.ui.items

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.paymentdivider.SectionDividerViewHolder
import app.ui.paymentoption.PaymentOptionViewHolder
import paykit.core.features.components.textheader.TextHeaderViewHolder
import payments.zomato.paymentkit.retry.RetryFragment
import androidx.recyclerview.widget.ListAdapter

class RetryItemAdapter(val listener: RetryFragment.ListenerFactory) :
    ListAdapter<RetryItem, RecyclerView.ViewHolder>(RetryItemDiffCallback()) {

    companion object {
        private const val TYPE_PAYMENT_OPTION = 1
        private const val TYPE_SECTION_DIVIDER = 2
        private const val TYPE_TEXT_HEADER = 3
    }

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is RetryItem.PaymentOptionItem -> TYPE_PAYMENT_OPTION
            is RetryItem.DividerItem -> TYPE_SECTION_DIVIDER
            is RetryItem.TextHeaderItem -> TYPE_TEXT_HEADER
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_PAYMENT_OPTION -> PaymentOptionViewHolder.createViewHolder(parent)
            TYPE_SECTION_DIVIDER -> SectionDividerViewHolder.create(parent)
            TYPE_TEXT_HEADER -> TextHeaderViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type matches the item's subtype because both come from the same view type. If
        // they disagreed, the cast would throw ClassCastException.
        if (holder is PaymentOptionViewHolder) {
            holder.bind((getItem(position) as RetryItem.PaymentOptionItem).option, listener.createAdapterListener())
        } else if (holder is SectionDividerViewHolder) {
            holder.bind((getItem(position) as RetryItem.DividerItem).divider)
        } else if (holder is TextHeaderViewHolder) {
            // Text headers are bound with null as their second argument, so they get no listener.
            holder.bind((getItem(position) as RetryItem.TextHeaderItem).textHeader, null)
        }
    }
}

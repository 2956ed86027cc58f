/*
 * Holds the views of the order details block: a header holder plus KeyValueRow wrappers, each of
 * which finds its label and value views once and shows or hides its own row when bound.
 */
package app.refund

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.header.view.HeaderViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData

/**
 * The order details block (type 5): a header, then one label/value row each for the order number,
 * payment, time, phone, delivery address and scheduling.
 */
class OrderDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** One label/value row of the block. */
    class KeyValueRow(private val row: View) {
        /**
         * Every row view must contain item_title and item_subtitle; because the result is assigned
         * to a non-null type, a row lacking them fails when the wrapper is constructed.
         */
        private val key: TextView = row.findViewById(R.id.item_title)
        private val value: TextView = row.findViewById(R.id.item_subtitle)

        /** A null pair hides the row. */
        fun bind(data: KeyValueStringPairData?) {
            // Null hides the row and also clears both texts, so a reused holder shows no stale
            // values.
            row.visibility = if (data == null) View.GONE else View.VISIBLE
            key.text = data?.keyText
            value.text = data?.valueText
        }
    }

    @JvmField val headerViewHolder = HeaderViewHolder(itemView.findViewById(R.id.order_details_header))
    @JvmField val detailsContainer: View = itemView.findViewById(R.id.order_details_description)
    @JvmField val schedulingContainer: View = itemView.findViewById(R.id.key_value_view_scheduling)
    /**
     * Each row is a separate included view found by its own id, while every row looks up the same
     * inner ids.
     */
    @JvmField val orderNumberViewHolder = KeyValueRow(itemView.findViewById(R.id.key_value_view_order_number))
    @JvmField val paymentViewHolder = KeyValueRow(itemView.findViewById(R.id.key_value_view_payment))
    @JvmField val timeViewHolder = KeyValueRow(itemView.findViewById(R.id.key_value_view_date))
    @JvmField val phoneViewHolder = KeyValueRow(itemView.findViewById(R.id.key_value_view_phone_number))
    @JvmField val deliveryAddressViewHolder = KeyValueRow(itemView.findViewById(R.id.key_value_view_delivery_address))
    /**
     * The scheduling row wraps the container itself, so binding null here hides
     * schedulingContainer too.
     */
    @JvmField val schedulingViewHolder = KeyValueRow(schedulingContainer)
}

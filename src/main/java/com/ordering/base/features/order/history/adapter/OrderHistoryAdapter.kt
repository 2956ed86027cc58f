/*
 * Views are built in code: a TextView for a header row, and for an order a vertical LinearLayout
 * of three texts and two buttons. The row type comes from the item's class: HeaderData gives type
 * 0 and anything else type 1. Binding then casts the holder according to the item's class, and an
 * item of neither class is left unbound. Rows live in items, which updateItems replaces,
 * clearItems empties and setItems appends to. Every change redraws the whole list. Taps pass the
 * row's current position and its data to the listener.
 */
package com.ordering.base.features.order.history.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The order-history list: an optional header row and one card per past order (restaurant, status,
 * summary, a reorder button and, while the order can be rated, a rate-now button). A card tap opens
 * the order's tracking page when [openTrackingOnTap], else its summary.
 */
class OrderHistoryAdapter(
    items: List<UniversalRvData>?,
    private val listener: OrderAdapterListener?,
    private val openTrackingOnTap: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What a card asks of the page. */
    interface OrderAdapterListener {
        fun openOrderTracking(position: Int, orderItemCardData: OrderItemCardData, isRateNowClick: Boolean)
        fun openOrderSummary(position: Int, data: OrderItemCardData?)
        fun onRateNowClicked(position: Int, orderItemCardData: OrderItemCardData)
        fun onReorderClicked(position: Int, orderItemCardData: OrderItemCardData)
    }

    /** The page header row. */
    class HeaderData(val title: String) : UniversalRvData

    /**
     * Copied into a new list, so later changes to the caller's list do not reach the adapter; a
     * null argument gives an empty list.
     */
    var items: ArrayList<UniversalRvData>? = ArrayList(items ?: emptyList())
        private set

    /** Shows [newItems] in place of the current rows. */
    fun updateItems(newItems: List<UniversalRvData>?) {
        items = ArrayList(newItems ?: emptyList())
        notifyDataSetChanged()
    }

    /**
     * Empties the list in place and keeps the same list object.
     */
    fun clearItems() {
        items?.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces: 10 rows followed by setItems with 5 gives 15.
     */
    fun setItems(newItems: List<UniversalRvData>) {
        // A new list is made only if items is null.
        val list = items ?: ArrayList<UniversalRvData>().also { items = it }
        list.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * A header is recognised by its class, not its position, so it can sit anywhere in the list.
     */
    override fun getItemViewType(position: Int): Int = if (items?.get(position) is HeaderData) TYPE_HEADER else TYPE_ORDER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_HEADER) HeaderHolder(TextView(parent.context)) else OrderHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items?.get(position)) {
            is HeaderData -> (holder as HeaderHolder).title.text = item.title
            is OrderItemCardData -> (holder as OrderHolder).bind(item)
        }
    }

    /**
     * The layout params make the header span the list's width; setting textSize to 20 means 20 sp.
     */
    private class HeaderHolder(val title: TextView) : RecyclerView.ViewHolder(title) {
        init {
            title.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            title.textSize = 20f
        }
    }

    /**
     * Inner, so its click handlers can read the adapter's listener and openTrackingOnTap.
     */
    private inner class OrderHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LinearLayout(parent.context)) {
        private val restaurant = TextView(parent.context)
        private val status = TextView(parent.context)
        private val summary = TextView(parent.context)
        private val reorder = Button(parent.context)
        private val rateNow = Button(parent.context)

        init {
            (itemView as LinearLayout).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.START
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(restaurant)
                addView(status)
                addView(summary)
                // Rate-now is added before reorder, so it sits above it.
                addView(rateNow)
                addView(reorder)
            }
            // Reorder's text is fixed here once per holder, while rate-now's text comes from each
            // order in bind.
            reorder.setText(com.library.zomato.ordering.R.string.order_history_reorder)
        }

        fun bind(data: OrderItemCardData) {
            restaurant.text = data.resName
            status.text = data.orderStatusText
            summary.text = data.orderSummaryText
            // The summary is hidden when it is null or empty.
            summary.visibility = if (data.orderSummaryText.isNullOrEmpty()) View.GONE else View.VISIBLE
            val rateButton = data.ratingNowSnippetData?.button
            // Rate-now shows only when the order's rating snippet has a button, and its text
            // follows that button.
            rateNow.visibility = if (rateButton == null) View.GONE else View.VISIBLE
            rateNow.text = rateButton?.text
            // Listeners are set again on every bind, so a recycled holder calls back with its
            // current order's data.
            itemView.setOnClickListener {
                // Read at tap time, not bind time, so it reflects moves since binding; it is
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                val position = bindingAdapterPosition
                // A card tap always passes isRateNowClick as false; rate-now has its own callback.
                if (openTrackingOnTap) listener?.openOrderTracking(position, data, false)
                else listener?.openOrderSummary(position, data)
            }
            reorder.setOnClickListener { listener?.onReorderClicked(bindingAdapterPosition, data) }
            rateNow.setOnClickListener { listener?.onRateNowClicked(bindingAdapterPosition, data) }
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ORDER = 1
    }
}

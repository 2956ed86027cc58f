/*
 * The adapter keeps one list of rows, and each row's type picks its holder: a padded vertical
 * column for header and promo types, and a one-pixel grey line for any other type. All views are
 * built in code. setItems swaps the whole list and redraws every row. onBindViewHolder casts each
 * row to the data its holder expects. A tap on a promo's apply text goes to the listener given at
 * construction.
 */
package app.ordering.shared.core.promos.view.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ordering.shared.core.promos.view.PromoItemListener
import com.library.zomato.ordering.newpromos.view.model.PromoHeaderData
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/**
 * The promo page's list: group headers, promo rows (code, title, subtitle and an apply button that
 * is greyed out for a group the cart can't use) and thin separators (type 4) between rows.
 */
class PromoAdapter(private val listener: PromoItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable, but assigning it directly does not notify the list; only setItems
     * redraws.
     */
    @JvmField
    var items: ArrayList<CustomRecyclerViewData> = ArrayList()

    fun setItems(list: List<CustomRecyclerViewData>) {
        // Copies the caller's list, so later changes to that list don't reach the adapter until
        // setItems is called again.
        items = ArrayList(list)
        // Rebinds every row with no diffing, so no per-row change animations run.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * This type decides the branch in onCreateViewHolder, so a row's type must match its data
     * class.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // 16 dp in pixels; at density 2.0 this gives 32 px of side padding and 16 px above and
        // below.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        return when (viewType) {
            PromoHeaderData.TYPE -> HeaderHolder(column(parent, pad))
            PromoVHData.TYPE -> PromoHolder(column(parent, pad))
            else -> SeparatorHolder(View(context).apply {
                // Height is 1 pixel, not dp, so the line looks thinner on denser screens.
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 1)
                setBackgroundColor(Color.LTGRAY)
            })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> holder.bind(items[position] as PromoHeaderData)
            is PromoHolder -> holder.bind(items[position] as PromoVHData)
        }
    }

    private fun column(parent: ViewGroup, pad: Int) = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(pad, pad / 2, pad, pad / 2)
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    class HeaderHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        /**
         * Order of addView sets the top-to-bottom order of the texts.
         */
        val title = TextView(view.context).also { view.addView(it) }
        val subtitle = TextView(view.context).also { view.addView(it) }

        fun bind(data: PromoHeaderData) {
            title.text = data.title
            subtitle.text = data.subtitle
            subtitle.visibility = if (data.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Inner, so bind can reach the adapter's listener.
     */
    inner class PromoHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        val code = TextView(view.context).also { view.addView(it) }
        val title = TextView(view.context).also { view.addView(it) }
        val subtitle = TextView(view.context).also { view.addView(it) }
        val apply = TextView(view.context).also { view.addView(it) }

        fun bind(data: PromoVHData) {
            val voucher = data.voucher
            // A null voucher leaves code, title and subtitle empty and shows "APPLY".
            code.text = voucher?.voucherCode
            title.text = voucher?.title
            subtitle.text = voucher?.subTitle
            apply.text = voucher?.applyText ?: "APPLY"
            // rows of a group the cart can't use stay tappable (the page says why) but look disabled
            apply.alpha = if (data.isValid) 1f else 0.4f
            // Both alphas are set on every bind because holders are recycled. The two multiply, so
            // an invalid row's button shows at 0.6 × 0.4 = 0.24.
            itemView.alpha = if (data.isValid) 1f else 0.6f
            // A fresh lambda on each bind captures this row's data, so a recycled view reports the
            // right promo.
            apply.setOnClickListener { listener.onApplyClicked(data) }
        }
    }

    class SeparatorHolder(view: View) : RecyclerView.ViewHolder(view)
}

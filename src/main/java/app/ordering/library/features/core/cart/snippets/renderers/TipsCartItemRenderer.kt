/*
 * Builds each tip-cart bill row in code, with no layout file: a horizontal row of two text views
 * that the holder keeps, so binding only sets texts and picks the weight of the type.
 */
package app.ordering.library.features.core.cart.snippets.renderers

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cart.billitem.BillItemContract
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * One bill row of the tip cart: the title on the left, the cost on the right. Total rows ("total",
 * "grand_total") are shown in bold.
 */
class TipsCartItemRenderer(
    private val listener: BillItemContract.Listener?,
) : RvRenderer<TipsBillItemData, TipsCartItemRenderer.ViewHolder>(TipsBillItemData::class.java) {

    class ViewHolder(val row: LinearLayout, val title: TextView, val cost: TextView) :
        RecyclerView.ViewHolder(row)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // The row is the holder's item view, so it takes RecyclerView params; full width lets
            // the cost reach the right edge.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val title = TextView(context).apply {
            // Width 0 with weight 1 gives the title all space the cost leaves, pushing the cost to
            // the end.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        val cost = TextView(context).apply { gravity = Gravity.END }
        row.addView(title)
        row.addView(cost)
        return ViewHolder(row, title, cost)
    }

    override fun bindView(item: TipsBillItemData, holder: ViewHolder?) {
        holder ?: return
        holder.title.text = item.title
        holder.cost.text = item.cost
        // Set on every bind because holders are reused; otherwise a recycled total row would stay
        // bold. E.g. "grand_total" gives BOLD, "item_total" NORMAL.
        val style = if (item.billItemType == "total" || item.billItemType == "grand_total") Typeface.BOLD else Typeface.NORMAL
        // A null typeface gives the default family in that style.
        holder.title.setTypeface(null, style)
        holder.cost.setTypeface(null, style)
    }
}

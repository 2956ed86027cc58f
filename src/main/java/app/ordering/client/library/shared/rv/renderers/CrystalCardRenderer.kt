/*
 * Builds each order card in code as a vertical LinearLayout of three TextViews, and bindView fills
 * them from OrderItemCardData. The holder keeps direct references to the three views, so binding
 * needs no view lookups.
 */
package app.ordering.client.library.shared.rv.renderers

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders order cards (OrderItemCardData): the restaurant name, the order status and the order
 * summary, one line each; an empty text hides its line. [interaction] (the list's provider) is
 * only kept: the card takes no taps.
 */
class CrystalCardRenderer(val interaction: Any? = null) :
    RvRenderer<OrderItemCardData, CrystalCardRenderer.ViewHolder>(OrderItemCardData::class.java) {

    class ViewHolder(root: View, val name: TextView, val status: TextView, val summary: TextView) : RecyclerView.ViewHolder(root)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Uses 16 dp on the sides and half that on top and bottom; pad / 2 is integer
            // division, so an odd pixel count rounds down, e.g. 33 px gives 16 px.
            val pad = 16.dpToPxInt()
            setPadding(pad, pad / 2, pad, pad / 2)
        }
        val name = TextView(context)
        val status = TextView(context)
        val summary = TextView(context)
        root.addView(name)
        root.addView(status)
        root.addView(summary)
        return ViewHolder(root, name, status, summary)
    }

    override fun bindView(item: OrderItemCardData, holder: ViewHolder?) {
        // A null holder binds nothing.
        holder ?: return
        show(holder.name, item.resName)
        show(holder.status, item.orderStatusText)
        show(holder.summary, item.orderSummaryText)
    }

    /**
     * The text is set even when empty, so a reused holder never keeps the previous card's text;
     * null or empty hides the line, e.g. an order with no summary shows only its name and status.
     */
    private fun show(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

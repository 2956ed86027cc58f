package app.ui.paymentdivider

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerSize

/**
 * A divider row of the payment lists: a thin line between rows or a thick band between sections,
 * inset on both sides unless the divider asks to run edge to edge.
 */
class SectionDividerViewHolder private constructor(private val line: View) : RecyclerView.ViewHolder(line) {

    fun bind(divider: PaymentDivider?) {
        val density = line.resources.displayMetrics.density
        val height = when (divider?.dividerSize ?: DividerSize.THIN) {
            DividerSize.THIN -> density.toInt().coerceAtLeast(1)
            DividerSize.THICK -> (8 * density).toInt()
        }
        val margin = if (divider?.hasMargin != false) (16 * density).toInt() else 0
        val params = (line.layoutParams as? ViewGroup.MarginLayoutParams)
            ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = height
        params.leftMargin = margin
        params.rightMargin = margin
        line.layoutParams = params
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): SectionDividerViewHolder {
            val line = View(parent.context).apply {
                setBackgroundColor(Color.parseColor("#E8E8E8"))
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            }
            return SectionDividerViewHolder(line)
        }
    }
}

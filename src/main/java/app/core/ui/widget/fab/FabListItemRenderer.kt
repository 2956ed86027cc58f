package app.core.ui.widget.fab

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.fab.MenuFab
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * One row of the floating menu's list: the section's title with its count (subtitle) at the end.
 * The highlighted row is drawn bold in [iconColor] on a light wash of [backgroundColor]; a tap goes
 * to [interaction].
 */
class FabListItemRenderer(
    private val interaction: FabListItemInteraction,
    private val backgroundColor: Int,
    private val iconColor: Int
) : RvRenderer<MenuFab.FabListData, FabListItemRenderer.Holder>(MenuFab.FabListData::class.java) {

    class Holder(val row: LinearLayout, val title: TextView, val subtitle: TextView) : RecyclerView.ViewHolder(row) {
        val defaultTextColor: Int = title.currentTextColor
    }

    override fun createViewHolder(parent: ViewGroup): Holder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val title = TextView(context)
        val subtitle = TextView(context)
        row.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(subtitle, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return Holder(row, title, subtitle)
    }

    override fun bindView(item: MenuFab.FabListData, holder: Holder?) {
        holder ?: return
        holder.title.text = item.title
        holder.subtitle.text = item.subTitle
        val textColor = if (item.isHighlighted) iconColor else holder.defaultTextColor
        holder.title.setTextColor(textColor)
        holder.subtitle.setTextColor(textColor)
        holder.title.setTypeface(null, if (item.isHighlighted) Typeface.BOLD else Typeface.NORMAL)
        // The highlighted row sits on a light wash of the menu's background colour.
        holder.row.setBackgroundColor(if (item.isHighlighted) ColorUtils.setAlphaComponent(backgroundColor, 0x1A) else Color.TRANSPARENT)
        holder.row.setOnClickListener { interaction.onItemClicked(item, holder.adapterPosition) }
    }
}

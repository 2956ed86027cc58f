package core.modules.uikit.widgets.snippets.common.renderers

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.marker.data.ItemMarker
import app.ui.tippill.CellStateChangeListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.cell.ZCellData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A selectable cell ([ZCellData], e.g. an appointment date or time slot) drawn in the style of its
 * state: selected, disabled or free. Tapping a free cell selects it and tells [listener] which
 * state it left. With [itemsPerRow] > 0 the cell fills its row (a list of cells); otherwise it
 * keeps the data's own width (cells in a horizontal rail).
 */
class ImageTextSnippet(
    private val listener: CellStateChangeListener?,
    private val itemsPerRow: Int = 0
) : RvRenderer<ZCellData, ImageTextSnippet.CellViewHolder>(ZCellData::class.java) {

    class CellViewHolder(val textView: ZTextView) : RecyclerView.ViewHolder(textView)

    override fun createViewHolder(parent: ViewGroup): CellViewHolder {
        val textView = ZTextView(parent.context)
        textView.gravity = Gravity.CENTER
        val padding = parent.resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_base)
        textView.setPadding(padding, padding, padding, padding)
        textView.layoutParams = ViewGroup.MarginLayoutParams(
            if (itemsPerRow > 0) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return CellViewHolder(textView)
    }

    override fun bindView(item: ZCellData, holder: CellViewHolder?) {
        holder ?: return
        val view = holder.textView
        val context = view.context
        val disabled = item.cellData?.isDisabled == true
        val ui = when {
            disabled -> item.disabledStateUI
            item.state == ItemMarker.Selected -> item.selectedStateUI
            else -> item.unselectedStateUI
        }
        if (itemsPerRow <= 0) {
            view.layoutParams = view.layoutParams.apply { width = context.resources.getDimensionPixelSize(item.width) }
        }
        view.text = item.cellData?.titleData?.text
        view.setTextColor(ui.textColor.getColor(context))
        view.background = GradientDrawable().apply {
            setColor(context.getColor(ui.bgColor))
            setStroke(context.resources.getDimensionPixelSize(ui.strokeWidth), context.getColor(ui.strokeColor))
            cornerRadius = context.resources.getDimensionPixelSize(ui.cornerRadius).toFloat()
        }
        view.isEnabled = !disabled
        view.setOnClickListener {
            if (disabled || item.state == ItemMarker.Selected) return@setOnClickListener
            val oldState = item.state
            item.state = ItemMarker.Selected
            bindView(item, holder)
            listener?.onCellStateChanged(item, oldState, holder.adapterPosition)
        }
    }
}

/*
 * View holder for a collapsible toggle row. setData stores the item, draws a rounded background
 * with a border, and shows either the expanded or the collapsed text. One click listener is set at
 * construction, and it reports whatever item is stored at the moment of the click.
 */
package f.b.a.b.a.a.r.render

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import app.alert.ui.CollapsibleItemListener
import app.ui.rv.DataSettable

class ZCollapsibleButtonViewHolder(itemView: View, val listener: CollapsibleItemListener?) :
    RecyclerView.ViewHolder(itemView),
    DataSettable<ZCollapsibleButtonRendererData?> {

    val textView = itemView.findViewById<ZTextView>(R.id.collapsibleButton)
    /**
     * Read by the click listener. It is replaced on every bind, including by null.
     */
    var currentData: ZCollapsibleButtonRendererData? = null

    init {
        itemView.setOnClickListener {
            listener?.onCollapsibleItemClicked(currentData)
        }
    }

    override fun setData(data: ZCollapsibleButtonRendererData?) {
        // Stored before the null check, so a null bind makes later clicks report null.
        this.currentData = data
        data?.let {

            // Colors that cannot be resolved fall back to white for the fill and grey_200 for the
            // border, while the radius and border width are fixed dimensions.
            val bgColor = itemView.context.getColorFromData(it.bgColor)
                ?: ContextCompat.getColor(itemView.context, R.color.sushi_white)
            val radius = itemView.context.getPixelOffset(R.dimen.sushi_spacing_macro)
            val borderColor = itemView.context.getColorFromData(it.borderColor)
                ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_200)
            val borderWidth = itemView.context.getPixelOffset(R.dimen.sushi_spacing_pico)
            setRoundedBackground(itemView, bgColor,
                radius,
                borderColor, borderWidth)

            // Only an explicit true shows the expanded text; false or null show the collapsed
            // text. Both are created with the same first argument.
            if (it.isExpanded == true) {
                val textData = it.expandedText
                textView.setTextData(ZTextData.create(
                    22,
                    textData
                ))
            } else {
                val textData = it.collapsedText
                textView.setTextData(ZTextData.create(
                    22,
                    textData
                ))
            }
        }

    }
}

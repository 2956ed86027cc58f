/*
 * Fills one ZTextView from a ZTextViewItemRendererData on each bind: its text, margins, background
 * colour and tap handler.
 */
package shared.app.ui.lib.universal.rv.renderers.ztextview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

/** One text row; a tap on it goes to [interaction] with the row's data. */
class ZTextViewItemViewHolder(
    val textView: ZTextView,
    private val interaction: Interaction?
) : RecyclerView.ViewHolder(textView) {

    interface Interaction {
        fun onZTextViewItemClicked(view: View, data: ZTextViewItemRendererData?)
    }

    fun bind(data: ZTextViewItemRendererData?) {
        val item = data?.textViewItemData
        textView.setTextData(item?.textData)
        textView.setMarginsFromConfig(item?.layoutConfigData)
        // Colour order: the row's bgColorData if it resolves, else the inner item's bgColor, else
        // 0 (transparent); a null data also leaves the text and margin config null.
        textView.setBackgroundColor(data?.bgColorData?.let { textView.context.getColorFromData(it) } ?: (item?.bgColor ?: 0))
        // Set again on every bind, so a reused view reports its current row's data.
        textView.setOnClickListener { interaction?.onZTextViewItemClicked(it, data) }
    }
}

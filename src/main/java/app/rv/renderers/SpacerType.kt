package app.rv.renderers

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders the text rows that open and space out list sections ([ZTextRvData]): the text alone,
 * in bold when the row is a section header. The rows take no taps.
 */
class SpacerType : RvRenderer<ZTextRvData, SpacerType.ViewHolder>(ZTextRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(text)
    }

    override fun bindView(item: ZTextRvData, holder: ViewHolder?) {
        holder ?: return
        holder.text.text = item.zTextData?.text
        holder.text.setTypeface(null, if (item.isHeader) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}

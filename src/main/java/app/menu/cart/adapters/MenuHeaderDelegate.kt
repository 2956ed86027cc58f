/*
 * Renders MenuHeaderData rows with a plain ContactViewHolder, so bindView looks up the title and
 * subtitle views in the header layout on each bind. Colors come from the item's
 * sectionHeaderColorConfig. The background falls back to transparent, and the title color is left
 * as it is when no text color resolves.
 */
package app.menu.cart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextDataView
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.ContactViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer

class MenuHeaderDelegate : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(MenuHeaderData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_header, parent, false)
        return ContactViewHolder(view)
    }

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val data = item as MenuHeaderData
        val viewHolder = holder as ContactViewHolder?
        super.bindView(data, viewHolder)
        viewHolder?.itemView?.let { itemView ->
            val context = itemView.context
            // The transparent fallback is written whenever no background color resolves, so a
            // recycled row does not keep an earlier header's background.
            itemView.setBackgroundColor(context.getColorFromData(data.sectionHeaderColorConfig?.bgColor)
                ?: ResourceUtils.getColor(R.color.color_transparent))

            val title = itemView.findViewById<TextView>(R.id.title)
            title.setTextOrHide(data.title)
            // If the config or its titleTextColor is missing or gives no color, setTextColor is
            // not called.
            itemView.context.getColorFromData(data.sectionHeaderColorConfig?.titleTextColor)?.let { textColor ->
                title.setTextColor(textColor)
            }

            // The lookup may return null, so a layout without a subtitle view skips this step. The
            // text style type and the primary color are fixed here.
            itemView.findViewById<ZTextView>(R.id.subtitle)?.let {
                it.setTextDataView(ZTextData.create(21, textData = data.subtitle, color = R.color.color_primary))
            }
        }
    }
}

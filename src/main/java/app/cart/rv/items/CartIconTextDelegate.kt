/*
 * Renders CarIconTextSectionData rows as an icon with tappable text. createViewHolder inflates the
 * add-more button layout into a CartIconTextSectionViewHolder with the section click listener.
 * bindView stores the item on that holder and fills its text and icon views.
 */
package app.cart.rv.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billitem.CartIconTextSectionViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CarIconTextSectionData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

class CartIconTextDelegate(private val listener: CartIconTextSectionViewHolder.IconTextSectionClickListener) : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(
    CarIconTextSectionData::class.java) {
    override fun bindView(item: UniversalRvData, vh: RecyclerView.ViewHolder?) {
        val data = item as CarIconTextSectionData
        val viewHolder = vh as CartIconTextSectionViewHolder?
        super.bindView(data, viewHolder)
        viewHolder?.apply {
            // The holder keeps the bound item in sectionData, replacing whatever a recycled holder
            // held before.
            sectionData = data
            // The text content comes from the item, but the style type and the red color are fixed
            // here for every row.
            addMoreView.setMarkdownOrTextData(ZTextData.create(
                type = 22,
                color = R.color.sushi_red_500,
                textData = data.textData
            ))
            iconView.setIconFontData(data.iconData)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_add_more_button, parent, false)
        return CartIconTextSectionViewHolder(view, listener)
    }
}

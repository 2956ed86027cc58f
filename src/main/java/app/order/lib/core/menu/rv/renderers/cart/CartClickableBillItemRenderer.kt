/*
 * Builds and binds rows for clickable bill lines in the cart list: each holder is inflated from
 * the clickable bill item layout with the shared listener, and binding casts the data and the
 * holder before filling the row.
 */
package app.order.lib.core.menu.rv.renderers.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billitem.ClickableBillItemViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/** Renders a bill line whose title is a link; every row reports its taps to the one listener. */
class CartClickableBillItemRenderer(
    private val listener: ClickableBillItemViewHolder.ClickableBillItemClickListener
) : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartClickableBillItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ClickableBillItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The parent is passed only for layout params; the list attaches the row itself.
        return ClickableBillItemViewHolder(inflater.inflate(R.layout.cart_clickable_bill_item, parent, false), listener)
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val item = data as CartClickableBillItemData
        // Base binding runs first, then the holder fills its views; a null holder skips the fill.
        super.bindView(item, holder as ClickableBillItemViewHolder?)
        (holder as ClickableBillItemViewHolder?)?.bind(item)
    }
}

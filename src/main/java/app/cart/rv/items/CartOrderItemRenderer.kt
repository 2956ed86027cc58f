/*
 * Inflates cart_order_item into a CartOrderItemViewHolder that is given the shared
 * CartItemActions. Each bind passes that holder the CartOrderItemData for its row.
 */
package app.cart.rv.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billitem.CartItemActions
import app.cart.billitem.CartOrderItemViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/** The cart's dish lines (CartOrderItemData and the suggested dish shown as a line). */
class CartOrderItemRenderer(private val actions: CartItemActions?) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartOrderItemData::class.java) {

    /**
     * Inflating against the parent without attaching gives the view the parent's layout params,
     * and the list attaches the view itself.
     */
    override fun createViewHolder(parent: ViewGroup): CartOrderItemViewHolder =
        CartOrderItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cart_order_item, parent, false), actions)

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // After the base bind, only a CartOrderItemViewHolder receives the item.
        super.bindView(item, holder)
        (holder as? CartOrderItemViewHolder)?.bind(item as CartOrderItemData)
    }
}

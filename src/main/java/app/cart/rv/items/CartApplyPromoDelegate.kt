/*
 * Renders CartApplyPromoData rows in a RecyclerView. createViewHolder inflates the promo layout
 * into a CartApplyPromoViewHolder that carries the optional listener. bindView then fills that
 * holder's link button and click handling from each item.
 */
package app.cart.rv.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billitem.CartApplyPromoClickListener
import app.cart.billitem.CartApplyPromoListener
import app.cart.billitem.CartApplyPromoViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPrimaryTextColor
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

class CartApplyPromoDelegate(private val listener: CartApplyPromoListener?) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartApplyPromoData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_promo_apply, parent, false)
        return CartApplyPromoViewHolder(view, listener)
    }

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // The item must be CartApplyPromoData or the cast throws. A null holder stays null, and
        // the apply block below is then skipped.
        val data = item as CartApplyPromoData
        val viewHolder = holder as CartApplyPromoViewHolder?
        super.bindView(data, viewHolder)
        viewHolder?.apply {
            // A new click listener is built on every bind, so a recycled row reports the item it
            // now shows and not one bound earlier.
            itemView.setOnClickListener(CartApplyPromoClickListener(this, data))
            linkButton.setLinkText(data.title.text)
            // When title.color gives no color, the context's primary text color is used instead.
            linkButton.setLinkColor(itemView.context.getColorFromData(data.title.color) ?: itemView.context.getPrimaryTextColor())
        }
    }
}

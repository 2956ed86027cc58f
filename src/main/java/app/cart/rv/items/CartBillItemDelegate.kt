/*
 * Renders CartBillItemData rows. createViewHolder inflates the bill item layout into a
 * CartBillItemViewHolder with the listener, which defaults to null. bindView runs the base binding
 * and then hands the item to the holder's own bind.
 */
package app.cart.rv.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billitem.CartBillItemViewHolder
import app.cart.billitem.CartBillItemListener
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

class CartBillItemDelegate(private val listener: CartBillItemListener? = null) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartBillItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): CartBillItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_bill_item, parent, false)
        return CartBillItemViewHolder(view, listener)
    }

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val data = item as CartBillItemData
        // A null holder passes this cast as null, so the bind below is skipped; a holder of any
        // other type throws.
        val viewHolder = holder as CartBillItemViewHolder?
        super.bindView(data, viewHolder)
        viewHolder?.bind(data)
    }
}

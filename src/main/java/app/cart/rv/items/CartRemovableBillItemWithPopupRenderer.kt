/*
 * Renders removable bill-item rows that have a popup. Each holder built by createViewHolder shares
 * the remove listener given to the constructor. bindView casts the item to
 * CartRemovableBillItemWithPopupData, lets the base renderer bind first, and then hands the data
 * to CartRemovableBillItemViewHolder.bind.
 */
package app.cart.rv.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billitem.CartRemovableBillItemViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartRemovableBillItemWithPopupRenderer(private val cartRemovableBillItemWithPopupRemoveListener: CartRemovableBillItemViewHolder.CartRemovableBillItemRemoveListener) : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartRemovableBillItemWithPopupData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartRemovableBillItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Uses the popup variant of the row layout, inflated without attaching, since RecyclerView
        // adds the view to parent itself.
        return CartRemovableBillItemViewHolder(inflater.inflate(R.layout.cart_removable_bill_item_with_popup, parent, false), cartRemovableBillItemWithPopupRemoveListener)
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // Both casts throw ClassCastException on a mismatched item or holder, while a null holder
        // passes through and the safe call skips the bind.
        val removableBillItemData = data as CartRemovableBillItemWithPopupData
        super.bindView(removableBillItemData, holder as CartRemovableBillItemViewHolder?)

        (holder as CartRemovableBillItemViewHolder?)?.bind(removableBillItemData)
    }
}

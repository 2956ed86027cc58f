/*
 * Renders removable bill-item rows in a RecyclerView. createViewHolder inflates the row and gives
 * each new holder the remove listener passed to the constructor. bindView casts the item to
 * CartRemovableBillItemData, runs the base binding, then binds the data to the holder.
 */
package app.cart.rv.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billitem.RemovableBillItemViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartRemovableBillItemRenderer(private val cartRemovableBillItemWithPopupRemoveListener: RemovableBillItemViewHolder.RemovableBillItemRemoveListener) : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartRemovableBillItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RemovableBillItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches item views itself, while passing
        // parent still gives the view its layout params.
        return RemovableBillItemViewHolder(inflater.inflate(R.layout.cart_removable_bill_item, parent, false), cartRemovableBillItemWithPopupRemoveListener)
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // An item of another data type, or a holder of another class, throws ClassCastException
        // here or in the cast below; a null holder only skips the bind call.
        val removableBillItemData = data as CartRemovableBillItemData
        super.bindView(removableBillItemData, holder as RemovableBillItemViewHolder?)

        (holder as RemovableBillItemViewHolder?)?.bind(removableBillItemData)
    }
}

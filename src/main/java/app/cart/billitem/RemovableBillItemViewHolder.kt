/*
 * Binds a bill line that carries a remove action: title, cost, a dash divider and a tappable
 * remove text. Tapping that text hands the whole bound data object to the listener given at
 * construction. Title and cost colours come from the data, while the row background is always one
 * fixed resource colour.
 */
package app.cart.billitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.zomato.ui.atomiclib.atom.ZTextView

class RemovableBillItemViewHolder(
    itemView: View,
    val cartRemovableBillItemRemoveListener: RemovableBillItemRemoveListener) : RecyclerView.ViewHolder(itemView) {

    var titleView: ZTextView = itemView.findViewById(R.id.title)
    var actionView: ZTextView = itemView.findViewById(R.id.action)
    var priceView: ZTextView = itemView.findViewById(R.id.price)

    fun bind(cartRemovableBillItemWithPopupData: CartRemovableBillItemData) {
        itemView.run {
            // The dash shows only when the data asks for it, and it is gone rather than invisible,
            // so it takes no space.
            itemView.findViewById<View>(R.id.dashView).visibility = if (cartRemovableBillItemWithPopupData.showDash) View.VISIBLE else View.GONE
            titleView.run {
                text = cartRemovableBillItemWithPopupData.title
                setTextColor(cartRemovableBillItemWithPopupData.titleColor)
                setTextViewType(22)
            }
            priceView.run {
                text = cartRemovableBillItemWithPopupData.cost
                setTextColor(cartRemovableBillItemWithPopupData.costColor)
                setTextViewType(22)
            }
            actionView.run {
                text = cartRemovableBillItemWithPopupData.removeText
                // Set anew on every bind, so a recycled holder reports the item it now shows.
                setOnClickListener {
                    cartRemovableBillItemRemoveListener.onRemoveClicked(cartRemovableBillItemWithPopupData)
                }
            }
            setBackgroundColor(ResourceUtils.getColor(R.color.cart_bill_background))
        }
    }

    interface RemovableBillItemRemoveListener {
        fun onRemoveClicked(cartRemovableBillItemWithPopupData: CartRemovableBillItemData)
    }
}

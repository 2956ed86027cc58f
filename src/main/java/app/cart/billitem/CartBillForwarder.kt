/*
 * Fans bill-item callbacks out to three listeners given at construction, so one object can be
 * handed to every bill-item view holder. Remove-with-popup and popup requests go to popupListener,
 * bill-item clicks go to clickableBillItemListener, and plain remove clicks go to
 * removableBillItemListener. Arguments pass through unchanged, and nothing is stored or filtered.
 */
package app.cart.billitem

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import java.util.ArrayList

class CartBillForwarder(
    val clickableBillItemListener: ClickableBillItemViewHolder.ClickableBillItemClickListener,
    val popupListener: CartRemovableBillItemViewHolder.CartRemovableBillItemRemoveListener,
    val removableBillItemListener: RemovableBillItemViewHolder.RemovableBillItemRemoveListener) :
    CartBillItemListener,
    ClickableBillItemViewHolder.ClickableBillItemClickListener,
    CartRemovableBillItemViewHolder.CartRemovableBillItemRemoveListener,
    RemovableBillItemViewHolder.RemovableBillItemRemoveListener {

    /**
     * Shares popupListener with onPopupRequested, so the removal and popup events of popup-bearing
     * items reach the same receiver.
     */
    override fun onRemoveItem(cartRemovableBillItemWithPopupData: CartRemovableBillItemWithPopupData) {
        popupListener.onRemoveItem(cartRemovableBillItemWithPopupData)
    }

    override fun onBillItemClicked(
        title: String,
        type: String,
        popupItems: ArrayList<OrderItem>) {
        clickableBillItemListener.onBillItemClicked(title, type, popupItems)
    }

    override fun onRemoveClicked(cartRemovableBillItemWithPopupData: CartRemovableBillItemData) {
        removableBillItemListener.onRemoveClicked(cartRemovableBillItemWithPopupData)
    }

    override fun onPopupRequested(type: String?, popupObject: PopupObject?) {
        popupListener.onPopupRequested(type, popupObject)
    }

}

/*
 * Binds a removable bill row made of a link-styled title, a cost and an action text. The title,
 * and on credits rows also the action text, asks the listener to open the item's popup. On every
 * other row the action text asks the listener to remove the item. Each bind sets or clears both
 * click listeners, so a reused holder keeps no click behaviour from its previous row.
 */
package app.cart.billitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * ViewHolder for a bill item that can be removed from the cart
 *
 */
class CartRemovableBillItemViewHolder(itemView: View, removeListener: CartRemovableBillItemRemoveListener) : RecyclerView.ViewHolder(itemView)  {
    private val titleButton: ZLinkButton = itemView.findViewById(R.id.title)
    private val actionText: ZTextView = itemView.findViewById(R.id.action)
    private val priceText: ZTextView = itemView.findViewById(R.id.price)
    private val removeListener: CartRemovableBillItemRemoveListener = removeListener

    fun bind(cartRemovableBillItemWithPopupData: CartRemovableBillItemWithPopupData) {
        // Looked up on every bind rather than kept as a field. The dash view is removed from
        // layout entirely when showDash is false.
        itemView.findViewById<View>(R.id.dashView).visibility = if (cartRemovableBillItemWithPopupData.showDash) View.VISIBLE else View.GONE

        titleButton.setTextViewType(22)
        titleButton.setLinkText(cartRemovableBillItemWithPopupData.title)
        titleButton.setLinkColor(cartRemovableBillItemWithPopupData.titleColor)
        // The title opens the item's popup only when one exists. Without a popup, this bind clears
        // the title click listener.
        if (cartRemovableBillItemWithPopupData.popupObject != null) {
            titleButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    removeListener.onPopupRequested(
                        cartRemovableBillItemWithPopupData.billItemType,
                        cartRemovableBillItemWithPopupData.popupObject
                    )
                }
            })
        } else {
            titleButton.setOnClickListener(null)
        }

        priceText.text = cartRemovableBillItemWithPopupData.cost
        priceText.setTextColor(cartRemovableBillItemWithPopupData.costColor)
        priceText.setTextViewType(22)
        actionText.text = cartRemovableBillItemWithPopupData.removeText

        // Credits rows are detected with the constant on CartBillItemViewHolder. For them the
        // action text never removes the item and only opens the popup.
        if (cartRemovableBillItemWithPopupData.billItemType != CartBillItemViewHolder.Companion.CREDITS_TYPE) {
            actionText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    removeListener.onRemoveItem(cartRemovableBillItemWithPopupData)
                }
            })
        } else {
            actionText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // On a credits row without a popup, tapping the action does nothing.
                    if (cartRemovableBillItemWithPopupData.popupObject != null) {
                        removeListener.onPopupRequested(
                            cartRemovableBillItemWithPopupData.billItemType,
                            cartRemovableBillItemWithPopupData.popupObject
                        )
                    }
                }
            })
        }

        // The background colour is set from a resource on every bind, replacing whatever colour
        // the layout or an earlier bind left.
        itemView.setBackgroundColor(ResourceUtils.getColor2(R.color.cart_bill_background))
    }

    /**
     * Implemented by the host. onRemoveItem receives the full row data, and onPopupRequested
     * receives the row's bill item type and its popup.
     */
    interface CartRemovableBillItemRemoveListener {
        fun onRemoveItem(cartRemovableBillItemWithPopupData: CartRemovableBillItemWithPopupData)
        fun onPopupRequested(billItemType: String?, popupObject: PopupObject?)
    }
}

/*
 * Binds a clickable bill line: a linked title, the cost, an optional struck-through original cost,
 * a price icon and a divider dash. Tapping the title hands the title, the bill item type and the
 * popup items to the listener given at construction. The views are looked up once, and bind sets
 * each of them from the data, so a recycled holder shows the current item.
 */
package app.cart.billitem

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.auth.social.ListUtils
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import java.util.ArrayList

class ClickableBillItemViewHolder(
    itemView: View,
    val cartClickableBillItemClickListener: ClickableBillItemClickListener) : RecyclerView.ViewHolder(itemView) {

    var titleView: ZLinkButton = itemView.findViewById(R.id.title)
    var originalPriceView: ZTextView = itemView.findViewById(R.id.original_price)
    var priceView: ZTextView = itemView.findViewById(R.id.price)
    var priceIconView: ZImageView = itemView.findViewById(R.id.icon_left_price)

    fun bind(cartBillItemData: CartClickableBillItemData) {
        itemView.run {
            itemView.findViewById<View>(R.id.dashView).visibility = if (cartBillItemData.showDash) View.VISIBLE else View.GONE
            titleView.run {
                setTextViewType(22)
                setLinkText(cartBillItemData.title)
                setLinkColor(cartBillItemData.titleColor)
                setLinkUnderlineColor(cartBillItemData.titleColor)
                // The accessibility label combines title and cost, so screen readers announce the
                // amount together with the action.
                ListUtils.setAccessibilityText(this, ResourceUtils.
                        getFormattedVarargs(R.string.accessibility_cart_bill_item_action,
                                cartBillItemData.title, cartBillItemData.cost))
                // Replaced on each bind, so a recycled holder reports the item currently bound,
                // not an earlier one.
                setOnClickListener {
                    cartClickableBillItemClickListener.onBillItemClicked(
                            cartBillItemData.title,
                            cartBillItemData.billItemType,
                            cartBillItemData.popupData)
                }

            }
            // isEmpty is true for both null and empty text, and then only the cost shows. For
            // example, originalCost 200 with cost 150 shows 200 struck through beside 150.
            if (TextUtils.isEmpty(cartBillItemData.originalCost)) {
                priceView.run {
                    text = cartBillItemData.cost
                    setTextColor(cartBillItemData.costColor)
                    setTextViewType(22)
                }
                originalPriceView.visibility = View.GONE
            } else {
                priceView.run {
                    text = cartBillItemData.cost
                    setTextColor(cartBillItemData.costColor)
                    setTextViewType(22)
                }
                originalPriceView.run {
                    visibility = View.VISIBLE
                    // OR keeps the view's other paint flags, and reapplying it on later binds
                    // changes nothing.
                    paintFlags = (paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                    setTextColor(cartBillItemData.originalCostColor)
                    text = cartBillItemData.originalCost
                    setTextViewType(22)
                }
            }
            priceIconView.setImageDataOrHide(cartBillItemData.priceLeftImage, 1f)
            // The row background comes from the data, unlike the fixed colour used for removable
            // bill lines.
            setBackgroundColor(cartBillItemData.bgColor)
        }
    }

    interface ClickableBillItemClickListener {
        fun onBillItemClicked(title: String, type: String, popupData: ArrayList<OrderItem>)
    }
}

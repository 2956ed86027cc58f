/*
 * Handles taps on a promo row's action button and picks what to do from the click action type of
 * the bound promo. orderPromo is assigned from outside. handlePromoClick reads it, together with
 * the holder's listener, at tap time.
 */
package app.menu.filter

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.auth.social.ListUtils
import app.menu.filter.PromoViewHolder2.PromoListener
import app.resources3.ResourceUtils
import app.tracking.analytics.AnalyticsTracker
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderPromo
import com.zomato.ui.atomiclib.atom.ZButton

class PromoViewHolder2(itemView: View, val listener: PromoListener?) : RecyclerView.ViewHolder(itemView) {
    var orderPromo: OrderPromo? = null

    companion object {
        @JvmStatic
        fun handlePromoClick(holder: PromoViewHolder2, button: View) {
            // "apply_promo" passes the formatted voucher code to onApplyPromo even when the code
            // is empty. Action types other than the two matched here do nothing.
            if (holder.orderPromo?.promoActionButton?.clickAction?.actionType == "apply_promo") {
                holder.listener?.onApplyPromo(ListUtils.formatVoucherCode(holder.orderPromo?.voucherCode))
            } else if (holder.orderPromo?.promoActionButton?.clickAction?.actionType == "copy_to_clipboard") {
                if (!TextUtils.isEmpty(holder.orderPromo?.voucherCode)) {
                    holder.listener?.onCopyVoucher(ListUtils.formatVoucherCode(holder.orderPromo?.voucherCode))
                    // The label is set on the view found by id promo_action, separately from the
                    // button argument; if that view is missing, only the label change is skipped.
                    val btn = holder.itemView.findViewById<ZButton>(R.id.promo_action)
                    if (btn != null) {
                        btn.text = ResourceUtils.getString(R.string.order_copied)
                    }
                    // A code can only be copied once per bind
                    button.isEnabled = false

                    // Tracking runs only after a non-empty code was handed to onCopyVoucher.
                    ListUtils.trackPromoAction(AnalyticsTracker.instance, holder.orderPromo, "copy")
                }
            }
        }
    }

    interface PromoListener {
        fun onApplyPromo(code: String?)
        fun onCopyVoucher(voucherCode: String?)
    }
}

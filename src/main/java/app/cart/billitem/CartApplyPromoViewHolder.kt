/*
 * View holder for the apply-promo row, holding the optional listener that
 * CartApplyPromoClickListener reads and the link button found by R.id.title.
 */
package app.cart.billitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.android.buttons.ZLinkButton

class CartApplyPromoViewHolder(itemView: View, val listener: CartApplyPromoListener?)
    : RecyclerView.ViewHolder(itemView) {
    var linkButton: ZLinkButton = itemView.findViewById(R.id.title)
}

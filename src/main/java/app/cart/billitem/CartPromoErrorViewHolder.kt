/*
 * View holder for a promo error row, with title, subtitle and button views plus the optional
 * listener that CartPromoErrorClickListener reads on a click.
 */
package app.cart.billitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

class CartPromoErrorViewHolder(itemView: View, val listener: CartPromoErrorListener?)
    : RecyclerView.ViewHolder(itemView) {
    var titleView: ZTextView = itemView.findViewById(R.id.title)
    var subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    var buttonView: ZButton = itemView.findViewById(R.id.button)
}

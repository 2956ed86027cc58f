/*
 * Binds one loyalty ledger row into the same title and total-price view ids that a bill line uses.
 */
package app.order.cart

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.LoyaltyLedgerData

/** A loyalty points line: what it is for and the points. */
class CartLedgerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(R.id.item_title)
    private val value: TextView = itemView.findViewById(R.id.item_total_price)

    /**
     * A null row clears both texts, because each safe call yields null.
     */
    fun bind(data: LoyaltyLedgerData?) {
        title.text = data?.title
        value.text = data?.value
    }
}

package app.refund

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R

/** The footer of an order (type 6): the call line; the whole row calls the restaurant. */
class OrderSummaryFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val callTextView: TextView = itemView.findViewById(R.id.footer_title)
}

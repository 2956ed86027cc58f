package app.refund

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZButton

/** The restaurant block of an order (type 2): name, address and an action button. */
class RestaurantHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val titleTextView: TextView = itemView.findViewById(R.id.item_order_res_name)
    @JvmField val subtitleTextView: TextView = itemView.findViewById(R.id.item_order_res_address)
    @JvmField val actionButton: ZButton = itemView.findViewById(R.id.restaurant_header_button)
}

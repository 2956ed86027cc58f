package app.refund

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZTextView

/** The order page's header line (types 1 and 13): a label and its value. */
class OrderPageHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val keyTextView: ZTextView = itemView.findViewById(R.id.item_title)
    @JvmField val valueTextView: ZTextView = itemView.findViewById(R.id.item_subtitle)
}

package app.order.cart

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData

/**
 * One bill line: label, amount and an info icon. The icon is shown when the line has pop-up info;
 * a tap opens the cancellation charges for a cancellation line, the order's pop-up items otherwise.
 */
class BillItemViewHolder(itemView: View, private val listener: BillItemActionListener?) : RecyclerView.ViewHolder(itemView) {

    interface BillItemActionListener {
        fun onPopUpInfoClicked()
        fun onCancellationChargesClicked()
    }

    private val title: TextView = itemView.findViewById(R.id.item_title)
    private val value: TextView = itemView.findViewById(R.id.item_total_price)
    private val info: View = itemView.findViewById(R.id.bill_icon)

    fun bind(data: BillItemData?) {
        title.text = data?.title
        value.text = data?.value
        info.visibility = if (data?.showPopUpInfo == true) View.VISIBLE else View.GONE
        info.setOnClickListener {
            if (data?.isCancellationCharges == true) listener?.onCancellationChargesClicked() else listener?.onPopUpInfoClicked()
        }
    }
}

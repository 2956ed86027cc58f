package payments.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.payments.paymentmethods.recyclerview.items.OtherWalletItem
import com.zomato.ui.android.nitro.tablecell.ZListItem
import payments.zomato.ui.android.sexyadapter.SexyAdapter

/**
 * The collapsible "other wallets" row. A click on the row or its arrow opens or closes the group:
 * its wallet rows are listed under it while open, and the row is rebound (description hidden and
 * the arrow up while open).
 */
class OtherWalletViewHolder(@JvmField val listItem: ZListItem) : RecyclerView.ViewHolder(listItem), View.OnClickListener {

    @JvmField var item: OtherWalletItem? = null
    @JvmField var clickListener: WalletClickListener? = null

    override fun onClick(v: View?) {
        val current = item ?: return
        val position = bindingAdapterPosition
        val adapter = bindingAdapter as? SexyAdapter ?: return
        if (position == RecyclerView.NO_POSITION) return
        current.expanded = !current.expanded
        if (current.expanded) {
            adapter.items.addAll(position + 1, current.items)
            adapter.notifyItemRangeInserted(position + 1, current.items.size)
        } else {
            val end = minOf(position + 1 + current.items.size, adapter.items.size)
            adapter.items.subList(position + 1, end).clear()
            adapter.notifyItemRangeRemoved(position + 1, end - position - 1)
        }
        adapter.notifyItemChanged(position)
    }

    /** The adapter side of an other-wallets row. */
    interface WalletClickListener
}

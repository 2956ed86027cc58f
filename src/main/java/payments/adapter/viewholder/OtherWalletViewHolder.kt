package payments.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.payments.paymentmethods.recyclerview.items.OtherWalletItem
import com.zomato.ui.android.nitro.tablecell.ZListItem

/**
 * The collapsible "other wallets" row. A click on the row or its arrow opens or closes the group
 * and rebinds the row (description hidden and the arrow up while open).
 */
class OtherWalletViewHolder(@JvmField val listItem: ZListItem) : RecyclerView.ViewHolder(listItem), View.OnClickListener {

    @JvmField var item: OtherWalletItem? = null
    @JvmField var clickListener: WalletClickListener? = null

    override fun onClick(v: View?) {
        val current = item ?: return
        current.expanded = !current.expanded
        val position = bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) bindingAdapter?.notifyItemChanged(position)
    }

    /** The adapter side of an other-wallets row. */
    interface WalletClickListener
}

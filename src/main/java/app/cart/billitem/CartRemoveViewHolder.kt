/*
 * Holds the views of a cart row with a title, subtitle, right-hand title and remove button. It
 * keeps the host's remove callback in a public field for code outside the class to call.
 */
package app.cart.billitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * ViewHolder for a cart row with a remove button
 *
 */
class CartRemoveViewHolder(itemView: View, removeListener: CartRemoveClickListener) :
    RecyclerView.ViewHolder(itemView) {
    private val titleText: ZTextView = itemView.findViewById(R.id.title)
    private val subtitleText: ZTextView = itemView.findViewById(R.id.subtitle)
    private val rightTitle: ZTextView = itemView.findViewById(R.id.right_title)
    private val removeButton: ZButton = itemView.findViewById(R.id.button)
    val removeListener: CartRemoveClickListener = removeListener

    interface CartRemoveClickListener {
        /**
         * Receives the popup and the bill item type for a remove request. Both are nullable.
         */
        fun onRemoveRequested(popupObject: PopupObject?, billItemType: String?)
    }
}

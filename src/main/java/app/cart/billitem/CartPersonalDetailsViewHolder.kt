/*
 * Holds the title, subtitle and right-button views of a personal-details cart row. It also exposes
 * the host's callbacks as clickListener, which PersonalDetailsActionClickHandler calls for its two
 * action types.
 */
package app.cart.billitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

class CartPersonalDetailsViewHolder(itemView: View, listener: CartPersonalDetailsClickListener) : RecyclerView.ViewHolder(itemView)  {
    private val titleText: ZTextView = itemView.findViewById(com.library.zomato.ordering.R.id.title)
    private val subtitleText: ZTextView = itemView.findViewById(com.library.zomato.ordering.R.id.subtitle)
    private val rightButton: ZButton = itemView.findViewById(com.library.zomato.ordering.R.id.right_button)
    /**
     * Public so the separate click handler can route actions to the host.
     */
    val clickListener: CartPersonalDetailsClickListener = listener


    interface CartPersonalDetailsClickListener {
        fun onOrderForSomeoneElse()

        fun onVerifyPrimaryNumber()
    }
}

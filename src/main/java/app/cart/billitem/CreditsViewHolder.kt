/*
 * Holds the credits checkbox and the listener that both credits check-change listeners report to.
 * notifyPopupSelected is static so that those listeners can route a popup through any holder. A
 * null popup is dropped without calling the listener.
 */
package app.cart.billitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.atom.ZCheckBox as SushiCheckBox

class CreditsViewHolder(itemView: View, val creditsClickListener: CreditsClickListener) :
        RecyclerView.ViewHolder(itemView) {

    var checkBox: SushiCheckBox = itemView.findViewById(R.id.checkbox)

    companion object {
        @JvmStatic
        fun notifyPopupSelected(holder: CreditsViewHolder, data: PopupObject?) {
            data?.let {
                holder.creditsClickListener.onPopupSelected(it)
            }
        }
    }

    interface CreditsClickListener {
        fun onCreditsChecked(isChecked: Boolean)
        fun onPopupSelected(data: PopupObject)
    }
}

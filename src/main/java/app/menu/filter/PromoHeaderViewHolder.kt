/*
 * Looks up the views of a promo header row and keeps the wrapper being shown in promoHeaderData,
 * which is assigned from outside. No code here fills these views or calls the listener.
 */
package app.menu.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class PromoHeaderViewHolder(itemView: View, val listener: PromoHeaderListener? = null) : RecyclerView.ViewHolder(itemView) {
    var promoHeaderData: PromoHeaderDataWrapper? = null
    /**
     * Each lookup uses a safe cast, so a view that is missing or of another type gives null
     * instead of throwing, and callers have to handle null.
     */
    val title = itemView.findViewById<View>(R.id.promo_header_title) as? ZTextView
    val subtitle = itemView.findViewById<View>(R.id.promo_header_subtitle) as? ZTextView
    val tag = itemView.findViewById<View>(R.id.promo_header_tag) as? ZTag
    val icon = itemView.findViewById<View>(R.id.iconFont) as? ZIconFontTextView
    val button = itemView.findViewById<View>(R.id.rightButton) as? ZButton

    interface PromoHeaderListener {
        fun onActionClicked(actionData: ActionItemData)
    }
}

/*
 * A promo row holder that reports clicks and views of its current promo data to an optional
 * interaction. The data is read when each event happens, so nothing is reported before it is set
 * or when there is no interaction.
 */
package app.menu.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.lifecycle.LifecycleAware
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTicketBackground

class MenuPromoViewHolder(
    itemView: View,
    private val interaction: PromoInteraction? = null
) : RecyclerView.ViewHolder(itemView), LifecycleAware {

    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val imageView: ZRoundedImageView = itemView.findViewById(R.id.image)
    val ticketView: ZTicketBackground = itemView.findViewById(R.id.ticketView)
    var promoData: MenuPromoData? = null

    init {

        // The listener is registered once at construction and reads promoData on every click, so
        // rebinding only needs to replace that field.
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                promoData?.let { interaction?.onPromoClicked(it) }
            }
        })
    }

    /**
     * Nothing is released on recycling, and promoData keeps its last value until it is replaced.
     */
    override fun onRecycled() {

    }

    override fun reportViewed() {
        promoData?.let { interaction?.onPromoViewed(it) }
    }

    interface PromoInteraction {
        fun onPromoViewed(promo: MenuPromoData)
        fun onPromoClicked(promo: MenuPromoData)
    }
}

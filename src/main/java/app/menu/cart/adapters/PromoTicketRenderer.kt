/*
 * Supplies promo ticket rows. Each view holder wraps a new PromoTicketView built with the
 * renderer's interaction listener, passing that view as both BaseViewHolder arguments.
 */
package app.menu.cart.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.PromoTicketViewData
import app.menu.filter.PromoTicketView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * borderType defaults to 1 and goes to BaseItemViewType unchanged.
 */
class PromoTicketRenderer(private val interaction: PromoTicketView.PromoTicketInteraction, borderType: Int = 1) : BaseItemViewType<PromoTicketViewData>(PromoTicketViewData::class.java, borderType) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = PromoTicketView(parent.context, interaction = interaction)
        return BaseViewHolder<PromoTicketViewData>(view, view)
    }



}

package app.menu.filter

import com.library.zomato.ordering.data.PromoTicketViewData

/**
 * The menu's promo ticket. Only the listener type its callers name is written so far.
 */
open class PromoTicketView {

    /** What a promo ticket reports: it was tapped or shown. */
    interface PromoTicketInteraction {
        fun onPromoClicked(orderPromo: PromoTicketViewData)
        fun onPromoViewed(orderPromo: PromoTicketViewData)
    }
}

package app.order.cart

import com.library.zomato.ordering.data.PromoCodeDetails

/** Told when an applied promo code brings a popup to show. */
interface ApplyPopupListener {
    fun onApplyPopup(it: PromoCodeDetails.ApplyPopupObject)
}

package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment

/** The promo details sheet; only its contract with the page that opened it is used. */
class PromoDetailsFragment : Fragment() {
    /** Applies the promo the sheet shows, by its code. */
    interface PromoCodeApplyListener {
        fun applyPromoCode(str: String)
    }
}

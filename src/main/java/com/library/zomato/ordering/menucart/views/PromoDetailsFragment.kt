package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.menucart.models.OrderType
import java.io.Serializable

/** The promo details sheet; only its contract with the page that opened it is used. */
class PromoDetailsFragment : Fragment() {
    /** Applies the promo the sheet shows, by its code. */
    interface PromoCodeApplyListener {
        fun applyPromoCode(str: String)
    }

    /** The promo the sheet shows, the restaurant and order type it is shown for, and its title. */
    class InitModel(
        val promo: OrderPromo,
        val resId: Int? = null,
        val orderType: OrderType? = null,
        val title: String? = null
    ) : Serializable
}

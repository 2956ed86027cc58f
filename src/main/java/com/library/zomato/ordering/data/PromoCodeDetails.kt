package com.library.zomato.ordering.data

import java.io.Serializable

/** Details of the cart's promo code. */
class PromoCodeDetails : Serializable {
    /** The popup an applied promo code brings. */
    class ApplyPopupObject : Serializable
}

package com.library.zomato.ordering.data

import java.io.Serializable

/** The promo code applied in the cart. */
class PromoCodeData : Serializable

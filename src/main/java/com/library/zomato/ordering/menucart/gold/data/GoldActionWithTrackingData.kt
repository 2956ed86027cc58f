package com.library.zomato.ordering.menucart.gold.data

/**
 * A membership action with what its tracking needs: the restaurant and whether the user is a
 * member (or signed in, from the cart).
 */
data class GoldActionWithTrackingData(
    val resId: Int,
    val userGold: Boolean,
    val data: GoldActionData?
)

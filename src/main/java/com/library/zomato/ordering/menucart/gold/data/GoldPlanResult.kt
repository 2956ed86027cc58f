package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/**
 * The membership plan the user picked to add to the cart: its id and cost, and where it was
 * picked (the popup and the source screen).
 */
data class GoldPlanResult(
    val planId: Int,
    val cost: Double,
    val popupId: String? = null,
    val source: String? = null
) : Serializable

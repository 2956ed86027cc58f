/*
 * Carries one menu item's slug, quantity, price and optional type for tracking.
 */
package com.library.zomato.ordering.analytics

data class MenuItemTrackData constructor(
    val fbSlug: String,
    val quantity: Int,
    val price: Double,
    val type: String?= "")

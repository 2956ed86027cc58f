package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * The membership element of the menu and cart: its state, the info line under it and whether
 * the floating button shows.
 */
data class GoldElementData(
    val stateData: OrderGoldStateData?,
    val goldInfoTextData: ZTextData? = null,
    val isGoldMessageHidden: Boolean = false,
    val showFab: Boolean = true
) {
    /** The info line, as the cart's strip reads it. */
    val messageData: ZTextData? get() = goldInfoTextData
}

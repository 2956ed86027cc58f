package com.library.zomato.ordering.menucart.rv.data.cart

/**
 * One cart event to send (a popup shown or tapped, an add-on dish shown or tapped) with the
 * values of the cart, dish and popup it is about; values left null are not sent. var2 is the
 * dish, the key an impression is sent once for.
 */
data class CartDialogTrackingData(
    val eventName: String? = null,
    val resId: String? = null,
    val popupType: String? = null,
    val nextAction: String? = null,
    val itemId: String? = null,
    val itemMenu: String? = null,
    val itemCost: String? = null,
    val itemQuantity: String? = null,
    val subtotal: String? = null,
    val grandTotal: String? = null,
    val comboData: String? = null,
    val isVeg: String? = null,
    val tagSlugs: String? = null,
    val superAddOnSource: String? = null,
    val superAddOnOrder: String? = null,
    val superAddOnPage: String? = null,
    val isAdded: String? = null,
    val hasImageLabel: String? = null,
    val isPickupOrder: String? = null
) {
    val var2: String?
        get() = itemId
}

/*
 * Declares the bill item type and resId that cart bill row classes must supply.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

interface BaseCartBillItemData {
    val billItemType: String
    val resId: String?
}

/*
 * Holds a popup title, its OrderItem list, and a bold-right-text flag that defaults to false.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem

class CartBillItemPopupData (val title: String, val popUpItems: ArrayList<OrderItem>, val showBoldRightText: Boolean = false)

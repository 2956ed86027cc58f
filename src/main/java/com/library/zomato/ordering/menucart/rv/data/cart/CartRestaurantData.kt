/*
 * Wraps a CartResInfoData so it can sit in a UniversalRvData list. It adds no state of its own.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.menucart.models.CartResInfoData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartRestaurantData(val data: CartResInfoData) : UniversalRvData

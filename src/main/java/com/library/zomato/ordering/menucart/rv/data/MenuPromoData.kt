/*
 * List row model for an order promo at an index; tracked starts false and can be changed.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.OrderPromo
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class MenuPromoData(open val promo: OrderPromo, open val index: Int, open var tracked: Boolean = false) : UniversalRvData

package com.library.zomato.ordering.data

import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A menu promo shown as a ticket; a tap runs its click action. */
open class PromoTicketViewData(
    promo: OrderPromo,
    index: Int,
    val clickAction: ActionItemData? = null
) : MenuPromoData(promo, index)

/*
 * Describes a recycler-view row for applying a promo: a required title and state, an optional
 * popup and click action, and a background colour.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * bgColor overrides BackgroundColorHolder's colour, can be reassigned, and defaults to
 * ColorData("cider", "050").
 */
class CartApplyPromoData(
    val title: TextData,
    val applyPopupObject: PopupObject?,
    val state: String,
    val clickAction: ActionItemData?,
    override var bgColor: ColorData? = ColorData("cider", "050")
) : UniversalRvData, BackgroundColorHolder

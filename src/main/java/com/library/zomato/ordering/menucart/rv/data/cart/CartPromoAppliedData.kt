package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cart's applied promo row: the code, what it saves, and its remove button with the popup that confirms removing. */
class CartPromoAppliedData(
    val title: TextData?,
    val text: TextData?,
    val rightButton: ButtonData?,
    val rightTitle: TextData?,
    val popupObject: PopupObject?,
    val state: String?
) : UniversalRvData

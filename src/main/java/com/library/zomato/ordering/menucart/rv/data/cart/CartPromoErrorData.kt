package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cart's promo row when the code can't be used: why, and the button to pick another. */
class CartPromoErrorData(
    val title: TextData?,
    val text: TextData?,
    val bottomButton: ButtonData?,
    val state: String?
) : UniversalRvData

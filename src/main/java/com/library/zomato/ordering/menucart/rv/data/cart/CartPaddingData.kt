package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An empty gap in the cart list, in a background colour and a height in pixels. */
data class CartPaddingData(
    val color: Int? = null,
    val verticalSpaceDimenRes: Int? = null
) : UniversalRvData

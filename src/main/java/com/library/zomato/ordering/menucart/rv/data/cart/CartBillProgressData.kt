package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The bill's loading strip while the cart is recalculated: its height in pixels and colour. */
class CartBillProgressData(
    val loaderHeight: Int,
    val loaderBgColor: Int
) : UniversalRvData

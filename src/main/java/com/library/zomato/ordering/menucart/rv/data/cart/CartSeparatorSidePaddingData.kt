package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A thin separator line inset from the sides, between cart sections. */
class CartSeparatorSidePaddingData : UniversalRvData

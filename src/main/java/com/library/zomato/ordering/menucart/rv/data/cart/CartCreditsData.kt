package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PopupObject

/** The cart's credits row: the popup its check box and its tap open. */
class CartCreditsData(val popupObject: PopupObject?)

package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The rail of a user's previous order among the rows of the cart's lists (the clear-cart sheet
 * spaces it apart from the rows below). The built code only tells it apart by its type.
 */
class PreviousOrderRailRVData : UniversalRvData

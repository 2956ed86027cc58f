package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The membership card row of the menu and cart lists; data is replaced in place when a new gold
 * state with card data comes.
 */
class GoldCardRVData(
    var data: OrderGoldStateData,
    var elevation: Float = 0f,
    var isEnabled: Boolean = true,
    val bgColor: ColorData? = null
) : UniversalRvData

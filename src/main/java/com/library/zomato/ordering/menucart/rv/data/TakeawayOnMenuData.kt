package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.OrderTypeSwitch
import com.library.zomato.ordering.menucart.models.OrderType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.config.SwitchColorConfig

/**
 * The menu's delivery / takeaway switch row: the order type now chosen (changed in place when the
 * user switches), the switches the menu offers and their colours.
 */
class TakeawayOnMenuData(
    var orderType: OrderType,
    val orderTypeSwitches: List<OrderTypeSwitch>,
    val switchColorConfig: SwitchColorConfig? = null
) : UniversalRvData

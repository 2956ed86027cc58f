package com.library.zomato.ordering.order.address.v2.rv

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A row of the address editor's list; [type] tells which row it is (2 text field, 3 tag field,
 * 4 tag).
 */
open class LocationData(val type: Int) : UniversalRvData

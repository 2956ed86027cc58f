/*
 * Holds one add-on group's collapse state as a UniversalRvData entry; only isExpanded is mutable,
 * so expanding or collapsing changes this object in place.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuCollapseData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * When omitted, remainingItems defaults to null and remainingItemsCount to 0.
 */
data class AddOnsCollapsibleData(
    val groupId: String,
    var isExpanded: Boolean,
    val collapseData: ZMenuCollapseData?,
    val remainingItemsCount: Int = 0,
    val remainingItems: List<UniversalRvData>? = null
) : UniversalRvData

/*
 * Bundles a list row's pure-veg flag, the filters it offers, an optional colour config and a
 * search icon flag that starts visible and can change.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.FilterSearchColorConfig
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class DishFilterSearchData(
        val pureVeg: Boolean,
        val availableFilters: List<FilterObject.FilterItem>?,
        val colorConfig: FilterSearchColorConfig? = null,
        var searchIconVisibility: Boolean = true
) : UniversalRvData

/*
 * Holds the state of the menu's filter and search row, from the veg flag and filters to the search
 * bar.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.FilterSearchColorConfig
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.tab.SearchBarData

/**
 * defaultBgColorInt defaults to a color resource id; the search fields are vars and can change
 * after construction.
 */
class MenuFilterSearchData(
    val pureVeg: Boolean,
    val availableFilters: List<FilterObject.FilterItem>?,
    val colorConfig: FilterSearchColorConfig? = null,
    var searchIconVisibility: Boolean = true,
    var searchBarData: SearchBarData? = null,
    var defaultBgColorInt: Int = R.color.sushi_white,
    val vegFilterTooltipText: String? = null
) : UniversalRvData

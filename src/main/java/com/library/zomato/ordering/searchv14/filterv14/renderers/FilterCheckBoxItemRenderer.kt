package com.library.zomato.ordering.searchv14.filterv14.renderers

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The filter sheet's checkbox row. Only its row data is named in the tree (FilterSpacingDecoration
 * spaces these rows); the sheet that lists them is not.
 */
class FilterCheckBoxItemRenderer {
    /** One checkbox filter of a sheet section. */
    data class Data(val item: FilterObject.FilterItem) : UniversalRvData
}

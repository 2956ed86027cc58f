package com.library.zomato.ordering.searchv14.filterv14.renderers

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The filter sheet's radio-button row. Only its row data is named in the tree (FilterSpacingDecoration
 * spaces these rows); the sheet that lists them is not.
 */
class FilterRadioButtonItemRenderer {
    /** One radio-button filter of a sheet section. */
    data class Data(val item: FilterObject.FilterItem) : UniversalRvData
}

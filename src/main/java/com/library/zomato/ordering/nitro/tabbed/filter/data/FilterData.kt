package com.library.zomato.ordering.nitro.tabbed.filter.data

import com.library.zomato.ordering.data.FilterCategory
import java.io.Serializable

/** The filter categories a filter screen shows, and whether they are for table booking. */
class FilterData(
    val filterCategories: ArrayList<FilterCategory>
) : Serializable {
    var isTableBooking: Boolean = false
}

package com.library.zomato.ordering.searchv14.data

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject

/** A pill row's optional filter buttons before (lead) and after (trail) its pills. */
interface LeadTrailFilterData {
    val leadFilterButtonState: FilterObject.FilterButtonState?
    val trailFilterButtonState: FilterObject.FilterButtonState?
}

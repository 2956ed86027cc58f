/*
 * Bundles a horizontal row of list items with optional lead and trail filter button states, so the
 * row can be one item in a universal adapter list and also carry position and load-more state.
 */
package com.library.zomato.ordering.searchv14.data

import app.ui.provider.HorizontalListProvider
import com.zomato.ui.atomiclib.data.interfaces.PositionHolder
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Only the four constructor properties take part in equals, hashCode and copy; position, isTracked
 * and the load-more fields do not.
 */
data class HorizontalPillRvData(override val horizontalListItems: List<UniversalRvData>,
                                override val leadFilterButtonState: FilterObject.FilterButtonState?,
                                override val trailFilterButtonState: FilterObject.FilterButtonState?,
                                override val listType: String? = null) : LeadTrailFilterData, UniversalRvData, HorizontalListProvider, PositionHolder {
    /**
     * Stays Int.MIN_VALUE until a position is assigned.
     */
    override var position: Int = Int.MIN_VALUE
    /**
     * Visible only inside this module and starts false for each new instance, including copies.
     */
    internal var isTracked: Boolean = false
    override var loadMoreConfig: LoadMoreConfig? = null
    override var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState? = null
}

/*
 * Carries the settings for a horizontally scrolling, snapping list row: its items, the SnapHelper
 * to attach, spacing and decoration flags, an optional staggered-grid layout, load-more paging
 * state and scroll state. Some vars record whether decoration or a completely-visible scroll
 * listener is already attached, so that knowledge stays on the data object itself.
 */
package com.zomato.ui.lib.utils.rv.data

import app.ui.provider.HorizontalListProvider
import app.ui.rv.ScrollDataProvider
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.zomato.ui.atomiclib.data.interfaces.PositionHolder
import androidx.recyclerview.widget.SnapHelper

/**
 * snapHelperObject is required, and each instance holds its own. isDecorationAdded defaults to
 * true, so the decoration counts as added unless a caller sets it false.
 * totalStaggeredGridLayoutManagerSpan goes with shouldUseStaggeredGridLayoutManager and defaults
 * to one span.
 */
class HorizontalSnapRvData(
    override var horizontalListItems: List<UniversalRvData>?,
    override var bgColor: ColorData?=null,
    override var listType: String? = null,

    var snapHelperObject: SnapHelper,
    // Whether the item decoration has already been added
    var isDecorationAdded: Boolean? = true,
    // Whether the default spacing decoration should be added
    var shouldAddDecoration: Boolean? = true,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var shouldUseStaggeredGridLayoutManager: Boolean = false,
    var totalStaggeredGridLayoutManagerSpan: Int = DEFAULT_STAGGERED_GRID_LAYOUT_MANAGER_TOTAL_SPAN,
    override val scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),
    override val id: String? = null,
    override var loadMoreConfig: LoadMoreConfig? = null,
    override var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState? = null,
    val shouldAddCompletelyVisibleScrollListener :Boolean = false,
    var isCompletelyVisibleScrollListenerAdded:Boolean =false

) : UniversalRvData,
    BackgroundColorHolder,
    SpacingConfigurationHolder,
    HorizontalListProvider,
    PositionHolder,
    IdentifiableRvData,
    ScrollDataProvider {

    /**
     * Declared in the body rather than the constructor, so it is assigned after construction. It
     * starts at Int.MIN_VALUE, a value no real index takes.
     */
    override var position: Int = Int.MIN_VALUE

    /**
     * internal limits this flag to the same module. It starts false on every new instance.
     */
    internal var isTracked = false

    companion object {
        /**
         * Default span count of 1, meaning a single span.
         */
        const val DEFAULT_STAGGERED_GRID_LAYOUT_MANAGER_TOTAL_SPAN = 1
    }
}

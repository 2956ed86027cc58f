package com.zomato.ui.atomiclib.utils.rv.data

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.zomato.ui.atomiclib.data.interfaces.PositionHolder
import app.ui.provider.HorizontalListProvider
import app.ui.rv.ScrollDataProvider
import app.utils.spacing.resolveBottomSpacing
import app.utils.spacing.resolveLeftSpacing
import app.utils.spacing.resolveRightSpacing
import app.utils.spacing.resolveTopSpacing
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import androidx.recyclerview.widget.SnapHelper

/**
 *
 * Data clazz for horizontal recyclerview in universal adapter
 * @property horizontalListItems universal data list to bound to horizontal RV
 * @property bgColor background color
 * @property listType type of list
 * @property snapHelperObject snap helper attached to the horizontal RV
 * @property isDecorationAdded whether the decoration has already been added
 * @property spacingConfiguration adds data from SpacingConfiguration
 * @property shouldUseStaggeredGridLayoutManager to use staggered grid layout manager for horizontal rv
 * @property totalStaggeredGridLayoutManagerSpan total number of staggered grid to span
 * @property scrollData Scroll data model to store scroll data to RV
 *
 */
class HorizontalRvData(
        override var horizontalListItems: List<UniversalRvData>?,

        override var bgColor: ColorData? = null,

        override var listType: String? = null,

        var snapHelperObject: SnapHelper? = null,

        var isDecorationAdded: Boolean? = true,

        var shouldAddDecoration: Boolean? = true,

        override var spacingConfiguration: SpacingConfiguration? = null,


        var shouldUseStaggeredGridLayoutManager: Boolean = false,

        var totalStaggeredGridLayoutManagerSpan: Int = DEFAULT_STAGGERED_GRID_LAYOUT_MANAGER_TOTAL_SPAN,

        override val scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),

        override val id: String? = null,

        override var loadMoreConfig: LoadMoreConfig?=null,

        override var lastRequestLoadMoreRequestState : UniversalAdapter.LoadMoreRequestState? = null,

        val shouldAddCompletelyVisibleScrollListener: Boolean = false,

        var isCompletelyVisibleScrollListenerAdded: Boolean = false

) : UniversalRvData, BackgroundColorHolder, SpacingConfigurationHolder, HorizontalListProvider, PositionHolder, IdentifiableRvData, ScrollDataProvider {

        /**
         * Each side's spacing comes from the shared resolve helper, not from spacingConfiguration
         * read directly.
         */
        override fun getTopSpacing(): Int = resolveTopSpacing()

        override fun getLeftSpacing(): Int = resolveLeftSpacing()

        override fun getRightSpacing() : Int  = resolveRightSpacing()

        override fun getBottomSpacing() : Int = resolveBottomSpacing()

        /**
         * Starts false and is not a constructor parameter, so callers cannot pass it in; it is
         * visible only inside this module.
         */
        internal var isTracked: Boolean = false

        /**
         * Int.MIN_VALUE marks the position as not yet assigned.
         */
        override var position: Int= Int.MIN_VALUE

        companion object {
                /**
                 * A span of 1 gives a single row when the staggered grid layout manager is used.
                 */
                const val DEFAULT_STAGGERED_GRID_LAYOUT_MANAGER_TOTAL_SPAN = 1
        }
}

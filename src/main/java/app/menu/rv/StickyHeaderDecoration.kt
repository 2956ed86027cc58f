/*
 * Item decoration that, on each draw of the menu list, works out which menu header and which
 * category header sit at the top of the list and tells the presenter when either changes. onDraw
 * gates the work on the presenter's tab and cart state. Then updateStickyHeaders scans upward from
 * the first visible item for headers and, if no category is found, scans downward from the first
 * fully visible item. Results are kept in stickyHeaderData and stickyCategoryData, so analytics,
 * error display, rail selection and category callbacks fire only on change.
 */
package app.menu.rv

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.menucart.offers.snackbar.MenuCartView
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.RefreshMenuShimmerData
import com.library.zomato.ordering.menucart.views.MenuFragment.CommunicatorInterface
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class StickyHeaderDecoration(
    val adapter: UniversalAdapter?,
    val presenter: MenuCartView?,
    val listener: CommunicatorInterface?
) : RecyclerView.ItemDecoration() {

    /**
     * Menu header reported on the previous pass; compared with the new one so the sticky event is
     * sent once per change.
     */
    var stickyHeaderData: MenuHeaderData? = null
    var stickyCategoryData: MenuCategoryHeaderData? = null
    /**
     * Pixels subtracted from a row's top before comparing with the list top, so a category header
     * counts as stuck slightly before it reaches the edge.
     */
    var stickyOffset = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        // Returns without work unless the presenter's restaurantId equals its selected tab name; a
        // null presenter makes both sides null, so the check passes.
        if (presenter?.restaurantId != presenter?.getSelectedTabName()) {
            return
        }

        // With an empty cart the remembered category is cleared, so the next non-empty pass treats
        // any category header as new.
        if (presenter?.isCartEmpty() == true) {
            stickyCategoryData = null
            return
        }

        updateStickyHeaders(parent)
    }

    fun updateStickyHeaders(parent: RecyclerView) {

        val linearLayoutManager =
            parent.layoutManager as? SpanLayoutConfigGridLayoutManager

        var currentMenuHeaderData: MenuHeaderData? = null
        var currentMenuCategoryHeaderData: MenuCategoryHeaderData? = null

        val firstVisiblePosition =
            linearLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1

        // Start of the upward scan; -1 when the layout manager is absent or of another type, which
        // skips the loop.
        var curVisiblePosition =
            linearLayoutManager?.findFirstVisibleItemPosition() ?: -1

        // Walk upwards from the starting position until a menu header is found
        while (curVisiblePosition >= 0) {

            val data = adapter?.getItemAt(curVisiblePosition)
            // The item below, used to spot a separator placed right before a menu header.
            val dataTop = adapter?.getItemAt(curVisiblePosition + 1)

            val viewHolder = parent.findViewHolderForAdapterPosition(curVisiblePosition)
            val view = viewHolder?.itemView

            // null when the row has no bound view holder; such rows are treated as already above
            // the list top.
            val top = if (view != null) {
                view.top - stickyOffset
            } else {
                null
            }

            data.apply {

                when {

                    // A separator whose next item is a menu header, with the separator's top at
                    // most size_25 pixels, makes that header current early; a missing view counts
                    // as top 0 and so qualifies.
                    this is SnippetConfigSeparatorType
                            && (dataTop is MenuHeaderData)
                            && (view?.top ?: 0) <= ResourceUtils
                        .getDimensionPixelOffset(R.dimen.size_25) -> {
                        currentMenuHeaderData = dataTop
                    }

                    this is MenuHeaderData -> currentMenuHeaderData = this

                    // Only the first category header met on the way up is kept, and only if its
                    // offset top is at or above parent.top or it has no view.
                    this is MenuCategoryHeaderData
                            &&
                            currentMenuCategoryHeaderData == null
                            && ((top != null
                            && top <= parent.top)
                            || view == null) -> {
                        currentMenuCategoryHeaderData = this
                    }
                }
            }

            // The scan stops at the first menu header, so categories above it are not considered;
            // e.g. first visible 12, item 11 a category with top above the list, item 10 a menu
            // header, gives header 10 and category 11.
            if (currentMenuHeaderData != null) {
                break
            }

            curVisiblePosition -= 1

        }

        val stickyResult = StickyResult(
            menuHeaderData = currentMenuHeaderData,
            categoryHeaderData = currentMenuCategoryHeaderData
        )

        // No category crossed the top, so the fallback looks downward from the first fully visible
        // item for the next category header, giving up with none when a menu header comes first.
        if (stickyResult.categoryHeaderData == null) {
            // -1 when there is no adapter, which skips the downward loop.
            val count = adapter?.getItemCount() ?: -1

            val rawItem = adapter?.getItemAt(firstVisiblePosition) as? UniversalRvData

            var rawStickyCategoryInfo = rawItem as? MenuCategoryHeaderData

            if (rawStickyCategoryInfo == null && count != -1) {

                var index = firstVisiblePosition + 1

                while (index < count) {

                    val rawItem = adapter?.getItemAt(index) as? UniversalRvData

                    when {

                        rawItem is MenuCategoryHeaderData -> {
                            rawStickyCategoryInfo = rawItem
                            break
                        }

                        rawItem is MenuHeaderData -> {
                            break
                        }
                    }

                    index++
                }
            }
            stickyResult.categoryHeaderData = rawStickyCategoryInfo
        }

        // The also block runs the header checks with it bound to the shimmer-only result.
        isShimmerOnly().also {
            val headerData = stickyResult.menuHeaderData
            val restaurantId = presenter?.getMenuRepo()?.resId ?: 0
            // A newly stuck menu header sends the sticky event, passes its highlightId to
            // showError and selects its menu in the subcategory rail with the current category.
            if(headerData != null && headerData != stickyHeaderData) {
                AnalyticsEvent.builder()
                    .setEventName("O2MenuCategoryDidGetSticky")
                    .setVar1(restaurantId.toString())
                    .setVar2(headerData.id)
                    .send()
                presenter?.showError(headerData.highlightId)
                stickyResult.menuHeaderData?.id?.let { headerId ->
                    val menu = presenter?.getMenuRepo()?.menuInfo?.menus?.firstOrNull { it.id == headerId }
                    menu?.let {
                        presenter?.onSubcategoryRailClicked(
                            MenuSubcategoryRailData(
                                menu = it,
                                selectedMenuCategoryId = stickyResult.categoryHeaderData?.id
                            )
                        )
                    }
                }
            } else if (headerData == null && headerData != stickyHeaderData && !it) {
                // Losing the menu header while real items are present clears the search.
                presenter?.clearSearch()
            }
        }

        // Stored only after the comparisons above, which need the previous value.
        stickyHeaderData = stickyResult.menuHeaderData

        stickyResult.categoryHeaderData.let { categoryHeader ->

            if(categoryHeader != null && categoryHeader != stickyCategoryData) {
                presenter?.onCategoryHeaderClicked(categoryHeader)
            } else if(categoryHeader == null && !isShimmerOnly()) {
                categoryHeader?.let { presenter?.onCategoryHeaderClicked(it) }
            }

            // Saved even when null, so a category header that reappears later is reported again.
            stickyCategoryData = categoryHeader
        }
    }

    /**
     * True when every adapter item is RefreshMenuShimmerData, including an empty adapter; false
     * with no adapter, since 0 never equals -1.
     */
    fun isShimmerOnly() =
        (adapter?.items?.count { it is RefreshMenuShimmerData } ?: 0) == (adapter?.itemCount ?: -1)

    /**
     * Result of one scan; categoryHeaderData is var so the downward fallback can fill it in.
     */
    data class StickyResult(
        val menuHeaderData: MenuHeaderData?,
        var categoryHeaderData: MenuCategoryHeaderData?
    )
}

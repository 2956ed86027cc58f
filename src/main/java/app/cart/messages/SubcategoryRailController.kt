/*
 * Drives a horizontal rail of menu subcategories. setData decides whether the rail is shown, and
 * updateViewData builds one row per valid category, prefetches each image and hands the rows to a
 * fade-out callback. SubcategorySelectionRunnable marks the chosen row and scrolls to it through
 * scrollToItem. A tap selects the category, asks the view model to scroll the menu to it and sends
 * an analytics event. A long-click sends an impression event once per category id. While
 * scrollPending is true, selection requests are stored in pendingScroll instead of running, and
 * each new request replaces the last.
 */
package app.cart.messages

import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.cart.messages.SubcategorySelectionRunnable
import app.bridge.AppBridge
import app.menu.cart.adapters.MenuSubcategoryRailPresenter
import app.menucart.offers.snackbar.MenuViewModel
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.menucart.helpers.MenuSubcategoryRailViewHelper
import com.library.zomato.ordering.menucart.helpers.SubcategoryRailUpdateCallback
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSubcategoryRailItemView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zimageloader.ZImageLoader
import kotlin.jvm.internal.Ref

class SubcategoryRailController(
        railContainer: View?,
        headerView: View?,
        val menuListener: MenuViewModel?
) {
    /**
     * This is null when railContainer is null or lacks the view; every use below is null-safe.
     */
    val recyclerView = railContainer?.findViewById<RecyclerView>(R.id.menuSubcategoryRecyclerView)
    /**
     * This sets the speed of centerScroller. At 480 dpi it gives 150 / 480 = 0.3125 ms per pixel,
     * so a 1000 px scroll takes about 312 ms.
     */
    val scrollDistance = 150f
    /**
     * Holds the position last passed to scrollToItem, not the adjusted scroll target. NO_POSITION
     * means nothing is selected, and scrollToItem's neighbour offset then does not apply.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    val viewHelper = MenuSubcategoryRailViewHelper(railContainer, headerView, recyclerView)

    // guards against duplicate impression events
    val trackedIds = HashSet<String>()

    val adapter =
            UniversalAdapter(
                    listOf(
                    MenuSubcategoryRailPresenter(
                            object : MenuSubcategoryRailItemView.Interaction {
                                override fun onItemClicked(data: MenuSubcategoryRailItemData?) {
                                    val task = SubcategorySelectionRunnable(this@SubcategoryRailController, data?.zMenuCategory?.id)

                                    // While a rail update is in flight, the selection waits in
                                    // pendingScroll. The menu scroll and the analytics event below
                                    // still happen at once.
                                    if (scrollPending) {
                                        pendingScroll = task
                                    } else {
                                        task.run()
                                    }
                                    menuListener?.scrollToCategory(data?.zMenuCategory)

                                    // Missing data is still reported, with fallback values: resId
                                    // 0, empty menu and category ids, and position -1.
                                    val resId = menuListener?.getMenuRepo()?.resId ?: 0
                                    val menuId = data?.zMenuCategory?.menuId ?: ""
                                    val categoryId = data?.zMenuCategory?.id ?: ""
                                    val position = data?.rank ?: -1
                                    val event = AnalyticsEvent.builder()
                                    event.eventName = "O2MenuSubcategoryRailItemTap"
                                    event.var1 = resId.toString()
                                    event.var2 = menuId
                                    event.var3 = categoryId
                                    event.var4 = position.toString()
                                    event.send()
                                }

                                override fun onItemLongClicked(data: MenuSubcategoryRailItemData?) {
                                 if (data == null) return
                                val categoryId = data.zMenuCategory.id ?: ""
                                // skip if categoryId is null or empty, or already tracked
                                if (categoryId.isEmpty() || categoryId in trackedIds) return
                                trackedIds.add(categoryId)
                                val resId = menuListener?.getMenuRepo()?.resId ?: 0
                                val menuId = data.zMenuCategory.menuId ?: ""
                                // Rank is the category's index in the full list, so invalid
                                // categories before it still count.
                                val position = data.rank
                                val event = AnalyticsEvent.builder()
                                event.eventName = "O2MenuSubcategoryRailItemImpression"
                                event.var1 = resId.toString()
                                event.var2 = menuId
                                event.var3 = categoryId
                                event.var4 = position.toString()
                                event.send()
                                }
                            }
                    )
                    )
            )

    val layoutManager = LinearLayoutManager(recyclerView?.context).apply { orientation = LinearLayoutManager.HORIZONTAL }

    val centerScroller =
            object : LinearSmoothScroller(recyclerView?.context) {
                // Milliseconds per pixel. A null displayMetrics divides by 1, which makes the
                // scroll very slow.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float = scrollDistance / (displayMetrics?.densityDpi?.toFloat() ?: 1f)
            }

    val topScroller =
            object : LinearSmoothScroller(recyclerView?.context) {
                // Unlike centerScroller, this returns Float.MAX_VALUE from calculateSpeedPerPixel.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float = Float.MAX_VALUE
            }
    var pendingScroll: Runnable? = null
    /**
     * updateViewData sets this to true before the fade-out, so selections made during the swap
     * wait in pendingScroll.
     */
    var scrollPending = false

    init {
        // The layout manager and adapter are attached at construction, before any setData call, so
        // scrollToItem can query visible positions.
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = this.adapter
    }

    fun setData(data: MenuSubcategoryRailData?) {
        // A null listener or an empty cart returns here before anything else, even before the
        // null-data collapse below.
        if (menuListener?.cartHasItems() != true) {
            return
        }
        val activeMenu = data?.menu
        val hasMenu = activeMenu != null
        // When no menu arrives but a selected id does, the current rows are kept and only the
        // selection moves to that id.
        val requiresCollapse = activeMenu == null && data?.selectedMenuCategoryId != null

        // Null data collapses the rail.
        if (data == null) {
            viewHelper.setExpanded(false)
            return
        }

        if (hasMenu) {
            var count = 0
            // A null or empty category list leaves count at 0, which collapses the rail.
            activeMenu?.categories
                ?.takeIf { !it.isNullOrEmpty() }
                ?.forEach { cat -> if (this.isValidCategory(cat)) count++ }

            val willExpand = hasMenu && count > 0
            viewHelper.setExpanded(willExpand)

            // When no category is valid, the rail stays collapsed and the selected id is not
            // applied.
            if (willExpand) {
                activeMenu?.let {
                    updateViewData(it, data.selectedMenuCategoryId)
                    return
                }
            }
        } else if (requiresCollapse) {
            val task = SubcategorySelectionRunnable(this, data.selectedMenuCategoryId)
            if (scrollPending) {
                pendingScroll = task
            } else {
                task.run()
            }
        }
    }

    private fun updateViewData(menu: ZMenu, selectedMenuCategoryId: String?) {
        // Clearing the old selection makes the first scrollToItem after the rebuild scroll
        // straight to its target, with no offset from a stale position.
        selectedPosition = RecyclerView.NO_POSITION
        val adapterItems = mutableListOf<UniversalRvData?>()
        // Held in an IntRef so the callback reads the final value. If no valid category matches
        // the selected id, it stays 0.
        val visibleIndex = Ref.IntRef()

        // index counts invalid categories too, so ranks can skip values. visibleIndex is the
        // adapter position instead. With [invalid, A, B] and B selected, B has rank 2 and
        // visibleIndex 1.
        menu.categories?.forEachIndexed { index, category ->
            if (this.isValidCategory(category)) {
                val isSelected = category.id == selectedMenuCategoryId

                if (isSelected) {
                    visibleIndex.element = adapterItems.size
                }

                val itemData = if (isSelected) {
                    MenuSubcategoryRailItemData.getSelectedData(category, index)
                } else {
                    MenuSubcategoryRailItemData.getUnselectedItem(category, index)
                }
                // When the bridge is missing or returns null, no image is prefetched.
                val imageUrlToPrefetch = AppBridge.bridge?.resolveText(category.image?.url, MenuSubcategoryRailItemData.getImageDimension())

                if (imageUrlToPrefetch != null) { ZImageLoader.prefetchImage(imageUrlToPrefetch, 7, ImageView.ScaleType.FIT_CENTER, null) }

                adapterItems.add(itemData)
            }
        }

        // This must be set before the fade-out starts so that clicks during the swap are held
        // back.
        scrollPending = true
        viewHelper.fadeOutRecyclerView(SubcategoryRailUpdateCallback(this, adapterItems, visibleIndex))
    }

    /**
     * A category counts as valid when it has a non-empty name and the listener reports a position
     * above 0. With no listener the position is 0, so no category is valid.
     */
    fun isValidCategory(cat: ZMenuCategory): Boolean {
        val catName = cat.name
        val hasName = catName != null && catName.isNotEmpty()
        val categoryPosition = menuListener?.getCategoryPosition(cat) ?: 0
        return hasName && categoryPosition > 0
    }


    companion object {
        /**
         * Aims one row beyond the target so the neighbour is also visible. With rows 3..6 visible,
         * position 8 scrolls to 9 and position 1 to 0. If the target is already visible and row 4
         * is selected, position 5 scrolls to 6, position 3 to 2, and 4 stays at 4. The result is
         * clamped to the adapter's range.
         */
        @JvmStatic
        fun scrollToItem(controller: SubcategoryRailController, position: Int, smooth: Boolean) {

            val firstVisible = controller.layoutManager.findFirstVisibleItemPosition()
            val lastVisible = controller.layoutManager.findLastVisibleItemPosition()
            val clampedTarget: Int
            val target = if (position !in firstVisible..lastVisible && firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {

                if (position >= firstVisible) position + 1 else position - 1
            } else if (position < controller.selectedPosition && controller.selectedPosition != RecyclerView.NO_POSITION) {

                position - 1
            } else if (position > controller.selectedPosition && controller.selectedPosition != RecyclerView.NO_POSITION) {

                position + 1
            } else {
                position
            }
            clampedTarget = if (target < 0) 0 else target
            val lastIndex = controller.adapter.itemCount - 1
            val targetPosition = if (clampedTarget > lastIndex) lastIndex else clampedTarget

            // Stores the requested position, not the adjusted target, so the next call compares
            // against the real selection.
            controller.selectedPosition = position

            if (smooth) {
                val scroller = controller.centerScroller
                // A smooth scroll is not restarted while the scroller runs or when it already
                // equals the target.
                if (!scroller.isRunning && scroller.targetPosition != targetPosition) {
                    scroller.targetPosition = targetPosition
                    controller.layoutManager.startSmoothScroll(scroller)
                }
            } else {
                // Jumps near the target at once, then runs topScroller to settle it.
                controller.recyclerView?.scrollToPosition(targetPosition)
                val scroller = controller.topScroller
                scroller.targetPosition = targetPosition
                controller.layoutManager.startSmoothScroll(scroller)
            }
        }

    }
}

/*
 * Renders one horizontal rail item. It inflates a layout holding an inner RecyclerView, and on
 * each bind it sets up that list from the item's HorizontalSnapRvData: the snap helper, the layout
 * manager, the adapter, the spacing decoration and optional scroll listeners. It then posts a
 * scroll-to-position task. Partial updates arrive as payloads in rebindView, which edit the inner
 * adapter or scroll the list, and which copy the adapter's items back into the data so that a
 * later full bind shows the same list. The renderer keeps the last bound data, recycler view and
 * snap helper in fields, and notifySnapPositionChangeIfPossible reads them through
 * NotifySnapPositionChange to report snap moves.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import f.b.a.b.a.a.r.bind.ListItemGroup
import f.b.a.b.a.a.r.bind.RvRenderer
import ui.horizontaloverlay.SnapPositionScrollListener
import app.rv.snippets.ScrollToPositionTask
import app.rv.snippets.SnapAdapterCallbacks
import com.zomato.ui.atomiclib.utils.RvCompletelyVisibleDetectorScrollListener
import com.zomato.ui.atomiclib.utils.rv.SushiRecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.scrollToPositionSmoothly
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListSnapViewHolder

/**
 * A single renderer instance binds many rails, so its fields describe whichever item was bound
 * last. The child renderer list is handed to every view holder it creates.
 */
class HorizontalListSnapVR(
    list: MutableList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val railListener: ListItemGroup.RailListener? = null,
    private val scrollListener: ScrollCallback? = null,
    private val viewHolderListener: HorizontalListSnapViewHolder.SnapCallback? = null
) : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(HorizontalSnapRvData::class.java) {

    interface ScrollCallback {

        fun onScrolled(dx: Int, dy: Int, data: HorizontalSnapRvData)
    }

    /**
     * Taken from the bound data on each bind, so the helper object belongs to the data item and is
     * attached again to whichever list shows that item.
     */
    var snapHelper: SnapHelper? = null
        private set
    var recyclerView: RecyclerView? = null
        private set
    private var snapData: HorizontalSnapRvData? = null
    private val childRenderers: MutableList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        list
    /**
     * Adapter position of the last snap reported to scrollListener. It is reset to NO_POSITION on
     * each bind, so the first snap after a bind reports a move of 0.
     */
    private var lastSnapPosition: Int = RecyclerView.NO_POSITION

    /**
     * One instance per renderer, so the add and remove calls in bindView always act on the same
     * listener object.
     */
    private val extraHorizontalScrollListener by lazy { RvCompletelyVisibleDetectorScrollListener() }

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val snapData: HorizontalSnapRvData = item as HorizontalSnapRvData
        val vh: HorizontalListSnapViewHolder? = holder as HorizontalListSnapViewHolder?
        super.bindView(item, holder)
        this.snapData = snapData
        // The flag lives on the data, so the impression fires once per data object even when the
        // item is bound again after recycling.
        if (!snapData.isTracked) {
            railListener?.onHorizontalRailImpression(snapData, vh?.itemView)
            snapData.isTracked = true
        }
        recyclerView = vh?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
        snapHelper = snapData.snapHelperObject
        // A snap helper can only be attached while no other fling listener is set
        recyclerView?.onFlingListener = null
        snapHelper?.attachToRecyclerView(recyclerView)

        // The added flag is stored on the data, so the listener is added at most once per data
        // item while enabled. When the data disables it, the listener is removed and the flag is
        // cleared so that a later enable adds it again.
        if (snapData.shouldAddCompletelyVisibleScrollListener && !snapData.isCompletelyVisibleScrollListenerAdded) {
            snapData.isCompletelyVisibleScrollListenerAdded = true
            recyclerView?.addOnScrollListener(extraHorizontalScrollListener)
        } else if (!snapData.shouldAddCompletelyVisibleScrollListener) {
            snapData.isCompletelyVisibleScrollListenerAdded = false
            recyclerView?.removeOnScrollListener(extraHorizontalScrollListener)
        }
        this.lastSnapPosition = RecyclerView.NO_POSITION
        vh?.snapRvData = snapData
        // Restores the load-more state saved on the data into this holder's adapter.
        vh?.adapter?.loadMoreRequestState = snapData.lastRequestLoadMoreRequestState

        vh?.apply {
            // Adapter callbacks are set only once, and only if the holder has a callback to wrap.
            if (!adapter.hasCallbacks()) {
                callback?.let { adapter.setCallbacks(SnapAdapterCallbacks(it, this)) }
            }

            // Uses a staggered grid when the data asks for it,
            // else a span config grid layout manager
            if (snapData.shouldUseStaggeredGridLayoutManager) {
                val spanCount = (layoutManager as? StaggeredGridLayoutManager)?.spanCount
                var isLayoutManagerRecreationRequired = true
                // Example: an existing staggered manager with 2 spans and data asking for 2 keeps
                // the manager. Data asking for 3 builds a new horizontal manager with 3 spans.
                if (layoutManager is StaggeredGridLayoutManager && spanCount != null) {
                    // An existing staggered grid with the same span count is kept
                    isLayoutManagerRecreationRequired =
                        spanCount != snapData.totalStaggeredGridLayoutManagerSpan
                }

                if (isLayoutManagerRecreationRequired) {
                    layoutManager =
                        StaggeredGridLayoutManager(
                            snapData.totalStaggeredGridLayoutManagerSpan,
                            StaggeredGridLayoutManager.HORIZONTAL
                        )
                }
            } else {
                if (layoutManager !is SpanLayoutConfigGridLayoutManager) {
                    layoutManager = createLayoutManager()
                }
            }

            val recyclerView = itemView.findViewById<SushiRecyclerView?>(R.id.recyclerView) as RecyclerView

            // swapAdapter with false keeps the existing item views for the new adapter instead of
            // removing and recycling them all.
            recyclerView.layoutManager = layoutManager
            recyclerView.swapAdapter(adapter, false)

            // A null item list shows an empty rail.
            adapter.setItems(snapData.horizontalListItems ?: ArrayList())

            // Adds the decoration once when the data asks for it, removes it when the data turns it off
            if (snapData.shouldAddDecoration == true && snapData.isDecorationAdded != true) {
                recyclerView.apply {
                    // Removing first means the decoration is never attached twice, even if it is
                    // still on the list from an earlier bind.
                    removeItemDecoration(spacingDecoration)
                    addItemDecoration(spacingDecoration)
                    snapData.isDecorationAdded = true
                }
            } else if (snapData.shouldAddDecoration == false) {
                recyclerView.apply {
                    removeItemDecoration(spacingDecoration)
                    snapData.isDecorationAdded = false
                }
            }
            // Posted so the scroll runs on a later main-thread pass, after this bind has set the
            // items and the layout manager.
            itemView.post(ScrollToPositionTask(recyclerView, this, snapData))
        }
    }

    /**
     * Called on every scroll of the rail (SnapPositionScrollListener): when the snapped item is
     * another than at the last call, the scroll callback hears how many items the snap moved by (as
     * dx; dy is 0) with the rail's data. Nothing happens before a bind or without a snap helper.
     */
    fun notifySnapPositionChangeIfPossible() {
        val helper = snapHelper ?: return
        val data = snapData ?: return
        // Example: if the last snap was at 2 and the helper now snaps to 5, the callback gets dx
        // 3. The first snap after a bind gets 0, and a repeat of 5 is ignored.
        val position = NotifySnapPositionChange(this).invoke(helper)
        if (position == RecyclerView.NO_POSITION || position == lastSnapPosition) return
        val moved = if (lastSnapPosition == RecyclerView.NO_POSITION) 0 else position - lastSnapPosition
        lastSnapPosition = position
        scrollListener?.onScrolled(moved, 0, data)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val inflateLayout: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_snap_list, parent, false)

        (inflateLayout as? ViewGroup)?.clipChildren = false
        // Drops any shared recycled view pool
        recyclerView =
            ((inflateLayout.findViewById<RecyclerView>(R.id.recyclerView)))?.apply {
                setRecycledViewPool(null)
            }
        // Added at inflation and only when there is a scroll callback to report to, so each holder
        // this renderer creates carries at most one such listener.
        scrollListener?.let {
            recyclerView?.addOnScrollListener(SnapPositionScrollListener(this))
        }

        // The in-projected list is cast to the read type that the view holder takes.
        @Suppress("UNCHECKED_CAST")
        return HorizontalListSnapViewHolder(inflateLayout, childRenderers as List<RvRenderer<UniversalRvData, RecyclerView.ViewHolder>>, viewHolderListener)
    }

    override fun rebindView(
        item: UniversalRvData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        val snapData: HorizontalSnapRvData = item as HorizontalSnapRvData
        val vh: HorizontalListSnapViewHolder? = holder as HorizontalListSnapViewHolder?
        super.rebindView(item, holder, payloads)
        // Payloads are applied in the order they arrive.
        payloads.forEach {
            when (it) {
                is ListItemGroup.RecommendedRailPayload.InsertItem -> {
                    vh?.apply {
                        // A null index appends at the end of the adapter's items.
                        val insertIndex = it.index ?: adapter.itemCount
                        adapter.addItem(insertIndex, it.item)
                        // When the data's list is mutable, its contents are replaced with the
                        // adapter's list after the insert, so the next full bind sets the same
                        // items.
                        adapter.items?.apply {
                            (snapData.horizontalListItems as? MutableList)?.clear()
                            (snapData.horizontalListItems as? MutableList)?.addAll(this)
                        }
                    }
                }
                is ListItemGroup.RecommendedRailPayload.RemoveItem -> {
                    vh?.apply {
                        adapter.removeItem(it.index)
                        // Same copy-back as for inserts, so the removed item does not return on
                        // the next full bind.
                        adapter.items?.apply {
                            (snapData.horizontalListItems as? MutableList)?.clear()
                            (snapData.horizontalListItems as? MutableList)?.addAll(this)
                        }
                    }
                }
                is ListItemGroup.RecommendedRailPayload.ItemChanged -> {
                    vh?.apply {
                        adapter.notifyItemChanged(it.index, it.payload)
                    }
                }
                is ListItemGroup.RecommendedRailPayload.ScrollToPosition -> {
                    val dataSize = snapData.horizontalListItems?.size ?: 0
                    // An empty list or an out-of-range index skips only this payload. Example:
                    // with 4 items, index 4 or -1 is skipped and the next payload is still
                    // handled.
                    if (dataSize == 0) return@forEach
                    if (it.index < 0 || dataSize <= it.index) return@forEach
                    val rv = vh?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                    if (it.smooth) {
                        rv?.smoothScrollToPosition(it.index)
                    } else {
                        rv?.scrollToPosition(it.index)
                    }
                }
                is ListItemGroup.RecommendedRailPayload.SmoothScrollBy -> {
                    val rv = vh?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                    // Scrolls only horizontally, by the payload's dx in pixels.
                    rv?.smoothScrollBy(it.dx, 0)
                }
                is ListItemGroup.RecommendedRailPayload.ScrollToStart -> {
                    val rv = vh?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                    rv?.apply {
                        scrollToPositionSmoothly(0)
                    }
                    // The flag is cleared after the scroll starts, so the data no longer asks for
                    // a reset.
                    snapData.scrollData.shouldResetScroll = false
                }
            }
        }

    }
}

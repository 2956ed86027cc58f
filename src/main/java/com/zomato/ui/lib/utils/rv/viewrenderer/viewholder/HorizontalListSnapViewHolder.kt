/*
 * Shows a horizontal grid list whose scroll position can be saved on pause and then restored or
 * reset on resume, as snapRvData's scroll data directs. init builds one layout manager and one
 * spacing decoration and attaches them. onResume and onPause look up the list again through
 * R.id.recyclerView each time they run. SnapCallback and LoadMoreInteraction declare hooks for the
 * rail; the holder itself only stores callback.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.SushiRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import app.ui.viewholder.GroupViewHolder
import app.ui.rv.SpacingDecoration
import app.ui.lifecycle.LifecycleAware
import f.b.a.b.a.a.r.bind.RvRenderer

class HorizontalListSnapViewHolder(
    view: View,
    list: List<RvRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    val callback: SnapCallback? = null
) : RecyclerView.ViewHolder(view), LifecycleAware {

    /**
     * While null, or when shouldSaveScrollState is false, onResume and onPause leave the scroll
     * position alone.
     */
    var snapRvData: HorizontalSnapRvData? = null
    /**
     * Holds the manager built in init; later createLayoutManager calls do not update it.
     */
    var layoutManager : RecyclerView.LayoutManager? = null
    val adapter = UniversalAdapter(list)
    /**
     * Looks the list up again each time a size is asked for, and gives the same base spacing for
     * every position.
     */
    private val spacingProvider = BaseSpacingConfigurationProvider(
        { _ ->
            itemView.findViewById<SushiRecyclerView>(R.id.recyclerView).resources.
                getDimensionPixelSize(R.dimen.sushi_spacing_base)
        })
    val spacingDecoration = SpacingDecoration(spacingProvider)

    init {
        val recyclerView = itemView.findViewById<SushiRecyclerView>(R.id.recyclerView)
        layoutManager = createLayoutManager()
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(spacingDecoration)
    }

    /**
     * Each call builds a new manager tied to this holder's adapter; it has no effect until the
     * caller sets it on a RecyclerView.
     */
    fun createLayoutManager() =
        SpanLayoutConfigGridLayoutManager(
            itemView.context,
            orientation = 0,
            spanLayoutConfigProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                override fun getItemAtPosition(position: Int): Any? {
                    return adapter.getItemAt(position)
                }
            }
        ).apply {
            recycleChildrenOnDetach = true
        }

    /**
     * Unlike the overlay holder, this adds no scroll listeners and only applies the saved scroll
     * data.
     */
    override fun onResume() {
        val recyclerView = itemView.findViewById<SushiRecyclerView>(R.id.recyclerView)
        val data = snapRvData?.scrollData
        when {
            data == null || !data.shouldSaveScrollState -> {
                /** Keep scroll as it is. **/
            }
            // Reset takes priority over restore: a pending reset clears the saved state and moves
            // the list back to its first position.
            data.shouldResetScroll -> {
                data.shouldResetScroll = false
                data.scrollState = null
                recyclerView?.scrollToPosition(0)
            }
            else -> {
                // The saved state is used once and then cleared, so a later resume with no pause
                // in between does not restore it again.
                data.scrollState?.apply {
                    recyclerView?.layoutManager?.onRestoreInstanceState(this)
                    data.scrollState = null
                }
            }
        }
    }

    override fun onPause() {
        val recyclerView = itemView.findViewById<SushiRecyclerView>(R.id.recyclerView)
        val scrollState = snapRvData?.scrollData
        if (scrollState?.shouldSaveScrollState == true) {
            // Stores null when no layout manager is set.
            scrollState.scrollState = recyclerView?.layoutManager?.onSaveInstanceState()
        }
    }

    interface SnapCallback {
        fun isScrollEnabled(data: HorizontalSnapRvData?) : Boolean
        fun createRendererHelper(context: Context, data: HorizontalSnapRvData?): GroupViewHolder
        fun getSpacing(data: HorizontalSnapRvData?) : Int
        /**
         * The empty default means implementers only need to override this when they want change
         * events.
         */
        fun onItemChanged(item: Any?) {}
    }

    companion object

    /** Pages more items into a rail: whether it has more, when to ask, the loader row, the request. */
    interface LoadMoreInteraction {
        /**
         * The parameter is typed Any?, so implementations must check its type themselves.
         */
        fun onLoadMore(data: Any?)

        fun getLoaderViewHolder(context: Context, data: HorizontalSnapRvData?): com.zomato.ui.atomiclib.utils.rv.adapter.loader.BaseLoaderViewHolder

        fun hasLoadMore(data: HorizontalSnapRvData?): Boolean

        /** How many items before the rail's end the next page is asked for. */
        fun getLoadMoreThreshold(data: HorizontalSnapRvData?): Int
    }
}

/*
 * Shows a horizontal grid list of items and fades one overlay view as the user scrolls it, with
 * optional saving, restoring or resetting of the scroll position across pause and resume. onResume
 * adds a FadeOnScrollListener for the view that layoutType selects, then applies overlayData's
 * scroll data. onPause removes all scroll listeners and saves the layout manager state when saving
 * is enabled. The running scroll total is kept on the faded view's tag, so a listener created on a
 * later resume carries on from it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.SushiRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import ui.horizontaloverlay.HorizontalOverlayViewRenderer
import app.ui.rv.SpacingDecoration
import app.ui.lifecycle.LifecycleAware
import f.b.a.b.a.a.r.bind.RvRenderer
import kotlin.jvm.internal.Ref

class HorizontalListOverlayViewHolder(
    view: View,
    list: List<RvRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    val actionListener: BGActionListener? = null
) : RecyclerView.ViewHolder(view), LifecycleAware {

    /**
     * Supplies the scrollData used by onResume, onPause and createScrollListener; while null, no
     * state is saved or restored and the fade counter starts from the view's tag.
     */
    var overlayData: HorizontalOverlayRvData? = null
    val recyclerView: RecyclerView = itemView.findViewById<SushiRecyclerView>(R.id.recyclerView)
    val featureSetText: ZTextView = itemView.findViewById(R.id.tv_feature_set)
    val imageView: ImageView = itemView.findViewById(R.id.overlay_image)
    val type3Container: View = itemView.findViewById(R.id.type_3_container)
    /**
     * Any value other than the three bg_layout_type strings makes onResume add no fade listener.
     */
    var layoutType: String = ""

    /**
     * The layout manager's item provider reads from this same adapter, so span settings come from
     * the items being shown.
     */
    val adapter = UniversalAdapter(list)

    init {
        // Orientation 0 is the value of RecyclerView.HORIZONTAL.
        val layoutManager = SpanLayoutConfigGridLayoutManager(
            itemView.context,
            orientation = 0,
            spanLayoutConfigProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                override fun getItemAtPosition(position: Int): Any? {
                    return adapter.getItemAt(position)
                }
            }
        )
        // Returns child views to the pool when the layout manager is detached from the
        // RecyclerView.
        layoutManager.recycleChildrenOnDetach = true
        recyclerView.layoutManager = layoutManager
        val spacingProvider = BaseSpacingConfigurationProvider(
            { _ ->
                recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
        )
        // The lambda ignores its argument, so every position gets the same base spacing.
        recyclerView.addItemDecoration(SpacingDecoration(spacingProvider))
    }

    private fun createScrollListener(
        viewToHide: View?,
        shouldElevate: Boolean
    ): RecyclerView.OnScrollListener {
        // Each listener's counter continues from the total stored on the faded view's tag, so the
        // fade carries on from where the list was before the listener was attached. A pending reset
        // (see onResume) moves the list back to the start, so the counter then starts at zero.
        val totalScroll = Ref.FloatRef()
        val scrollData = overlayData?.scrollData
        // For example, a tag of 120f with no pending reset starts the counter at 120; a missing or
        // non-Float tag starts it at 0.
        totalScroll.element = if (scrollData?.shouldSaveScrollState == true && scrollData.shouldResetScroll) 0f
            else (viewToHide?.tag as? Float) ?: 0f
        return FadeOnScrollListener(
            totalScroll,
            viewToHide,
            shouldElevate
        )
    }

    override fun onResume() {
        // onPause clears these listeners, so each pause and resume pair leaves one fade listener
        // for a matching layoutType.
        when (layoutType) {
            "bg_layout_type_1" -> {
                // Types 1 and 3 also raise and drop the view's elevation; type 2 changes only its
                // alpha.
                recyclerView.addOnScrollListener(createScrollListener(featureSetText, true))
            }
            "bg_layout_type_2" -> {
                recyclerView.addOnScrollListener(createScrollListener(imageView, false))
            }
            "bg_layout_type_3" -> {
                recyclerView.addOnScrollListener(createScrollListener(type3Container, true))
            }
        }
        // The listener is built before this branch runs, so with a pending reset its counter is
        // already 0 when the list jumps back to position 0.
        val data = overlayData?.scrollData
        when {
            data == null || !data.shouldSaveScrollState -> {
                /** Keep scroll as it is. **/
            }
            // Clearing the flag makes the reset happen once; it also discards any saved state, so
            // a reset wins over a restore.
            data.shouldResetScroll -> {
                data.shouldResetScroll = false
                data.scrollState = null
                recyclerView.scrollToPosition(0)
            }
            else -> {
                // The saved state is used once; a second resume without a pause in between leaves
                // the position as it is.
                data.scrollState?.apply {
                    recyclerView.layoutManager?.onRestoreInstanceState(this)
                    data.scrollState = null
                }
            }
        }
    }

    override fun onPause() {
        // Removes every scroll listener on this RecyclerView, not only the fade listeners.
        recyclerView.clearOnScrollListeners()
        val scrollState = overlayData?.scrollData
        if (scrollState?.shouldSaveScrollState == true) {
            // Stores null when no layout manager is set.
            scrollState.scrollState = recyclerView.layoutManager?.onSaveInstanceState()
        }
    }

    private class FadeOnScrollListener(
        private val totalScroll: Ref.FloatRef,
        private val view: View?,
        private val elevate: Boolean
    ) : RecyclerView.OnScrollListener() {
        /**
         * The view must be non-null here, because its context is read when the listener is built.
         */
        private val fadeDistance = HorizontalOverlayViewRenderer.getHalfScreenWidth(view!!.context)
        /** View will be completely hidden from here. **/
        private val midpoint = fadeDistance / 2

        /**
         * With a midpoint of 270: a total of 27 gives alpha 0.9, so the elevation stays; 54 gives
         * 0.8, so it drops; 270 gives 0.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            /** Maintain total
             * scroll. **/
            totalScroll.element += dx
            /** Alpha goes from 1 to 0 as the scroll goes from 0 to the midpoint. **/
            val alpha = (midpoint - totalScroll.element) / midpoint

            // A negative total gives an alpha above 1, and a total past the midpoint gives an
            // alpha below 0; both skip this block.
            if (alpha.toDouble() in 0.0..1.0) {
                // Fading effect.
                /** Below this alpha the elevation
                 * of the view is dropped. **/
                val alphaFadeBeginLevel = 0.9
                if (alpha < alphaFadeBeginLevel) {
                    // Drop the elevation of the view.
                    if (view != null && elevate) {
                        ViewCompat.setTranslationZ(view, 0f)
                    }
                }
                // Finally change the alpha.
                view?.alpha = alpha
            }

            when {
                // Covers a large dx that jumps past the midpoint in one event, so the view still
                // ends fully hidden.
                totalScroll.element > midpoint -> {
                    // Hide view completely after midpoint crossed.
                    view?.alpha = 0f
                }
                // Only an exact total of 0 brings back elevation 10 and full alpha; scrolling back
                // partway leaves the elevation dropped.
                totalScroll.element == 0f -> {
                    // Elevate.
                    if (view != null && elevate) {
                        ViewCompat.setTranslationZ(view, 10f)
                    }
                    // Make it visible.
                    view?.alpha = 1f
                }
            }
            // Store the total scroll distance as tag.
            view?.tag = totalScroll.element
        }
    }

    interface BGActionListener {
        fun onBGActionButtonClicked(data: ActionItemData?)
    }
}

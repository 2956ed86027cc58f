/*
 * Chooses the single list item allowed to animate, based on where the bottom of a top view falls
 * against each listener item. bindItem schedules one check that runs after item animations. That
 * check scans from the first visible position and finds the first CompletelyVisibleScrollListener
 * item whose band around its top edge contains that bottom. It then pauses the previously active
 * item, resumes the new one through updateItemAnimation, and records the new one in
 * currentPosition. isCallbackPending drops repeat calls until the scheduled check has run.
 * Separately, notifyLifecycleStateChanged passes a lifecycle state as a change payload to each
 * LifecycleStateListenerData item.
 */
package com.library.zomato.ordering.home

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.utils.runAfterAnimations
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.LifecycleStateListenerData

import app.home.bookmark.SnippetPlaceholder
import app.home.bookmark.NotifyAnimationStateRunnable
import app.ui.rv.data.ItemClickHandler
import app.ui.rv.data.ItemSizeProvider
import app.ui.kit.lib.organisms.snippets.cards.anim.BaseAnimDataHolder

class BaseAnimControllerImpl : ItemClickHandler {

    companion object {
        /**
         * When this key is in an item's animationPauserSet, it marks the pause that this
         * controller owns. Other keys in the set are left untouched.
         */
        private const val PLAYER_PAUSER_KEY = "animation_pauser_completely_visible"

        // Resumes (allow = true) or pauses the item's animation, then refreshes it on the next frame
        fun updateItemAnimation(
            baseAnimControllerImpl: BaseAnimControllerImpl,
            position: Int,
            allow: Boolean,
            adapter: UniversalAdapter,
            view: RecyclerView,
        ) {
            // Items that are not a BaseAnimDataHolder are skipped by the casts, but the runnable
            // is still posted for their position.
            if (allow) {
                (adapter.getItem(position) as? BaseAnimDataHolder)?.baseAnimData?.animationPauserSet?.remove(
                    PLAYER_PAUSER_KEY
                )
            } else {
                (adapter.getItem(position) as? BaseAnimDataHolder)?.baseAnimData?.animationPauserSet?.add(
                    PLAYER_PAUSER_KEY
                )
            }
            // View.post runs NotifyAnimationStateRunnable later on the main thread, outside the
            // current callback.
            view.post(NotifyAnimationStateRunnable(adapter, position, allow))
        }
    }

    /**
     * This is true between scheduling a check and running it, so a burst of scroll calls collapses
     * into one check.
     */
    private var isCallbackPending = false
    private val animationHelper = SnippetPlaceholder()

    /**
     * Holds the adapter position of the active item, or -1 when there is none. Pausing happens
     * only when it is 0 or more.
     */
    var currentPosition = -1

    /**
     * The default band runs from 60% of the child's height above its top to 10% below it. For
     * example, a child 200 tall at top 500 gives a band from 380 to 520.
     */
    private val startRatio = 0.6f
    private val endRatio = 0.1f

    /**
     * Here the width and height values serve as the band's start and end ratios, not as sizes.
     */
    private val defaultRatio = object : ItemSizeProvider {
        override fun getItemWidth(data: UniversalRvData): Float = startRatio

        override fun getItemHeight(data: UniversalRvData): Float = endRatio
    }

    /**
     * Items are found by type, not by position. The state goes out as the notifyItemChanged
     * payload.
     */
    fun notifyLifecycleStateChanged(adapter: UniversalAdapter?, state: Lifecycle.State) {
        adapter?.items?.mapIndexedNotNull { index, item ->
            if (item is LifecycleStateListenerData) index else null
        }?.forEach {
            adapter?.notifyItemChanged(it, state)
        }
    }

    /**
     * [bindItem] for a page's scroll: the default band when no [sizeProvider] is given, and the
     * list's top edge when there is no [topView].
     */
    fun handleAnimations(recyclerView: RecyclerView, topView: View?, adapter: UniversalAdapter, sizeProvider: ItemSizeProvider?) =
        bindItem(recyclerView, topView ?: View(recyclerView.context), adapter, sizeProvider ?: defaultRatio)

    override fun bindItem(
        recyclerView: RecyclerView,
        topView: View,
        adapter: UniversalAdapter,
        animationStartHeightRatio: ItemSizeProvider,
    ) {
        // The flag is cleared only at the end of the scheduled check.
        if (isCallbackPending) {
            return
        }
        isCallbackPending = true

        recyclerView.runAfterAnimations {
            // A detached list is not measured, but the flag below is still cleared.
            if (recyclerView.isAttachedToWindow) {
                // A layout manager that is not a LinearLayoutManager makes the cast throw. The
                // catch logs that and any other exception.
                try {
                    (recyclerView.layoutManager as LinearLayoutManager).let { lm ->
                        val startIndex: Int = lm.findFirstVisibleItemPosition()
                        // endIndex is the item count, not the last visible position, so the scan
                        // reaches every later item. For items off screen, findViewByPosition gives
                        // null, and they count as no match.
                        val endIndex: Int = adapter.itemCount
                        // On an empty list, findFirstVisibleItemPosition gives -1, so the whole
                        // scan is skipped and currentPosition stays as it was.
                        if (startIndex >= 0 && endIndex >= startIndex) {
                            // subList indices are relative to startIndex, which is why startIndex
                            // is added back below.
                            val subList = adapter.items.subList(startIndex, endIndex)
                            val visibleItemPositions =
                                subList.mapIndexedNotNull { index, rvData ->
                                    if (rvData is CompletelyVisibleScrollListener) {
                                        index
                                    } else null
                                }
                            // The first item whose band around its top edge contains the top view's bottom becomes active
                            visibleItemPositions
                                .firstOrNull { index ->
                                    val adapterIndex = index + startIndex
                                    val rvData =
                                        adapter.getItem(adapterIndex) as UniversalRvData
                                    val childAt = lm.findViewByPosition(adapterIndex)
                                    val sizeProvider =
                                        animationStartHeightRatio ?: defaultRatio
                                    childAt?.let {
                                        // When no top view is given, handleAnimations passes an
                                        // unattached new View whose bottom is 0, so the band is
                                        // tested against the list's top edge.
                                        val bottomPos =
                                            topView?.bottom ?: 0

                                        val lowerBound =
                                            childAt.top - (childAt.height * sizeProvider.getItemWidth(
                                                rvData
                                            ))
                                        val upperLimit =
                                            childAt.top + (childAt.height * sizeProvider.getItemHeight(
                                                rvData
                                            ))

                                        // Both bounds are exclusive. For example, a child at top
                                        // 100 and height 300 with the default ratios gives a band
                                        // from -80 to 130, so a bottomPos of 0 activates it.
                                        bottomPos.toFloat() < upperLimit && bottomPos.toFloat() > lowerBound
                                    } ?: false
                                }?.let { activatedIndex ->
                                    val mainIndex = activatedIndex + startIndex
                                    // If the same item is still active, nothing is posted.
                                    if (currentPosition != mainIndex) {
                                        // The old item is paused before the new one is resumed.
                                        if (currentPosition >= 0) {
                                            updateItemAnimation(
                                                this,
                                                currentPosition,
                                                false,
                                                adapter,
                                                recyclerView
                                            )
                                        }
                                        currentPosition = mainIndex
                                        updateItemAnimation(
                                            this,
                                            currentPosition,
                                            true,
                                            adapter,
                                            recyclerView
                                        )
                                    }
                                } ?: run {
                                // When no item matched, the active one is paused and the position
                                // is reset to -1.
                                if (currentPosition >= 0) {
                                    updateItemAnimation(
                                        this,
                                        currentPosition,
                                        false,
                                        adapter,
                                        recyclerView
                                    )
                                }
                                currentPosition = -1
                            }
                        }
                    }
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                }
            }
            // This runs after the catch and outside the attached check, so a caught exception or a
            // detached list does not block later bindItem calls.
            isCallbackPending = false
        }
    }
}

package com.library.zomato.ordering.home

import androidx.lifecycle.LiveData
import app.events.Event
import app.home.menu.data.LocationHeaderData
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import app.resources3.PrefsHelper
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.action.RefreshSubTabsData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import androidx.lifecycle.Observer
import java.util.ArrayList
import java.util.LinkedList

class HomeListFragment {
    /**
     * What a home list asks of the tab that holds it: the location header's size and place, the
     * header's look, and the tab's tracking names.
     */
    interface HomeListHost {
        fun isShowing(): Boolean
        fun getLocationContainerHeight(): Int
        fun getLocationContainerBottom(): Int?
        fun getHeaderImage(): ImageData?
        fun getHeaderBackgroundColor(): Int?
        fun getLocationFlag(): Int
        fun getLocationHeaderData(): LiveData<LocationHeaderData?>?
        fun getSearchTrackingData(): SearchTrackingHelperData
        fun getPageSourceName(): String?
    }

    /** What a home list tells the tab that holds it. */
    interface HomeListCallback {
        fun onPageLoaded()
        fun onEmptyListShown(keyword: String?)
        fun onBookmarkClicked()
        fun onLocationClicked()
        fun handleHeaderClickAction(clickAction: ActionItemData)
    }

    /**
     * One observer type serves several sources and picks its behaviour by kind; kinds 0, 2 and 3
     * only reload, and any other kind throws on its first change.
     */
    class WatchedStoriesObserver<T>(val kind: Int, val owner: HomeListFragment) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            when (kind) {
                0 -> {
                    // A null or non-Event value throws here, before reloadData runs.
                    t as Event
                    owner.reloadData()
                }
                1 -> {
                    t as Event
                    with(owner) {
                        try {
                            val currentItems =
                                getStoryItems() as? ArrayList<V2ImageTextSnippetDataType17>
                            // An empty preference does nothing at all: the list, the order and the
                            // loading states are left as they are.
                            PrefsHelper.getString("watched_stories_catch", "")
                                .takeIf { it.isNotEmpty() }
                                ?.let { id ->
                                    val watchedStoriesList = ArrayList<String>()

                                    if (id.isNotEmpty()) {
                                        // Ids are '#'-separated, e.g. "a#b" gives ["a", "b"].
                                        watchedStoriesList.addAll(id.split("#"))
                                    }

                                    val newWatchedList =
                                        LinkedList<V2ImageTextSnippetDataType17>()

                                    viewModel.swapAndUpdateZStoryLine(
                                        newWatchedList,
                                        id,
                                        viewModel.aldaNor
                                    )

                                    // Copying first and then removeAll plus addAll replaces the
                                    // contents of aldaNor while keeping the same list object.
                                    val tempItems =
                                        ArrayList(viewModel.aldaNor)
                                    viewModel.aldaNor.removeAll(tempItems)
                                    viewModel.aldaNor.addAll(newWatchedList)
                                    // Watched stories are marked as clicked and moved to the end
                                    (if (watchedStoriesList.size > 0) watchedStoriesList else null)
                                        ?.forEach {
                                            // Ids are applied in stored order, so the last watched
                                            // id ends up last. Example: items [a, b, c] with "a#b"
                                            // become [c, a, b].
                                            currentItems?.firstOrNull { data ->
                                                data.id == it
                                            }?.apply {
                                                this.loadingState =
                                                    ProgressiveImageView.Status.CLICKED
                                                currentItems.remove(this)
                                                currentItems.add(currentItems.size, this)
                                            }
                                        }
                                    updateStoryLine(newWatchedList)
                                }
                        } catch (e: Exception) {
                            // Only the cause is logged, and it may be null.
                            ZCrashLogger.c(e.cause)
                        }
                    }
                }
                2 -> {
                    t as Event
                    owner.reloadData()
                }
                3 -> {
                    t as Event
                    owner.reloadData()
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Kind 0 always reloads; kind 1 reloads only when the refreshed ids include findLastOrderItem;
     * other kinds throw.
     */
    class ResultObserver<T>(val kind: Int, val owner: HomeListFragment) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            when (kind) {
                0 -> {
                    t as Event
                    (t.data as? String)?.let { owner.eventPayloads = listOf(it) }
                    owner.reloadData()
                }
                1 -> {
                    t as Event
                    val data = t.data as? RefreshSubTabsData
                    // Null data or null ids means no reload.
                    data?.ids?.run {
                        if (contains(owner.findLastOrderItem)) owner.reloadData()
                    }
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }
}

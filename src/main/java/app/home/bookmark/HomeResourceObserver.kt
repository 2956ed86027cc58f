/*
 * Reacts to each home feed resource by updating the fragment's list adapter, overlays, load-more
 * footer and sticky header, choosing the work by both the resource status and the ordinal of the
 * view model's current request type. LOADING prepares the screen, SUCCESS resets overlays and
 * footer before setting or appending items, and ERROR shows a no-content overlay, a footer error
 * or hands off to a posted tab runnable. SUCCESS also closes and opens performance traces, may
 * schedule a one-time story open guarded by a preference flag, and may start draft count tracking.
 * Several lookups use !!, so the fragment's view and those child views must exist when an emission
 * arrives.
 */
package app.home.bookmark

import android.os.Handler
import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.trackDraftsCount
import kotlinx.coroutines.launch
import com.library.zomato.ordering.home.animation.ZExpandCollapseLayout
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.zomato.commons.network.Resource
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.runAfterAnimations
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioView
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import app.resources3.PrefsHelper
import app.tracing.TraceManager
import app.auth.social.ListUtils
import loadmore.LoadMoreData
import unnamed.TabSelectRunnable
import androidx.lifecycle.Observer

class HomeResourceObserver<T>(val fragment: HomeListFragment) : Observer<Resource<List<UniversalRvData>>> {
    override fun onChanged(resource: Resource<List<UniversalRvData>>) {
        // Returns early on a null emission, which Java-side LiveData can still deliver despite the
        // non-null parameter type.
        if (resource == null) return
        // request types are matched by their position in the view model's enum
        when (resource.status) {
            Resource.Status.LOADING -> {
                with(fragment) {
                    // Ordinal 5 has no branch under any status, so it gets only the shared SUCCESS
                    // steps and nothing on LOADING or ERROR.
                    when (viewModel.requestType.ordinal) {
                        // A full reload empties both the pill row and the main list and collapses
                        // the sticky header before the main overlay switches to shimmer; the !!
                        // lookups throw if the view or either child is absent.
                        0, 6 -> {
                            stopRefreshing()
                            view?.findViewById<HorizontalPillView>(R.id.horizontalPillView)!!.adapter?.clearItems()
                            adapter.clearItems()
                            view?.findViewById<ZExpandCollapseLayout>(R.id.stickyHeaderExpandCollapseUi)!!.collapse()
                            // Shimmer phrases are set here and cleared to null again on SUCCESS.
                            homeNitroOverlay.overlayData.shimmerPhrasesArray = stringList
                            homeNitroOverlay.setOverlayType(3)
                        }
                        // Keeps current items on screen; SUCCESS for this ordinal is also where
                        // its refresh spinner is stopped.
                        1 -> {
                            homeNitroOverlay.setOverlayType(0)
                        }
                        // Paging keeps existing items and only shows a started footer; SUCCESS
                        // then appends rather than replaces.
                        2 -> {
                            stopRefreshing()
                            adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                        }
                        3 -> {
                            stopRefreshing()
                            view?.findViewById<ZExpandCollapseLayout>(R.id.stickyHeaderExpandCollapseUi)!!.collapse()
                            // Unlike ordinal 2, this passes a Loading payload to the footer and
                            // collapses the sticky header.
                            adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED, LoadMoreData.Loading())
                        }
                        4 -> {
                            stopRefreshing()
                            view?.findViewById<HorizontalPillView>(R.id.horizontalPillView)!!.adapter?.clearItems()
                            adapter.clearItems()
                            // Only the child overlay, which may be null, is switched here; the
                            // main overlay is left as it was.
                            childOverlay?.setOverlayType(3)
                        }
                    }
                }
            }
            Resource.Status.SUCCESS -> {
                with(fragment) {
                    // A SUCCESS resource is required to carry data; a null list throws here.
                    val itemsData = resource.data!!
                    TraceManager.stopTrace("O2_HOME_PARSED")
                    JumboPerfTrace.recordTrace(
                        "O2_HOME_PARSED",
                        JumboPerfTrace.PageName.HOME,
                        JumboPerfTrace.BusinessType.O2
                    )
                    // The rendered trace is started in TraceManager but stopped only once the
                    // recycler view finishes its pending animations, so it spans until the list
                    // settles; if that view is not found, it is never stopped here.
                    TraceManager.startTrace("O2_HOME_RENDERED")
                    JumboPerfTrace.stopTrace("O2_HOME_RENDERED")
                    view?.findViewById<Container>(R.id.homeRecyclerView)?.let {
                        it.runAfterAnimations { TraceManager.stopTrace("O2_HOME_RENDERED") }
                    }
                    // These resets run for every request type, so any shimmer, child overlay or
                    // load-more footer from LOADING is cleared before data is applied.
                    homeNitroOverlay.setOverlayType(0)
                    homeNitroOverlay.overlayData.shimmerPhrasesArray = null
                    childOverlay?.setOverlayType(0)
                    adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                    when (viewModel.requestType.ordinal) {
                        0, 6 -> {
                            getFromParent(HomeListFragment.ParentCallbacks::class.java)?.onHomeLoaded()
                            // A tiny result containing an error row is also reported to the
                            // parent, for example [header, error] triggers showError while a
                            // three-item list with an error does not; the items are set either
                            // way.
                            if (itemsData.size <= 2) {
                                itemsData.firstOrNull { it is ErrorType1Renderer.ErrorType1RVData }
                                    ?.let {
                                        getFromParent(HomeListFragment.ParentCallbacks::class.java)?.showError(((it as? ErrorType1Renderer.ErrorType1RVData)?.errorData)?.titleData?.text)
                                    }
                            }
                            adapter.setItems(itemsData)
                            refreshStickyHeader(true)
                            // The delayed runnable is skipped when the handler is null.
                            handler?.postDelayed(showItemWithDelayRunnable, 600)
                        }
                        1 -> {
                            stopRefreshing()
                            adapter.setItems(itemsData)
                            refreshStickyHeader(true)
                        }
                        2 -> {
                            // Appends after the last row, so with 20 rows the new items start at
                            // index 20.
                            adapter.addItems(adapter.items.size, itemsData)
                        }
                        3 -> {
                            adapter.setItems(itemsData)
                            refreshStickyHeader(true)
                        }
                        4 -> {
                            adapter.setItems(itemsData)
                            refreshStickyHeader(true)
                        }
                    }
                    // Swipe-to-refresh is enabled again after every success.
                    toggleSwipeRefresh(true)

                    // Finds the first horizontal row whose first child is a type-17 image-text
                    // snippet, which is treated as the story rail.
                    val snippetData =
                        adapter.items.filter {
                            it is HorizontalRvData &&
                                ListUtils.getItemAt(it.horizontalListItems, 0) is
                                    V2ImageTextSnippetDataType17
                        }.firstOrNull()

                    (snippetData as? HorizontalRvData)?.horizontalListItems?.let { horizontalListItems ->
                        val storyData = horizontalListItems[0] as? V2ImageTextSnippetDataType17
                        // A null loading state counts the same as UNCLICKED.
                        val loadingState = storyData?.loadingState
                        if (PrefsHelper.getBoolean(
                                "is_story_session_new",
                                true
                            ) && storyData != null &&
                            (loadingState == ProgressiveImageView.Status.UNCLICKED || loadingState == null)
                        ) {
                            // The flag is cleared before posting, so later successes cannot
                            // schedule the story again until the flag is reset to true.
                            PrefsHelper.putBoolean("is_story_session_new", false)
                            // Handler() binds to the current thread's Looper, which is the main
                            // thread for LiveData observers, and the runnable fires after 500 ms.
                            Handler().postDelayed(StoryDelayRunnable(storyData, loadingState, this), 500)
                        }
                    }

                    val now = System.currentTimeMillis()
                    // The window is 10 × 24 × 3600 × 1000 = 864,000,000 ms, which fits in an Int;
                    // with the default timestamp 0, tracking always starts.
                    if (now - PrefsHelper.getLong("drafts_count_track_timestamp", 0L) >= 10 * 24 * 3600 * 1000) {
                        launch { trackDraftsCount() }
                    }
                }
            }
            Resource.Status.ERROR -> {
                with(fragment) {
                    // The message may be null and is passed on unchanged to every branch.
                    val errorText = resource.message
                    when (viewModel.requestType.ordinal) {
                        0, 6 -> {
                            // The local holds the whole overlay data object, which apply mutates
                            // in place; if overlayData is null, setItem receives null.
                            val noContentViewData = homeNitroOverlay.overlayData?.apply {
                                this.overlayType = 1
                                this.sizeType = 5
                                this.noContentViewData = getNoContentViewData(errorText)
                            }
                            homeNitroOverlay.setItem(noContentViewData)
                        }
                        1 -> {
                            stopRefreshing()
                            // When tabs are shown and a tab other than the first is selected, the
                            // error is handed to a tab runnable posted on the sticky header
                            // container, and the return skips the no-content overlay.
                            if (viewModel.isTabUiActive && !viewModel.isFirstTabSelected()) {
                                view?.findViewById<BaseMellaVioView>(R.id.homeMellaVio)!!.visibility = View.VISIBLE
                                view?.findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer)?.post(TabSelectRunnable(0, this, errorText))
                                return
                            }
                            val noContentViewData = homeNitroOverlay.overlayData?.apply {
                                this.overlayType = 1
                                this.sizeType = 5
                                this.noContentViewData = getNoContentViewData(errorText)
                            }
                            homeNitroOverlay.setItem(noContentViewData)
                        }
                        2 -> {
                            adapter.setLoadMoreState(
                                UniversalAdapter.LoadMoreRequestState.ERROR,
                                null,
                                errorText
                            )
                        }
                        3 -> {
                            // Unlike ordinal 2, the message is wrapped in a Failed payload rather
                            // than passed as a separate argument.
                            adapter.setLoadMoreState(
                                UniversalAdapter.LoadMoreRequestState.ERROR,
                                LoadMoreData.Failed(errorText)
                            )
                        }
                        4 -> {
                            // Same hand-off as ordinal 1, but with 1 as the first argument and no
                            // visibility change.
                            view?.findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer)?.post(TabSelectRunnable(1, this, errorText))
                        }
                    }
                }
            }
        }
    }
}

package com.library.zomato.ordering.home

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.BookmarkResponseData
import com.library.zomato.ordering.data.FilterActionData
import f.a.a.a.g.common.Sink
import f.a.a.a.g.common.NoOpSink
import app.search.home.HomeSearchRepo
import app.search.home.SearchRepo
import com.library.zomato.ordering.home.repo.HomeFetcherType
import app.search.home.SearchResultsView
import com.library.zomato.ordering.home.repo.HomeRepository
import app.search.home.WatchSearchRepo
import app.search.home.ZomalandSearchRepo
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.home.OrderSchedulingGuidedTour
import com.library.zomato.ordering.notifications.events.AppEventsNotifier
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import app.search.listeners.ItemClickListener
import com.zomato.ui.android.listeners.OrderItemListener
import app.ordering.search.renderer.PillType53Renderer
import app.search.sticky.StickyPillHelper
import app.home.bookmark.AldaNorResourceObserver
import app.home.bookmark.HomeResourceObserver
import app.home.bookmark.HomeScrollListener
import app.home.bookmark.LoadMoreObserver
import app.home.bookmark.MellaVioObserver
import app.home.bookmark.HomeItemProvider
import app.home.bookmark.HomeItemsObserver
import app.home.bookmark.SearchPillsObserver
import app.home.bookmark.HomeListLoadObserver
import app.home.bookmark.AdapterItemFactory
import com.library.zomato.ordering.tracking.HomeTrackingHelper
import com.library.zomato.ordering.utils.FeatureEvent
import com.library.zomato.ordering.utils.PillEvent
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.ScrollEvent
import com.library.zomato.ordering.utils.SearchEvent
import com.library.zomato.ordering.utils.StoryEvent
import com.library.zomato.ordering.utils.WatchEvent
import com.library.zomato.ordering.aldaNor.db.AldaNorDb
import app.tracking.Tracker
import app.tracking.events.TrackingEvent
import app.payments.upi.common.EventObserver
import app.analytics2.AnalyticEvent
import app.analytics2.AnalyticsManager
import app.events.EventBus
import app.resources3.BasePreferencesManager
import app.resources3.ResourceUtils
import com.zomato.commons.logging.ZCrashLogger
import app.auth.token.NetworkUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.android.emptystates.NoContentImageTypes
import com.zomato.ui.android.interfaces.SearchBarListener
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.nocontent.NoContentViewData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.sticky.StickyHeaderItemDecoration
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.atomiclib.data.ToastActionPayload
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import ui.toggle.TogglePayload
import com.zomato.ui.atomiclib.media.video.VideoPlaybackManager
import com.zomato.ui.atomiclib.utils.RecyclerViewScrollHelper
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.screenHeight
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.loader.BaseLoaderViewHolder
import app.ui.provider.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.rv.ScrollHelper
import app.ui.rv.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.horizontal.child.payload.HorizontalChildPayload
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import app.recycler.decor.RectColorDecoration
import app.home.bookmark.HomeBgColorProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselToggleButtonPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.video.ZHorizontalVideoSnippetView
import com.zomato.ui.lib.organisms.snippets.vallavo.type5.VallaVoType5Data
import app.ui.kit.lib.organisms.snippets.interfaces.ToggleContainerData
import com.zomato.ui.lib.data.interfaces.ToggleRvData
import com.zomato.ui.lib.organisms.snippets.interactions.state.SnippetRenderState
import com.zomato.ui.lib.organisms.snippets.video.cache.DefaultCacheManager
import com.zomato.ui.lib.organisms.snippets.video.player.VideoPlayerSelector
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.ZVallaVoType1LifecycleObserver
import app.ui.rv.data.ItemSizeProvider
import app.ui.rv.data.ItemClickHandler
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListSnapViewHolder
import kotlinx.android.synthetic.main.fragment_home_list.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import androidx.lifecycle.LiveData
import app.events.Event
import app.home.menu.data.LocationHeaderData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import app.resources3.PrefsHelper
import com.zomato.ui.lib.data.action.RefreshSubTabsData
import java.util.ArrayList
import java.util.LinkedList

class HomeListFragment : LazyStubFragment(), HomeListViewModel.HomeInteraction, ItemClickListener,
    OrderItemListener, SearchBarListener, SharedPreferences.OnSharedPreferenceChangeListener,
    ItemClickHandler, CoroutineScope,
    StickyHeaderItemDecoration.Interaction {
    /**
     * Page type of this sub-tab, filled from KEY_SUB_TAB_PAGE_TYPE in onCreate ("" when absent).
     * It names the tab for HomeListSnippetInteraction and decides gold-mode applicability. It is
     * also compared with PAGE_GROCERY for the one-time open event, and it must appear in a
     * RefreshSubTabsData id list for a search event to reload this page.
     */
    var subTabPageType: String? = null
    /**
     * The host activity, stored by onAttach only after it is checked to implement
     * HomeListCommunicator. It receives refresh-complete and gold-mode notifications and answers
     * whether gold mode applies to a page type.
     */
    private var callbacks: HomeListCommunicator? = null
    /**
     * Set when a gold_mode_status change could not reload the page right away.
     * refreshOnGoldModeChange clears it only after it actually reloads, so the flag stays set
     * until the page is visible, resumed and out of step with the view model.
     */
    private var pendingGoldRefresh = false
    /**
     * Makes the GroceryPageOpen event fire at most once per fragment instance, the first time a
     * PAGE_GROCERY page becomes visible.
     */
    private var zomalandTabViewed = false
    /**
     * Main-looper handler created in onViewInflated; onDestroyView drops every callback still
     * queued on it.
     */
    var handler: Handler? = null
    var stringList: List<String>? = null
    /**
     * HomeRepository built in onViewInflated around the chosen SearchRepo plus an AldaNorDb DAO
     * (null when there is no context), then handed to the view model factory.
     */
    private lateinit var repository: SearchResultsView
    /**
     * Assigned in onViewInflated. Code that may run earlier, such as showItemWithDelayRunnable,
     * checks isInitialized first, because reading a lateinit property before assignment throws.
     */
    lateinit var viewModel: HomeListViewModel
    /**
     * Created in onViewInflated with the home renderers. Lifecycle hooks that can run before that
     * pass null to setAdapterLifecycleState instead of touching it.
     */
    lateinit var adapter: UniversalAdapter
    /**
     * Wraps homeRecyclerView once it is configured; refreshFilters uses it to scroll to the top
     * and to learn when that scroll has finished.
     */
    private var rvScrollHelper: RecyclerViewScrollHelper? = null
    /**
     * Full-page shimmer overlay; setupOverlay makes its retry click reload with NORMAL.
     */
    lateinit var homeNitroOverlay: NitroOverlay<NitroOverlayData>
    /**
     * Secondary shimmer overlay whose retry reloads with TAB_REFRESH. adjustOverlayHeight shifts
     * it up by the sticky header height and sizes it to most of the screen.
     */
    var childOverlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * True only between a user pull-to-refresh and the next stopRefreshing, so onRefreshComplete
     * is reported for user-started refreshes and not for refreshes started by code.
     */
    private var isRefreshing = false
    /**
     * Same RecyclerView as the synthetic homeRecyclerView, looked up by id in onViewInflated. It
     * is used for saved state, smooth scrolling and the main scroll listener.
     */
    lateinit var homeRv: RecyclerView
    private var menuScrollController: StickyHeaderItemDecoration? = null
    /**
     * Guards setUpOSTour so that tourRecyclerListener is added to the list only once, however many
     * times a tour is set up.
     */
    private var hasOSTourShown = false
    private var guidedTourData: GuidedTourData? = null
    /**
     * Holds per-item animation state shared by bindItem, the lifecycle-state updates and
     * resetAnimationState.
     */
    private val animController = BaseAnimControllerImpl()
    /**
     * Passed to the view model factory in onViewInflated. Reassigning it afterwards does not reach
     * a view model that already holds the earlier value.
     */
    var curator: Sink = NoOpSink()

    /**
     * Main-thread scope for coroutines launched by this fragment. onDestroy cancels its Job, which
     * stops the accordion observer started in onViewInflated.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main

    /**
     * Created on first use, which is when the pills row first scrolls into view after setUpOSTour.
     */
    private val orderSchedulingGuidedTour by lazy { OrderSchedulingGuidedTour() }
    /**
     * Weak reference to the view the scheduling tour points at. Each setUpOSTour call replaces it,
     * and the weak reference keeps the listener from holding a detached view.
     */
    private var tourViewRef: WeakReference<View> = WeakReference(null)
    /**
     * Starts true and is set to false when a top-level tap switches the tab bar back to its first
     * tab.
     */
    var fetchedOnce = true
    /**
     * Copies sticky pill state from the adapter into the header views, and decides whether any
     * sticky item remains.
     */
    private val stickyPillHelper = StickyPillHelper()

    /**
     * Runs after a delay, so it may run before onViewInflated has assigned viewModel; the
     * isInitialized check turns that case into a no-op.
     */
    val showItemWithDelayRunnable = Runnable {
        if (::viewModel.isInitialized) {
            viewModel.triggerShowItemWithDelay()
        }
    }

    // Below this adapter position the sticky header is treated as being at the top of the list
    private val stickyCollapseThresholdPosition = 2

    /**
     * Event observers registered on EventBus in onViewInflated and removed in onDestroyView, where
     * the number picks the behaviour. WatchedStoriesObserver kinds 0, 2 and 3 reload the page, and
     * kind 1 reorders the story rail from watched ids. ResultObserver kind 0 keeps the event's
     * string payload before reloading, and kind 1 reloads only when this page type is among the
     * refreshed ids. The scroll and watch observers are registered only for the ZOMALAND_API
     * fetcher with an attached activity.
     */
    val scrollChannel: Observer<Event> = WatchedStoriesObserver(2, this)
    val watchChannel: Observer<Event> = WatchedStoriesObserver(3, this)
    val featureChannel: Observer<Event> = WatchedStoriesObserver(0, this)
    val storyChannel: Observer<Event> = ResultObserver(0, this)
    val pillChannel: Observer<Event> = WatchedStoriesObserver(1, this)
    val searchChannel: Observer<Event> = ResultObserver(1, this)

    /**
     * Added once by setUpOSTour. Each time scrolling settles, it starts the scheduling tour if the
     * MIXED_PILLS row lies between the first completely visible and the last visible positions.
     * For example, pills at 3 with a visible range of 2 to 6 start it, while pills at 1 with a
     * first completely visible position of 2 do not.
     */
    private val tourRecyclerListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val pillsIndex = adapter.items.indexOfFirst {
                        it is HorizontalListProvider && it.listType == SearchResultCurator.PillsListType.MIXED_PILLS.name
                    }
                    // GridLayoutManager extends LinearLayoutManager, so these casts hold for the
                    // grid manager set in onViewInflated.
                    val lastVisibleItemPosition = (homeRecyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    val firstVisibleItemPosition = (homeRecyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // When no pills row exists pillsIndex is -1, and the tour does not start.
                    // The check runs only after scrolling settles to idle.
                    if (pillsIndex != -1 && pillsIndex <= lastVisibleItemPosition && pillsIndex >= firstVisibleItemPosition) {
                        // With no activity attached the tour is skipped; guidedTourData is the
                        // value last passed to setUpOSTour.
                        activity?.let {
                            orderSchedulingGuidedTour.initialize(
                                WeakReference<Activity>(it),
                                tourViewRef,
                                guidedTourData!!
                            )
                        }
                    }
                }
            }
        }

    /**
     * Keeps the sticky header's expand-collapse UI in step with scrolling, and tells the parent on
     * every scroll whether the app bar counts as expanded.
     */
    private val homeScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val parent = getFromParent(ParentCallbacks::class.java)
                // Collapsing on scroll is allowed only when a parent reports a scrollable tab and
                // the view model agrees; a missing parent counts as not scrollable.
                if ((parent?.isTabScrollable() ?: false) && viewModel.shouldHideRailOnScrollDown(false)) {
                    val layoutManager = homeRecyclerView.layoutManager as? GridLayoutManager
                    // A layout manager that is not a GridLayoutManager gives -1, which counts as
                    // near the top.
                    val firstPosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
                    // With the threshold of 2, a first visible position of 0 or 1 is near the top,
                    // and 2 or more is not.
                    val isNearTop = firstPosition < stickyCollapseThresholdPosition
                    val collapseLayout = stickyHeaderExpandCollapseUi
                    // Here && binds tighter than ||. The header expands when the collapse UI asks
                    // to for this dy, or when the user scrolls up (dy < 0) near the top; otherwise
                    // it follows dy itself.
                    if (collapseLayout != null && collapseLayout.shouldExpand(dy) || dy < 0 && isNearTop) {
                        stickyHeaderExpandCollapseUi.expand()
                    } else {
                        stickyHeaderExpandCollapseUi?.handleScroll(dy, isNearTop)
                    }
                } else {
                    val parentCallbacks = getFromParent(ParentCallbacks::class.java)
                    // This branch runs when the tab is not scrollable or the view model declines.
                    // The header is forced open only when there is no parent or its tab is not
                    // scrollable, and is left as it is when the view model alone declined.
                    if (parentCallbacks?.isTabScrollable()?.not() ?: true) {
                        stickyHeaderExpandCollapseUi.expand()
                    }
                }
                val collapseLayout = stickyHeaderExpandCollapseUi
                // The app bar is reported expanded only when the offset's magnitude has reached a
                // non-zero maximum and no animation is running. For example, maxOffset 120 with
                // currentOffset -120 gives true, and a maxOffset of 0 gives false.
                if (collapseLayout.maxOffset != 0 && abs(collapseLayout.currentOffset) == collapseLayout.maxOffset &&
                    !collapseLayout.isAnimating
                ) {
                    getFromParent(ParentCallbacks::class.java)?.setAppBarExpanded(true)
                } else {
                    getFromParent(ParentCallbacks::class.java)?.setAppBarExpanded(false)
                }
            }
        }

    /**
     * Single listener handed to the renderers built in onViewInflated.
     */
    private val snippetInteractionListener = HomeSnippetInteractionListener()

    /**
     * Implemented by an ancestor found through getFromParent. Every call to it in this file uses a
     * safe call, so scrolling and tracking still work without such an ancestor.
     */
    interface ParentCallbacks {
        fun isTabScrollable(): Boolean

        fun updateText(text: String?)

        fun notifyChange()

        fun setAppBarExpanded(canShow: Boolean)

        fun getTabIndex(): Int?

        fun getSearchTrackingHelperData(): SearchTrackingHelperData?

        fun onHomeLoaded()

        fun showError(message: String?)
    }

    /**
     * Receives the search bar data resource and the applied-filters count, each tagged with a page
     * type.
     */
    interface ScheduleButtonClickListener {
        fun onSearchBarDataChanged(resource: Resource<SearchBarData>?, pageType: String?)

        fun onAppliedFiltersCountChanged(count: Int?, pageType: String?)
    }

    /**
     * Read from the arguments on each access. It is null when the argument is missing or of
     * another type, and onViewInflated treats that like HOME_API.
     */
    val fetcherType: HomeFetcherType?
        get() = arguments?.getSerializable("KEY_FETCHER_TYPE") as? HomeFetcherType

    /**
     * Set from isForceNight in newInstance; false when the argument is absent.
     */
    val forceNightMode: Boolean
        get() = arguments?.getBoolean("force_night_mode", false) ?: false

    override fun getLayoutResourceId(): Int =
        R.layout.fragment_home_list

    /**
     * With forceNightMode the layout inflates through a ForeverDark theme wrapper, so its views
     * take dark colours whatever the app theme is; setupOverlay darkens the shimmer separately.
     */
    override fun getThemedInflater(inflater: LayoutInflater): LayoutInflater {
        return if (forceNightMode) {
            inflater.cloneInContext(ContextThemeWrapper(context, R.style.AppTheme_ForeverDark))
        } else {
            super.getThemedInflater(inflater)
        }
    }

    /**
     * Delegates to ScrollHelper.handleGoToTopLevel with two extra actions, one named for the first
     * tap and one for the second, and returns the helper's result.
     */
    override fun goToTopLevel(): Boolean {
        val firstTapExtraAction: () -> Unit = {
            stickyHeaderExpandCollapseUi.expand()
        }
        val secondTapExtraAction: () -> Boolean = {
            var handled = false
            if (viewModel.isTabUiActive && homeMellaVio.getCurrentlySelectedTabPosition() != 0) {
                fetchedOnce = false
                val tabUi = homeMellaVio
                if (tabUi != null && tabUi.childCount > 0 && tabUi.getChildAt(0) is TabLayout) {
                    (tabUi.getChildAt(0) as? TabLayout)?.getTabAt(0)?.select()
                }
                handled = true
            }
            handled
        }
        return ScrollHelper.handleGoToTopLevel(
            homeRecyclerView,
            adapter,
            firstTapExtraAction,
            secondTapExtraAction
        )
    }

    /**
     * Becoming visible resumes adapter animations and settles any pending gold-mode reload.
     * Becoming hidden moves the animations back to STARTED and pauses video at three levels: the
     * list's own players, each video snippet or player container among the current children, and
     * every player through VideoPlaybackManager.
     */
    override fun setUserVisibleHint(isVisible: Boolean) {
        super.setUserVisibleHint(isVisible)
        if (isVisible) {
            setAdapterLifecycleState(if (::adapter.isInitialized) adapter else null, Lifecycle.State.RESUMED)
            refreshOnGoldModeChange()
            // Sends GroceryPageOpen to analytics the first time a PAGE_GROCERY page is shown.
            if (subTabPageType == PageTypeEnum.PAGE_GROCERY.name && !zomalandTabViewed) {
                zomalandTabViewed = true
                val event = AnalyticEvent.newBuilder().apply {
                    eventName = "GroceryPageOpen"
                    firebase = true
                }.build()
                HomeTrackingHelper.track(event)
            }
        } else {
            setAdapterLifecycleState(if (::adapter.isInitialized) adapter else null, Lifecycle.State.STARTED)
            homeRecyclerView?.pausePlayers()
            val childCount = homeRecyclerView?.childCount ?: 0
            if (childCount >= 0) {
                for (i in 0..childCount) {
                    val child = homeRecyclerView?.getChildAt(i)
                    if (child is ZHorizontalVideoSnippetView) {
                        child.onPause()
                        child.findViewById<Container>(com.zomato.ui.lib.R.id.recyclerView)?.pausePlayers()
                    }
                    if (child is Container) {
                        child.pausePlayers()
                    }
                }
            }
            VideoPlaybackManager.pauseAll()
        }
    }

    /**
     * Forwards to animController; callers pass null while the adapter is not yet created.
     */
    fun setAdapterLifecycleState(adapter: UniversalAdapter?, type: Lifecycle.State) {
        animController.notifyLifecycleStateChanged(adapter, type)
    }

    override fun bindItem(
        recyclerView: RecyclerView,
        view: View,
        adapter: UniversalAdapter,
        animationData: ItemSizeProvider,
    ) {
        animController.bindItem(recyclerView, view, adapter, animationData)
    }

    /**
     * Sets the controller's current position to -1, which lies before any real adapter position.
     */
    fun resetAnimationState() {
        animController.currentPosition = -1
    }

    /**
     * Always hides the spinner. onRefreshComplete is sent only when a pull-to-refresh started the
     * refresh, and the flag is cleared so it is sent once.
     */
    fun stopRefreshing() {
        if (isRefreshing) {
            callbacks?.onRefreshComplete()
            isRefreshing = false
        }
        swipe_refresh_layout.isRefreshing = false
    }

    /**
     * Opens the order-schedule selector as a dialog fragment with the TYPE_HOME entry point and
     * the action data. It does so only while the fragment is added and its activity is neither
     * finishing nor destroyed. The listener gets the fragment manager, this fragment and the same
     * data.
     */
    override fun handleApiCallAction(data: ApiCallActionData?) {
        val fragment: Fragment? = if (isAdded) this else null
        val activity = fragment?.activity ?: return
        if (!activity.isFinishing and !activity.isDestroyed) {
            val supportFragmentManager = activity.supportFragmentManager
            val selectorFragment = OrderScheduleSelectorFragment.newInstance(
                OrderScheduleSelectorFragment.InitModel(
                    OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_HOME,
                    data
                )
            )
            selectorFragment.setListener(
                com.library.zomato.ordering.home.ScheduleButtonClickListener(supportFragmentManager, this, data)
            )
            selectorFragment.show(supportFragmentManager, "OrderSchedulingSelectorFragment")
        }
    }

    /**
     * Moves the pull-to-refresh spinner relative to the tab bar. The start offset is the tab bar
     * height when the flag is true and 0 otherwise, and the end offset is twice the height; a
     * height of 48 gives a start of 48 or 0 and an end of 96. Before the tab bar is measured its
     * height is 0, and nothing changes.
     */
    override fun setNonFirstTabSelected(isFirstTabSelected: Boolean) {
        val tabMarginBottom = homeMellaVio.height
        if (tabMarginBottom > 0) {
            swipe_refresh_layout.setProgressViewOffset(
                false,
                if (isFirstTabSelected) tabMarginBottom else 0,
                2 * tabMarginBottom
            )
        }
    }

    /**
     * Applies a bookmark change to every matching toggle in the list: each horizontal rail's
     * children, each carousel gallery's inner items (with the gallery passed as parent), and the
     * row itself. Matching is by a toggle id equal to resId, so a resource bookmarked in several
     * places is updated in all of them.
     */
    override fun updateBookmarkState(
        isSelected: Boolean,
        resId: String,
        responseData: Any?,
        sourceId: String,
    ) {
        adapter.items.forEachIndexed { index, data ->
            ((data as? HorizontalRvData) ?: (data as? HorizontalSnapRvData))?.horizontalListItems?.let { list ->
                list.forEachIndexed { pos, item ->
                    updateBookmarkItem(
                        item,
                        isSelected,
                        resId,
                        index,
                        pos,
                        true,
                        responseData = responseData,
                        sourceId = sourceId
                    )
                }
            }
            (data as? ZCarouselGalleryRvData)?.data?.let { list ->
                list.forEachIndexed { pos, item ->
                    val itemData = item.data
                    if (itemData != null) {
                        updateBookmarkItem(
                            itemData as? UniversalRvData,
                            isSelected,
                            resId,
                            index,
                            pos,
                            false,
                            data,
                            responseData,
                            sourceId
                        )
                    }
                }
            }
            // The row itself, with no child position.
            updateBookmarkItem(data, isSelected, resId, index, responseData = responseData, sourceId = sourceId)
        }
    }

    /**
     * Finds the row's toggle, sets its selection and bookmark id when its id equals resId, and
     * notifies the adapter with a payload shaped for where the toggle sits. It returns true when
     * it updated something. The toast payload goes only to a toggle whose uniqueId equals
     * sourceId, so only the toggle the user tapped shows the response toast.
     */
    fun updateBookmarkItem(
        data: UniversalRvData?,
        isSelected: Boolean,
        resId: String,
        index: Int,
        pos: Int = Int.MIN_VALUE,
        isHorizontalChild: Boolean = false,
        originalParent: UniversalRvData? = null,
        responseData: Any? = null,
        sourceId: String,
    ): Boolean {
        // A plain toggle row exposes rightToggleButton, while a container looks the button up by
        // resId.
        val toggleButton = (data as? ToggleRvData)?.rightToggleButton
            ?: (data as? ToggleContainerData)?.getToggleButton(resId)
        if (toggleButton != null) {
            val toggleId = toggleButton.id
            // Acts only on a non-empty id equal to resId and a non-null row.
            if (toggleId?.takeIf { it.isNotEmpty() && it.contentEquals(resId) && data != null } != null) {
                toggleButton.isSelected = isSelected
                // The bookmark id comes from the response when selecting. It is cleared when
                // unselecting, or when the response is not BookmarkResponseData.
                toggleButton.bookmarkConfig?.bookmarkId = (
                    if (isSelected) (responseData as? BookmarkResponseData)?.bookmarkId else null
                )
                val item = data!!
                // Inside a horizontal rail the payload is wrapped with the child position, so only
                // that child rebinds. A carousel item gets CarouselToggleButtonPayload, and a
                // top-level row gets a TogglePayload.
                if (isHorizontalChild) {
                    val rightToggleButton = (item as? ToggleRvData)?.rightToggleButton
                    if (rightToggleButton != null) {
                        adapter.notifyItemChanged(
                            index,
                            HorizontalChildPayload(
                                pos,
                                TogglePayload(rightToggleButton.isSelected, rightToggleButton.id ?: "")
                            )
                        )
                        if (rightToggleButton.uniqueId == sourceId && responseData is ToastType2ActionData) {
                            adapter.notifyItemChanged(
                                index,
                                HorizontalChildPayload(
                                    pos,
                                    ToastActionPayload(responseData, rightToggleButton.id ?: "", sourceId)
                                )
                            )
                        }
                        return true
                    }
                    // A rail child whose toggle came from ToggleContainerData rebinds the whole
                    // child item instead.
                    adapter.notifyItemChanged(index, HorizontalChildPayload(pos, item))
                } else if (originalParent != null) {
                    adapter.notifyItemChanged(index, CarouselToggleButtonPayload(toggleButton, pos))
                } else {
                    adapter.notifyItemChanged(
                        index,
                        TogglePayload(toggleButton.isSelected, toggleButton.id ?: "")
                    )
                    if (toggleButton.uniqueId == sourceId && responseData is ToastType2ActionData) {
                        adapter.notifyItemChanged(
                            index,
                            ToastActionPayload(responseData, toggleButton.id ?: "", sourceId)
                        )
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Scrolls the list to the row holding the given data, found by equality.
     */
    override fun onVallaVoAnimationStarted(vallaVoData: UniversalRvData?) {
        val index = adapter.items.indexOf(vallaVoData)
        homeRv.smoothScrollToPosition(index)
    }

    override fun getViewContext(): Context? {
        return context
    }

    override fun getSearchTrackingHelperData(): SearchTrackingHelperData? {
        return getFromParent(ParentCallbacks::class.java)?.getSearchTrackingHelperData()
    }

    /**
     * Starts the auto-suggestion screen with the view model's search id, the page_type query
     * parameter and a stripped copy of the applied filters. When an activity exists it also passes
     * a scene-transition bundle. Nothing happens without a context.
     */
    override fun openAutoSuggestion(
        openType: String?,
        pid: String?,
        sharedView: View?,
        headerTitle: String?,
        pillType: String?,
    ) {
        context?.let {
            val trackingInitModel = AutoSuggestionV14Activity.Companion.TrackingInitModel(
                viewModel.searchID,
                viewModel.extraQueryParamsMap?.get("page_type")
            )
            val strippedFilterInfo = viewModel.createStrippedFilter()
            val transitionBundle = activity?.let { activity ->
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle()
            }
            AutoSuggestionV14Activity.start(
                it,
                null,
                trackingInitModel,
                strippedFilterInfo,
                openType = openType,
                pid = pid,
                bundle = transitionBundle,
                headerTitle = headerTitle,
                extraQueryParams = viewModel.extraQueryParamsMap,
                pillType = pillType
            )
        }
    }

    /**
     * Searches only the first rail whose first child is a Type9 snippet. Within it, the child with
     * the same snippetUniqueId receives the target as a child payload; nothing happens when no
     * child matches.
     */
    override fun showBottomButtonLoader(target: V2ImageTextSnippetDataType9) {
        val index = adapter.items.indexOfFirst {
            (it as? HorizontalRvData)?.horizontalListItems?.getOrNull(0) is V2ImageTextSnippetDataType9
        }
        if (index == -1) return
        val parentData = (adapter.getItem(index) as? HorizontalRvData) ?: return
        val internalIndex =
            parentData.horizontalListItems?.indexOfFirst { (it as? V2ImageTextSnippetDataType9)?.snippetUniqueId == target.snippetUniqueId }
                ?: -1
        if (internalIndex != -1) {
            adapter.notifyItemChanged(
                index,
                HorizontalChildPayload(internalIndex, target)
            )
        }
    }

    /**
     * Returns the children of the first rail whose first child is a Type17 snippet, or null when
     * no such rail exists. Only that first child's type is checked before the cast.
     */
    fun getV2Type17Items(): List<V2ImageTextSnippetDataType17>? {
        adapter.items?.forEach { data ->
            if (data is HorizontalRvData) {
                if (data.horizontalListItems?.getOrNull(0) is V2ImageTextSnippetDataType17) {
                    @Suppress("UNCHECKED_CAST")
                    return data.horizontalListItems as? List<V2ImageTextSnippetDataType17>
                }
            }
        }
        return null
    }

    /**
     * Rebinds only position 0 of each Type17 rail.
     */
    fun notifyV2Type17ItemsChanged() {
        adapter.items?.forEachIndexed { index, data ->
            if (data is HorizontalRvData) {
                if (data.horizontalListItems?.getOrNull(0) is V2ImageTextSnippetDataType17) {
                    adapter.notifyItemChanged(
                        index,
                        HorizontalChildPayload(
                            0,
                            data.horizontalListItems?.getOrNull(0) as? V2ImageTextSnippetDataType17
                        )
                    )
                }
            }
        }
    }

    /**
     * Replaces the children of every rail that starts with a Type17 snippet and rebinds each such
     * row fully; a null list leaves those rails with no children.
     */
    fun setV2Type17Items(list: List<V2ImageTextSnippetDataType17>?) {
        adapter.items?.forEachIndexed { index, data ->
            if (data is HorizontalRvData) {
                if (data.horizontalListItems?.getOrNull(0) is V2ImageTextSnippetDataType17) {
                    @Suppress("UNCHECKED_CAST")
                    data.horizontalListItems = list as? MutableList<UniversalRvData>
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Updates the first Type17 item with this id across all rails and stops there.
     */
    fun updateV2Type17LoadingState(status: ProgressiveImageView.Status, id: String?) {
        adapter.items?.forEachIndexed { index, data ->
            if (data is HorizontalRvData) {
                if (data.horizontalListItems?.getOrNull(0) is V2ImageTextSnippetDataType17) {
                    data.horizontalListItems?.forEachIndexed { pos, item ->
                        if ((item as? V2ImageTextSnippetDataType17)?.id == id) {
                            (item as? V2ImageTextSnippetDataType17)?.loadingState = status
                            adapter.notifyItemChanged(index, HorizontalChildPayload(pos, item))
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * The type is 0 when offline. Online, it is 1 for an empty message, and otherwise -1 with the
     * generic image and the message. The title is the message, or "" when it is null.
     */
    fun getNoContentViewData(message: String?): NoContentViewData {
        val data = NoContentViewData()
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (TextUtils.isEmpty(message)) {
                data.type = 1
            } else {
                data.type = -1
                data.imageType = NoContentImageTypes.GENERIC
                data.setMessage(message ?: "")
            }
        } else {
            data.type = 0
        }
        data.setTitle(message ?: "")
        return data
    }

    /**
     * Saved state of the list's layout manager, or null when none is set.
     */
    override fun getCurrentState(): Parcelable? {
        return homeRv.layoutManager?.onSaveInstanceState()
    }

    /**
     * Order matters here. The view model must exist before the renderers that take it, and the
     * adapter must exist before the observers and the RecyclerView that use it. LiveData observers
     * are bound to viewLifecycleOwner, so they detach with the view, while the coroutine job lasts
     * until onDestroy.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // Lets gold_mode_status changes reach onSharedPreferenceChanged; onDestroy unregisters it.
        BasePreferencesManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        handler = Handler(Looper.getMainLooper())
        // A missing fetcher type falls back to the home search repo.
        val fetcher: SearchRepo = when (fetcherType) {
            is HomeFetcherType.HOME_API -> HomeSearchRepo()
            is HomeFetcherType.WATCH_API -> WatchSearchRepo()
            is HomeFetcherType.ZOMALAND_API -> ZomalandSearchRepo()
            else -> HomeSearchRepo()
        }
        repository = HomeRepository(
            fetcher,
            context?.let { AldaNorDb.getInstance(it).aldaNorDao() }
        )

        @Suppress("UNCHECKED_CAST")
        val extraQueryParamsMap = arguments?.getSerializable("KEY_EXTRA_QUERY_PARAMS") as? HashMap<String, String>

        val interaction = HomeListSnippetInteraction(
            this,
            activity!!,
            "key_interaction_source_home",
            subTabPageType ?: ""
        )
        val isGoldModeApplicable = callbacks?.isGoldModeApplicable(subTabPageType ?: "") ?: false
        val factory = HomeListViewModel.HomeListViewModelFactory(repository, curator, this, interaction, isGoldModeApplicable)
        // ViewModelProvider keeps the model for this fragment, so a recreated view gets the
        // existing model and the factory goes unused. The query and body parameters are still
        // applied again each time.
        val model = ViewModelProvider(this, factory).get(HomeListViewModel::class.java)
        val postBodyParams = arguments?.getString("KEY_EXTRA_POST_BODY_PARAMS")
        model.setExtraQueryParams(extraQueryParamsMap)
        model.postBodyParams = postBodyParams
        viewModel = model

        homeNitroOverlay = view.findViewById(R.id.homeNitroOverlay)
        childOverlay = view.findViewById(R.id.child_overlay)
        homeRv = view.findViewById(R.id.homeRecyclerView)

        // isFirstLoad is true only until any home list has built its adapter.
        // SnippetRenderState.isRendered is set right after this and is shared through its type.
        val renderers = HomeSnippetRenderers.getRenderers(
            interaction = viewModel,
            extraRenderers = mutableListOf(PillType53Renderer(viewModel, viewModel)),
            snippetInteractionListener = snippetInteractionListener,
            horizontalListInteraction = HorizontalListLoadMoreInteraction(),
            isFirstLoad = !SnippetRenderState.isRendered
        )
        adapter = UniversalAdapter(renderers).apply {
            setLoadMoreHandler(HomeLoadMoreProvider())
            setViewHolderCallback(HomeViewHolderCallback(this@HomeListFragment))
        }
        SnippetRenderState.isRendered = true

        // Each observer class receives this fragment and calls back into it when its LiveData
        // emits.
        viewModel.universalListUpdateEvent.observe(viewLifecycleOwner, UniversalListUpdateObserver(this))
        viewModel.deepLinkEvent.observe(viewLifecycleOwner, EventObserver(ObserveEventsCallback(this)))
        viewModel.snippetListLiveData.observe(viewLifecycleOwner, HomeResourceObserver<Any>(this))
        viewModel.itemToAddWithDelayLD.observe(viewLifecycleOwner, HomeItemsObserver<Any>(this))
        viewModel.horizontalListLoadMoreHelper.liveData.observe(viewLifecycleOwner, LoadMoreObserver<Any>(this))
        viewModel.zStoryDetailsNetworkResponseData.observe(viewLifecycleOwner, AldaNorResourceObserver(this))
        viewModel.updateFilterPillsTextEvent.observe(viewLifecycleOwner, SearchPillsObserver<Any>(this))
        viewModel.preFetchedResponseLiveData.observe(viewLifecycleOwner, HomeListLoadObserver<Any>(this))
        viewModel.tabsDataLD.observe(viewLifecycleOwner, MellaVioObserver(this))
        viewModel.searchBarDataResource.observe(viewLifecycleOwner, SearchBarDataObserver(this))
        viewModel.currentAppliedFiltersCountLD.observe(viewLifecycleOwner, AppliedFiltersCountObserver(this))

        // Exceptions thrown by the accordion observer are logged instead of crashing the app.
        launch(CoroutineExceptionHandler { _, throwable -> ZCrashLogger.logException(throwable) }) {
            observeAccordionSnippetViewActionChannel()
        }
        AppEventsNotifier.getInstance().observe(viewLifecycleOwner, AppEventsObserver(this))

        homeRecyclerView?.let {
            it.setCacheManager(DefaultCacheManager)
            it.setPlayerSelector(VideoPlayerSelector.DEFAULT)
        }
        // Removes decorations already present, so the three added below are each attached exactly
        // once.
        while (homeRecyclerView.itemDecorationCount > 0) {
            homeRecyclerView.removeItemDecorationAt(0)
        }
        // Grid layout manager built with 12 and a HomeItemProvider on this fragment for its span
        // layout configuration.
        val layoutManager = SpanLayoutConfigGridLayoutManager(
            context,
            12,
            spanLayoutConfigProvider = HomeItemProvider(this)
        )
        // Children are returned to the recycled pool when the RecyclerView detaches from its
        // window.
        layoutManager.recycleChildrenOnDetach = true
        homeRecyclerView.layoutManager = layoutManager
        homeRecyclerView?.setHasFixedSize(true)
        adapter.setViewPool(RecyclerView.RecycledViewPool())
        homeRecyclerView?.adapter = adapter
        homeRecyclerView.addItemDecoration(
            SpacingDecoration(
                HomeSpacingConfigV2(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), adapter)
            )
        )
        homeRecyclerView.addItemDecoration(RectColorDecoration(HomeBgColorProvider(this)))
        stickyHeaderContainer.setDataCallback(StickyHeaderDataCallback(this))
        horizontalPillView.setListener(viewModel)
        stickyType59View?.interaction = viewModel
        // Sticky header for the MIXED_PILLS rail and the three listed row types. This fragment is
        // its interaction, and shouldShowStickyHeader hides it when no sticky item remains.
        val stickyHeaderItemDecoration = StickyHeaderItemDecoration(
            stickyHeaderContainer,
            SearchResultCurator.PillsListType.MIXED_PILLS.name,
            false,
            listOf(
                HorizontalPillRvData::class.java, V2ImageTextSnippetDataType59::class.java,
                VallaVoType5Data::class.java
            ),
            this
        )
        homeRecyclerView.addItemDecoration(stickyHeaderItemDecoration)
        // Kept so refreshFilters can switch stickiness off and on around its scroll to the top.
        menuScrollController = stickyHeaderItemDecoration
        rvScrollHelper = RecyclerViewScrollHelper(homeRecyclerView)
        // HomeScrollListener is attached only when the expand-collapse UI view exists.
        if (homeRecyclerView != null) {
            stickyHeaderExpandCollapseUi?.let {
                homeRecyclerView.addOnScrollListener(HomeScrollListener(it, this))
            }
        }
        // Removing the listener first means that a repeated onViewInflated on the same
        // RecyclerView cannot leave two copies of it.
        homeRv.removeOnScrollListener(homeScrollListener)
        homeRv.addOnScrollListener(homeScrollListener)
        // The main overlay retries with NORMAL and the child overlay with TAB_REFRESH.
        setupOverlay(homeNitroOverlay, RequestType.NORMAL)
        childOverlay?.let { setupOverlay(it, RequestType.TAB_REFRESH) }

        // Marks the refresh as user-started before asking the view model, so that stopRefreshing
        // later reports onRefreshComplete.
        swipe_refresh_layout.setOnRefreshListener {
            isRefreshing = true
            viewModel.onPullToRefresh()
        }

        adjustOverlayHeight()
        loadInitialData(RequestType.NORMAL)
        // Scroll and watch events are listened to only for the ZOMALAND_API fetcher; onDestroyView
        // removes them under the same condition.
        if (fetcherType == HomeFetcherType.ZOMALAND_API && activity != null) {
            EventBus.addListener(ScrollEvent, scrollChannel)
            EventBus.addListener(WatchEvent, watchChannel)
        }
        EventBus.addListener(FeatureEvent, featureChannel)
        EventBus.addListener(SearchEvent, searchChannel)
        EventBus.addListener(PillEvent, pillChannel)
        EventBus.addListener(StoryEvent, storyChannel)
        if (fetcherType == HomeFetcherType.ZOMALAND_API) {
            val event = AnalyticEvent.newBuilder().apply {
                eventName = "zomaland_tab_view"
                firebase = true
            }.build()
            // Any failure while adding the common params, weekday and location is logged, and the
            // event is then not dispatched. DayofWeek is the full English day name, such as
            // Monday.
            runCatching {
                HomeTrackingHelper.addCommonParams(event)
                val dayOfWeek = SimpleDateFormat("EEEE", Locale.US).format(Date())
                event.eventData["DayofWeek"] = dayOfWeek
                HomeTrackingHelper.addLocationParams(event)
                event
            }.onSuccess {
                AnalyticsManager.getInstance().dispatchEvent(it)
            }.onFailure {
                ZCrashLogger.logException(it)
            }
        }
        lifecycle.addObserver(ZVallaVoType1LifecycleObserver)
    }

    /**
     * Cancelling the Job stops every coroutine launched in this scope.
     */
    override fun onDestroy() {
        super.onDestroy()
        coroutineContext.cancel()
        BasePreferencesManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (fetcherType == HomeFetcherType.ZOMALAND_API && activity != null) {
            EventBus.removeListener(ScrollEvent, scrollChannel)
            EventBus.removeListener(WatchEvent, watchChannel)
        }
        EventBus.removeListener(FeatureEvent, featureChannel)
        EventBus.removeListener(SearchEvent, searchChannel)
        EventBus.removeListener(PillEvent, pillChannel)
        EventBus.removeListener(StoryEvent, storyChannel)

        // A null token removes every pending callback and message, including delayed runnables.
        handler?.removeCallbacksAndMessages(null)
        lifecycle.removeObserver(ZVallaVoType1LifecycleObserver)
    }

    override fun onPause() {
        super.onPause()
        setAdapterLifecycleState(if (::adapter.isInitialized) adapter else null, Lifecycle.State.STARTED)
    }

    override fun onResume() {
        super.onResume()
        setAdapterLifecycleState(if (::adapter.isInitialized) adapter else null, Lifecycle.State.RESUMED)
        refreshOnGoldModeChange()
    }

    /**
     * Reloads only when the page is visible and resumed, a change is pending, and the stored
     * gold_mode_status differs from the view model's last toggle state. Otherwise the pending flag
     * stays set for the next call from onResume or setUserVisibleHint.
     */
    fun refreshOnGoldModeChange() {
        if (userVisibleHint && isResumed && pendingGoldRefresh) {
            val isGoldMode: Boolean? = BasePreferencesManager.getBoolean("gold_mode_status", false)
            if (isGoldMode != viewModel.lastGoldToggleState) {
                loadInitialData(RequestType.NORMAL)
                pendingGoldRefresh = false
            }
        }
    }

    /**
     * Does nothing while the fragment is not added.
     */
    fun loadInitialData(requestType: RequestType = RequestType.NORMAL) {
        if (isAdded) {
            viewModel.getInitialData(requestType)
        }
    }

    /**
     * Only gold_mode_status changes on a page where gold mode applies are handled. A visible,
     * resumed page reloads when the new value differs from the view model's, and in every other
     * case the change is left pending. Either way the host is told 200 ms later, reading callbacks
     * at that moment.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key != null && key == "gold_mode_status") {
            val communicator = callbacks
            if (communicator != null && communicator.isGoldModeApplicable(subTabPageType ?: "")) {
                val isGoldMode: Boolean? = BasePreferencesManager.getBoolean("gold_mode_status", false)
                if (userVisibleHint && isResumed) {
                    if (isGoldMode != viewModel.lastGoldToggleState) {
                        loadInitialData(RequestType.NORMAL)
                    } else {
                        pendingGoldRefresh = true
                    }
                } else {
                    pendingGoldRefresh = true
                }
                Handler().postDelayed({
                    callbacks?.onGoldModeChanged(viewModel.searchID, subTabPageType ?: "")
                }, 200L)
            }
        }
    }

    /**
     * Fails fast when the host does not implement HomeListCommunicator, so callbacks holds the
     * host activity from attach onward.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is HomeListCommunicator) {
            throw RuntimeException("Activity must implement " + HomeListCommunicator::class.java.simpleName)
        }
        callbacks = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing page types become "", so later comparisons and the interaction's tab name get a
        // non-null string.
        subTabPageType = arguments?.getString("KEY_SUB_TAB_PAGE_TYPE") ?: ""
    }

    /**
     * The filter modal key is taken only from FilterActionData; otherwise null is passed to the
     * view model.
     */
    override fun onSearchBarTrailingIconClicked(data: SearchBarData?) {
        val modalKey = (data?.trailingIconData?.clickAction?.actionData as?
                FilterActionData)?.filterButtonState?.modalKey
        viewModel.onFilterPillClicked(modalKey)
    }

    /**
     * The scroll listener is added on the first call only; later calls still replace the tour's
     * target view and data.
     */
    override fun setUpOSTour(view: WeakReference<View>, guidedTourData: GuidedTourData?) {
        if (!hasOSTourShown) {
            homeRecyclerView.addOnScrollListener(tourRecyclerListener)
            hasOSTourShown = true
        }
        tourViewRef = view
        this.guidedTourData = guidedTourData
    }

    /**
     * Keeps only the MIXED_PILLS row, scrolls to it, and fetches again with the applied filters.
     * With pills at 4 in 20 rows, removeItems(0, 4) leaves the pills at 0 in 16 rows, and
     * removeItems(1, 15) leaves the pills alone. Stickiness is turned off during the scroll when
     * the pills were not already first, and restored when the scroll completes. Without a pills
     * row the list is cleared.
     */
    override fun refreshFilters() {
        val pillsIndex = adapter.items.indexOfFirst {
            it is HorizontalListProvider && it.listType == SearchResultCurator.PillsListType.MIXED_PILLS.name
        }
        if (pillsIndex != -1) {
            if (pillsIndex > 0) {
                menuScrollController?.setStickyEnabled(false)
                rvScrollHelper?.scrollCompleteListener = object : RecyclerViewScrollHelper.ScrollCompleteListener {
                    override fun onScrollComplete() {
                        menuScrollController?.setStickyEnabled(true)
                        rvScrollHelper?.scrollCompleteListener = null
                    }
                }
            }
            // Rebinds the pills row so it shows the new filters before the rows around it are
            // removed.
            adapter.notifyItemChanged(pillsIndex)
            // Keep only the pills row: drop everything above it, then everything below it
            adapter.removeItems(0, pillsIndex)
            adapter.removeItems(1, adapter.itemCount - 1)
            refreshStickyHeader(false)
            rvScrollHelper?.scrollToTop()
        } else {
            adapter.clearItems()
        }
        viewModel.getDataWithAppliedFilters()
    }

    /**
     * Stops any refresh spinner, clears the list and the pill rail, and resets the header, then
     * refetches with TAB_REFRESH.
     */
    override fun scrollToTop() {
        stopRefreshing()
        horizontalPillView.adapter?.clearItems()
        horizontalPillView.selectedPosition = 0
        adapter.clearItems()
        stickyHeaderExpandCollapseUi.reset()
        viewModel.getDataWithAppliedFilters(RequestType.TAB_REFRESH)
    }

    /**
     * Copies the current sticky pill state from the adapter into the header views; skipped when
     * the fragment is not added.
     */
    fun refreshStickyHeader(isFullRefresh: Boolean) {
        if (!isAdded) return
        stickyPillHelper.updateStickyPill(
            stickHeaderItemContainer,
            adapter,
            horizontalPillView,
            stickyType59View,
            isFullRefresh,
            viewModel.modalMap
        )
    }

    /**
     * Shifts the child overlay up by the sticky header's height (0 before the header exists) and
     * sets its height to 85% of the screen, so a 2000 px screen gives 1700.
     */
    fun adjustOverlayHeight() {
        childOverlay?.let {
            it.translationY = -(stickyHeaderContainer?.height?.toFloat() ?: 0.0f)
        }
        childOverlay?.let {
            val params = it.layoutParams
            if (params != null) {
                params.height = (context!!.screenHeight * 0.85).toInt()
            }
        }
        childOverlay?.requestLayout()
    }

    /**
     * Configures a shimmer overlay: the watch layout for WATCH_API, with the theme's window
     * background under forced night mode, and the order layout otherwise. Its retry click tracks
     * NO_CONTENT_VIEW_RETRY_CLICKED and reloads with the given request type, or NORMAL when none
     * is given.
     */
    fun setupOverlay(
        nitroOverlay: NitroOverlay<NitroOverlayData>, requestType: RequestType?,
    ) {
        val data = NitroOverlayData()
        data.setOverlayType(3)
        data.setSizeType(1)
        data.setShimmerDark(forceNightMode)
        if (fetcherType is HomeFetcherType.WATCH_API) {
            data.setShimmerLayoutID(R.layout.shimmer_home_watch_tab)
            if (forceNightMode) {
                data.setBackgroundColor(nitroOverlay.context.getColorFromAttr(android.R.attr.windowBackground))
            }
        } else {
            data.setShimmerLayoutID(R.layout.shimmer_home_order)
        }
        nitroOverlay.setItem(data)
        nitroOverlay.setOverlayClickInterface(object : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
            override fun onOverlayClick(data: NitroOverlayData?) {
                val screenFailureType = SCREEN_FAILURE_TYPE.HOME_SEARCH_SCREEN_FAILURE
                val builder = TrackingEvent.builder()
                builder.eventName = "NO_CONTENT_VIEW_RETRY_CLICKED"
                builder.value1 = screenFailureType.name
                Tracker.trackEvent(builder.build(), "")
                loadInitialData(requestType ?: RequestType.NORMAL)
            }
        })
    }

    /**
     * The sticky header shows while the adapter still has a sticky item.
     */
    override fun shouldShowStickyHeader(): Boolean =
        !stickyPillHelper.hasNoStickyItem(adapter.items)

    /**
     * Paging for the main list. The view model's hasMore decides whether the loader appears. A
     * retry payload refetches with the applied filters, and any other payload asks for the next
     * page.
     */
    inner class HomeLoadMoreProvider : AdapterItemFactory() {
        override fun hasMore(): Boolean {
            return viewModel.hasMore
        }

        override fun onLoadMore(payload: Any?) {
            if (payload is HomeLoadMoreViewHolder.LoadState.Retry) {
                viewModel.getDataWithAppliedFilters()
            } else {
                viewModel.getLoadMoreData()
            }
        }

        override fun createBinder(context: Context): BaseLoaderViewHolder {
            return HomeLoadMoreViewHolder(context, this)
        }
    }

    /**
     * Paging inside snap rails. Only rails with a loadMoreConfig load more, with a threshold of 2,
     * and the request goes to the view model's horizontal load-more helper.
     */
    inner class HorizontalListLoadMoreInteraction : HorizontalListSnapViewHolder.LoadMoreInteraction {
        override fun onLoadMore(data: Any?) {
            val snapData = data as? HorizontalSnapRvData
            if (snapData != null) {
                viewModel.horizontalListLoadMoreHelper.loadMore(snapData)
            }
        }

        override fun getLoaderViewHolder(context: Context, data: HorizontalSnapRvData?): BaseLoaderViewHolder {
            return HorizontalListLoaderViewHolder.create(context, layoutInflater)
        }

        override fun hasLoadMore(data: HorizontalSnapRvData?): Boolean {
            return data?.loadMoreConfig != null
        }

        override fun getLoadMoreThreshold(data: HorizontalSnapRvData?): Int {
            return 2
        }
    }

    companion object {

        /**
         * Every argument goes into the bundle under the keys read back by fetcherType,
         * forceNightMode, onCreate, onViewInflated and HomeListSnippetInteraction. The local named
         * args is the fragment itself.
         */
        fun newInstance(
            extraQueryParams: HashMap<String, String>?,
            homeFetcherType: HomeFetcherType = HomeFetcherType.HOME_API,
            isForceNight: Boolean = false,
            subTabPageType: String = "",
            locationSearchSource: LocationSearchSource,
            postBodyParams: String? = null,
        ): HomeListFragment {
            val args = HomeListFragment()
            args.arguments = Bundle().apply {
                putSerializable("KEY_EXTRA_QUERY_PARAMS", extraQueryParams)
                putSerializable("KEY_FETCHER_TYPE", homeFetcherType)
                putBoolean("force_night_mode", isForceNight)
                putSerializable("location_search_source", locationSearchSource)
                putString("KEY_SUB_TAB_PAGE_TYPE", subTabPageType)
                putString("KEY_EXTRA_POST_BODY_PARAMS", postBodyParams)
            }
            return args
        }
    }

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
     * Event observer whose kind picks the action; kinds 0, 2 and 3 all reload the page.
     */
    class WatchedStoriesObserver<T>(val kind: Int, val owner: HomeListFragment) : Observer<T> {
        override fun onChanged(t: T) {
            when (kind) {
                0 -> {
                    t as Event
                    owner.loadInitialData()
                }
                1 -> {
                    t as Event
                    with(owner) {
                        // Kind 1 reads the stored watched-story ids and lets the view model
                        // rebuild the story line. It then copies that line into aldaNor, marks the
                        // watched items and installs the new list in the Type17 rails. Any
                        // exception is logged instead of propagating.
                        try {
                            val currentItems =
                                getV2Type17Items() as? ArrayList<V2ImageTextSnippetDataType17>
                            // The stored value is a "#"-separated list of ids; when it is empty,
                            // nothing changes.
                            PrefsHelper.getString("watched_stories_catch", "")
                                .takeIf { it.isNotEmpty() }
                                ?.let { id ->
                                    val watchedStoriesList = ArrayList<String>()

                                    if (id.isNotEmpty()) {
                                        watchedStoriesList.addAll(id.split("#"))
                                    }

                                    val newWatchedList =
                                        LinkedList<V2ImageTextSnippetDataType17>()

                                    // The view model fills newWatchedList from the stored ids and
                                    // the current aldaNor list.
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
                                            // With ids a#b and rail items [a, b, c], moving a
                                            // gives [b, c, a], and then moving b gives [c, a, b],
                                            // with both marked CLICKED.
                                            currentItems?.firstOrNull { data ->
                                                data.id == it
                                            }?.apply {
                                                this.loadingState =
                                                    ProgressiveImageView.Status.CLICKED
                                                currentItems.remove(this)
                                                currentItems.add(currentItems.size, this)
                                            }
                                        }
                                    // The Type17 rails are given newWatchedList.
                                    setV2Type17Items(newWatchedList)
                                }
                        } catch (e: Exception) {
                            ZCrashLogger.logException(e)
                        }
                    }
                }
                2 -> {
                    t as Event
                    owner.loadInitialData()
                }
                3 -> {
                    t as Event
                    owner.loadInitialData()
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Event observer for results. Kind 0 keeps a string payload in eventPayloads and reloads, and
     * kind 1 reloads only when the refreshed ids include this page type.
     */
    class ResultObserver<T>(val kind: Int, val owner: HomeListFragment) : Observer<T> {
        override fun onChanged(t: T) {
            when (kind) {
                0 -> {
                    t as Event
                    (t.data as? String)?.let { owner.eventPayloads = listOf(it) }
                    owner.loadInitialData()
                }
                1 -> {
                    t as Event
                    val data = t.data as? RefreshSubTabsData
                    data?.ids?.run {
                        if (contains(owner.subTabPageType)) owner.loadInitialData()
                    }
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    /** Dialogs the view model opens for this page use the fragment's context (null once detached). */
    override fun getDialogContext(): Context? = context

    /** The payload of the last story event that reloaded the page (a one-element list). */
    var eventPayloads: List<String>? = null

    /** Pull-to-refresh is offered only while [enabled]; the home list turns it on once a page has loaded. */
    fun toggleSwipeRefresh(enabled: Boolean) {
        swipe_refresh_layout?.isEnabled = enabled
    }

    /** Inserts the rows the view model held back (position to row), lowest position first; positions past the end append. */
    fun updateEssentialCircleGridData(itemsToAdd: HashMap<Int, UniversalRvData>) {
        // For {5: x, 2: y} with 3 rows, y goes to position 2 first. The list then has 4 rows, so 5
        // is clamped to 4 and x is appended.
        itemsToAdd.toSortedMap().forEach { (position, item) ->
            adapter.addItem(position.coerceIn(0, adapter.items.size), item)
        }
    }

    /** The filter rail's tracking names: the parent tab's. */
    override fun getFilterTrackingData2(): SearchTrackingHelperData? = getSearchTrackingHelperData()

    /** A tracked tap on the page (analytics category, type, label and action). */
    override fun onItemClicked3(category: String, type: String, target: View?, label: String?, action: String?) {
        // The view argument is not used. The event goes to Tracker with category as the event
        // name, and type, label and action as its three values.
        val builder = TrackingEvent.builder()
        builder.eventName = category
        builder.value1 = type
        builder.value2 = label
        builder.value3 = action
        Tracker.trackEvent(builder.build(), "")
    }
}

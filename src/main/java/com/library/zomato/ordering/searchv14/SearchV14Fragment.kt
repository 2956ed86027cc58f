/*
 * Shows search results as a 12-span grid under a collapsing app bar, with a sticky filter rail, a
 * full-page overlay for loading and errors, an optional gold toggle and a billboard video.
 * onViewInflated sets up the app bar, list, decorations, sticky header and scroll listeners,
 * registers the view model observers and then asks for the initial data. Every response, fresh or
 * cached, goes through handleSearchResponse, which uses the view model's current request type to
 * decide whether to replace, append, or show a loader or error. The app bar listener records the
 * scroll offset and range, which the list scroll listener reads to expand or collapse the sticky
 * header. Refresh paths keep the filter rail, and the tab item if present, drop the other items,
 * then request new data; location results, login and gold mode preference changes reload from the
 * start.
 */
package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ordering.adapter.DefaultLoadMoreView
import app.ordering.adapter.LoadMoreCallback
import app.home.bookmark.SnippetRendererFactory
import app.ordering.adapter.loadmore.FilterErrorData
import app.ordering.adapter.loadmore.LoaderData
import app.ordering.adapter.loadmore.ShimmerLoaderData
import app.ordering.adapter.loadmore.TabFilterErrorData
import app.actions.api.SearchResultPageKey
import app.location.LocationResultListener
import app.location.LocationCacheManager
import app.search.listeners.AppliedFiltersObserver
import app.search.listeners.GenericHeaderObserver
import app.search.listeners.BannerSnippetObserver
import app.search.listeners.BillBoardObserver
import app.search.listeners.BottomSheetResizer
import app.search.listeners.ItemsObserver
import app.search.listeners.FilterPillsObserver
import app.search.listeners.GoldToggleCheckListener
import app.search.listeners.SearchBarObserver
import app.search.listeners.SearchHeaderObserver
import app.search.listeners.SearchIconClickListener
import app.ordering.search.OpenLoginPageObserver
import app.search.listeners.BackgroundColorObserver
import app.ordering.search.SearchAdapterInteractionListener
import app.ordering.search.SearchAnimationDecorationProvider
import app.search.listeners.SearchBarClickListener
import app.search.listeners.SearchBarListener
import app.search.listeners.SearchIconObserver
import app.search.listeners.SearchOverlayCallback
import app.search.listeners.SearchScrollListener
import app.search.listeners.PullRefreshListener
import app.search.listeners.SearchGridItemProvider
import app.search.listeners.SearchInsetsListener
import app.search.listeners.StickyHeaderListener
import app.search.listeners.SearchResetListener
import app.search.autosuggest.AutoSuggestAppBarListener
import app.ordering.search.renderer.PillType53Renderer
import app.search.sticky.StickyPillHelper
import ordering.goldtoggle.GoldToggleViewHolder
import app.tracking.analytics.AnalyticsTracker
import app.tracking.Tracker
import app.tracking.events.TrackingEvent
import app.events.Event
import app.events.EventBus
import userlogin.events.UserLoggedInManager
import userlogin.events.SearchActionListener
import app.http.utils.NetworkUtils
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.resources3.ArgbEvaluator
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.BaseAnimControllerImpl
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.home.animation.ZExpandCollapseLayout
import com.library.zomato.ordering.location.fragment.LocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.utils.NavigationIconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.vallavo.type5.VallaVoType5Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVio
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.CurrentStatusBar
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import ui.atomic.support.SharedViewCache
import com.zomato.ui.atomiclib.utils.RecyclerViewScrollHelper
import ui.atomic.widgets.rv.adapter.loadmore.LoadMoreView
import app.ui.provider.HorizontalListProvider
import app.ui.rv.SpacingDecoration
import app.ui.rv.data.ItemSizeProvider
import app.ui.rv.data.ItemClickHandler
import ui.kit.decoration.AnimationItemDecoration
import ui.kit.snippets.renderer.SearchV14SnippetType59
import com.zomato.ui.lib.organisms.snippets.video.cache.DefaultCacheManager
import com.zomato.ui.lib.organisms.snippets.video.player.VideoPlayerSelector
import com.zomato.ui.android.nocontent.NoContentViewData
import com.zomato.ui.android.sticky.StickyHeaderItemDecoration
import com.zomato.ui.android.emptystates.NoContentImageTypes
import app.ui.util2.StatusBarUtils

/**
 * Registers itself in onCreate as a preference listener, location observer and login callback, and
 * removes all three in onDestroy, so the registrations last for the whole fragment lifetime rather
 * than the view lifetime. It is its own coroutine scope, and that scope is cancelled only in
 * onDestroy.
 */
open class SearchV14Fragment :
    LocationFragment(),
    SearchViewModel.SearchInteraction,
    SearchActionListener,
    LocationResultListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    ItemClickHandler,
    CoroutineScope,
    StickyHeaderItemDecoration.Interaction {

    // region params
    override fun getLayoutResourceId(): Int =
        R.layout.fragment_search_v_fourteen

    /**
     * Told about resume and pause through notifyLifecycleStateChanged, and binds items through
     * bindItem, so adapter animations follow the fragment lifecycle.
     */
    private val animController = BaseAnimControllerImpl()

    /**
     * Coroutines launched in setObservers run on the main thread under this Job. onDestroy cancels
     * it, which stops the channel collectors.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main

    /**
     * Built on first access with initModel. initModel is only read from the arguments in onCreate,
     * so touching viewModel earlier would pass null to the factory. requireActivity() inside the
     * factory also means the fragment must be attached at that point.
     */
    val viewModel: SearchViewModel by lazy {
        ViewModelProvider(
            this,
            SearchViewModel.SearchViewModelFactory(
                initModel,
                SearchResultCurator(),
                WeakReference(this),
                ViewModelSnippetInteraction(this, requireActivity(), "key_interaction_source_search", "search")
            )
        ).get(SearchViewModel::class.java)
    }

    /**
     * Creating the adapter also creates viewModel, because every renderer passed in uses viewModel
     * as its listener. setupAppBarLayout touches it first, during onViewInflated.
     */
    val adapter: UniversalAdapter by lazy {
        val pillRenderers = listOf(PillRenderer(viewModel))
        UniversalAdapter(
            SnippetRendererFactory.getSnippetsForRenderers(
                viewModel,
                listOf(
                    PillType53Renderer(viewModel, viewModel),
                    SearchV14SnippetType59(viewModel)
                ),
                pillRenderers
            )
        )
    }

    /**
     * Subscribed to the search result page key in setObservers and unsubscribed in onDestroyView.
     * Any event on that key reloads with the applied filters or fetches the initial data.
     */
    private val filterObserver = Observer<Event> {
        viewModel.refreshWithAppliedFilterOrGetInitalData()
    }

    /**
     * Blends the colour pairs below in appBarListener, using the fraction of the app bar that has
     * collapsed.
     */
    private val rgbEvaluator: ArgbEvaluator by lazy(RgbEvaluatorFactory)

    /**
     * Start and end colours for the interpolation in appBarListener. Action icons go from white
     * when expanded to black when collapsed. The billboard overlay goes from transparent to white.
     */
    private var actionColorStart = ResourceUtils.getColor(R.color.sushi_white)
    var actionColorEnd = ResourceUtils.getColor(R.color.sushi_black)
    private var backgroundColorStart = ResourceUtils.getColor(R.color.color_transparent)
    var backgroundColorEnd = ResourceUtils.getColor(R.color.sushi_white)
    var loadMoreBgColor = ResourceUtils.getColor(R.color.sushi_white)
    /**
     * appBarListener picks collapsedStatusBar once more than half of the scroll range has
     * collapsed, and expandedStatusBar otherwise.
     */
    var expandedStatusBar = CurrentStatusBar.DARK
    var collapsedStatusBar = CurrentStatusBar.LIGHT
    var looseSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
    /**
     * Replaced with a new handler in onViewInflated. onDestroy removes all of its pending
     * callbacks, so the delayed showItemRunnable cannot run after the fragment is destroyed.
     */
    var mainHandler: Handler? = Handler(Looper.getMainLooper())
    /**
     * When false, refreshLocation does not pass the call on to the base class.
     */
    var canRefresh: Boolean = true

    /**
     * Decides from the adapter items whether a sticky item exists, and copies the sticky pill or
     * type-59 snippet into the header container in updateStickyHeader.
     */
    private val stickyHeaderHelper = StickyPillHelper()

    /**
     * Posted 600 ms after an initial or tab-filter load finishes, so the view model's delayed item
     * appears after the new list has been laid out.
     */
    private val showItemRunnable = Runnable {
        viewModel.triggerShowItemWithDelay()
    }

    /**
     * Written by appBarListener. The list scroll listener compares the absolute offset with the
     * range to detect a fully collapsed app bar. Both start at 0, so they count as equal until the
     * first offset arrives.
     */
    var scrollOffset = 0
    var totalScrollRange = 0

    /**
     * Its search text is the fallback in refreshSearchText when no text is passed in.
     */
    var searchBarData: SearchBarData? = null

    /**
     * Gate appBarListener: the title shows once more than half the range has collapsed, and the
     * third action once at least 95% has collapsed.
     */
    var titleVisibilityEnabled: Boolean = false
    var thirdActionEnabled: Boolean = false

    /**
     * Results are not tracked when this is set to the third or fourth source. It is also forwarded
     * to the auto suggestion screen.
     */
    var sourcePage: AutoSuggestionPageSource? = null
    var searchTag: String? = null

    private var searchOverlay: NitroOverlay<NitroOverlayData>? = null

    private var autoSuggestAppBarListener: AutoSuggestAppBarListener? = null
    /**
     * Assigned in setupLayoutManager, which setupAdapters calls. Reading it before that throws.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Kept so prepareStickyHeaderForScroll can turn sticky behaviour off before scrolling to the
     * top.
     */
    var itemDecorationHelper: StickyHeaderItemDecoration? = null
    /**
     * Created in setupRecyclerViewScroller. The refresh paths use it to scroll to the top and to
     * hang a completion listener.
     */
    var scrollPlayerHelper: RecyclerViewScrollHelper? = null

    /**
     * Replaced on every updateGoldToggleContainer call. onSharedPreferenceChanged compares its
     * toggle state with the stored gold mode flag.
     */
    private var goldToggleController: GoldToggleViewHolder? = null
    /**
     * resumeVideo and pauseVideo act on it only while it is visible. Its player is released in
     * onDestroyView.
     */
    var videoSnippet: MediaSnippetType1VideoView? = null

    /**
     * Read from the fragment arguments in onCreate. A failed cast leaves it null, so no height
     * override applies and the location snippet stays shown.
     */
    var initModel: SearchV14Activity.InitModel? = null

    companion object {
        /** Shows the gold toggle for [data] on [fragment]'s page; null hides it. */
        fun onGoldToggleChanged(fragment: SearchV14Fragment, data: ToggleData?) = fragment.updateGoldToggleContainer(data)
    }

    // endregion

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before anything touches viewModel, because the lazy factory captures initModel
        // when it is first read.
        super.onCreate(savedInstanceState)
        initModel = arguments?.getSerializable("KEY_SEARCH_INITMODEL") as? SearchV14Activity.InitModel
        PrefsHelper.prefs.registerOnSharedPreferenceChangeListener(this)
        LocationCacheManager.getInstance().addLocationObserver(this)
        UserLoggedInManager.getInstance().addCallback(this)
    }

    override fun onDestroyView() {
        // Detaches both offset listeners added in setupAppBarLayout, so the old view's app bar no
        // longer calls into this fragment after the view is gone.
        view?.findViewById<AppBarLayout>(R.id.search_app_bar_layout)?.removeOnOffsetChangedListener(appBarListener)
        view?.findViewById<AppBarLayout>(R.id.search_app_bar_layout)?.removeOnOffsetChangedListener(autoSuggestAppBarListener)
        // Pairs with the subscription in setObservers, which runs again each time the view is
        // created.
        EventBus.unsubscribe(SearchResultPageKey, filterObserver)
        videoSnippet?.videoVM?.releasePlayer()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears pending runnables before teardown, so a delayed showItemRunnable cannot call the
        // view model afterwards.
        mainHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
        // Cancels the scope's Job, ending both collectors launched in setObservers.
        coroutineContext.cancel()
        // Clears the shared view cache.
        SharedViewCache.clear()
        PrefsHelper.prefs.unregisterOnSharedPreferenceChangeListener(this)
        LocationCacheManager.getInstance().removeLocationObserver(this)
        UserLoggedInManager.getInstance().removeCallback(this)
    }

    override fun onResume() {
        super.onResume()
        // Tells the adapter's animations that the page is active again.
        animController.notifyLifecycleStateChanged(adapter, Lifecycle.State.RESUMED)
        // The video resumes only if the app bar was expanded. When collapsed, the billboard is
        // scrolled out of sight and stays paused.
        if (autoSuggestAppBarListener?.state == AppBarStateChangeListener.State.EXPANDED) {
            resumeVideo()
        }
    }

    override fun onPause() {
        super.onPause()
        // Reports STARTED, not a stopped state, because onPause leaves the fragment started but
        // not resumed.
        animController.notifyLifecycleStateChanged(adapter, Lifecycle.State.STARTED)
        if (autoSuggestAppBarListener?.state == AppBarStateChangeListener.State.EXPANDED) {
            pauseVideo()
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        // A new handler for this view, because onDestroy cleared the previous one's callbacks.
        mainHandler = Handler(Looper.getMainLooper())
        searchOverlay = view.findViewById(R.id.searchNitroOverlay)

        // Pull to refresh is disabled here, but a refresh listener is still attached, so the
        // gesture does nothing until something re-enables the layout.
        this.view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isEnabled = false
        this.view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
        this.view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.setOnRefreshListener(PullRefreshListener(this))
        updateStatusBar(CurrentStatusBar.LIGHT)
        this.view?.setOnApplyWindowInsetsListener(SearchInsetsListener(this))

        // Order matters. setupAdapters removes every existing item decoration, so it must run
        // before setupRvDecorators and setupStickyHeader add theirs. The observers are registered
        // before getInitialData is called.
        setupAppBarLayout()
        setRecyclerViewLayoutParams()
        setupAdapters()
        setupRvDecorators(adapter)
        setupNitroOverlaySnippet()
        setupStickyHeader()
        setupRecyclerViewScroller()
        setRecyclerViewUI()
        setObservers()
        locationSnippet?.setBackGroundColor(0)
        locationSnippet?.setFirstActionVisibility(false)
        updateActionColors(ResourceUtils.getColor(R.color.sushi_black))
        viewModel.getInitialData()
        // requireView throws if the pill view is missing, while the type-59 view on the next line
        // is looked up null-safely.
        requireView().findViewById<HorizontalPillView>(R.id.stickyPillView).setListener(viewModel)
        this.view?.findViewById<ZV2ImageTextSnippetType59>(R.id.stickyType59View)?.interaction = viewModel
    }

    private fun setupAppBarLayout() {
        // The separator is handed to the app bar listener together with play and pause actions for
        // the billboard video, which it runs as the bar expands or collapses.
        val toolbarBottomSeparator = requireView().findViewById<View>(R.id.toolbarBottomSeparator)
        autoSuggestAppBarListener = AutoSuggestAppBarListener(
            toolbarBottomSeparator,
            adapter,
            PlayBillboardVideoAction(this),
            PauseBillboardVideoAction(this)
        )
        // Two offset listeners share the app bar. The fragment's own listener handles colours and
        // the status bar, and the other handles the separator and the video.
        requireView().findViewById<AppBarLayout>(R.id.search_app_bar_layout).addOnOffsetChangedListener(appBarListener)
        requireView().findViewById<AppBarLayout>(R.id.search_app_bar_layout).addOnOffsetChangedListener(autoSuggestAppBarListener)
    }

    private fun setRecyclerViewUI() {
        // Hides the inline search field and its spacer. Searching goes through the container
        // search bar, whose click listener opens auto suggestion.
        requireView().findViewById<Space>(R.id.search_bar_top_spacing).visibility = View.GONE
        view?.findViewById<VSearchBar>(R.id.search_edit_text)?.visibility = View.GONE
        locationSnippet?.setBottomSpaceHeight(R.dimen.sushi_spacing_micro)
        requireView().findViewById<VSearchBar>(R.id.searchBar).setIconColorRes(R.color.z_red)
        val containerSearchBar = view?.findViewById<VSearchBar>(R.id.searchBar)
        // The bar is disabled for typing but still clickable. The click listener is built with no
        // preset text, and setSearchBarText later replaces it with one carrying the current text.
        containerSearchBar?.setDisabledWithClickListener(SearchBarClickListener(this, null))
        containerSearchBar?.setOnTextChangeListener(SearchBarListener(this))
        val initModel = initModel
        if (initModel != null) {
            // When the init model asks for it, the location block and the toolbar are hidden, and
            // an empty click listener stops location taps from doing anything.
            if (initModel.disableAndHideLocationSnippet) {
                locationSnippet?.findViewById<View>(R.id.left_action)?.visibility = View.GONE
                locationSnippet?.findViewById<View>(R.id.location_inner_container)?.visibility = View.GONE
                locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.visibility = View.GONE
                view?.findViewById<Toolbar>(R.id.search_toolbar)?.visibility = View.GONE
                locationSnippet?.setLocationClickListener {}
            }
        }
        // The search icon in the location snippet gets its own click listener, whether or not the
        // location block was hidden above.
        locationSnippet?.setFirstActionClickListener(SearchIconClickListener(this))
    }

    private fun setRecyclerViewLayoutParams() {
        val container = view?.findViewById<Container>(R.id.search_recyclerview)
        if (container != null) {
            val containerParams = view?.findViewById<Container>(R.id.search_recyclerview)?.layoutParams
            // The height comes from the init model if one is given, otherwise the current height
            // is kept, and 0 is used only when there are no layout params. For example, a null
            // init model height leaves the inflated height unchanged.
            containerParams?.height = initModel?.height ?: containerParams?.height ?: 0
            container.layoutParams = containerParams
        }
    }

    private fun setupLayoutManager() {
        // A 12-column grid. SearchGridItemProvider decides how many columns each item spans.
        val layoutManager = SpanLayoutConfigGridLayoutManager(
            context,
            12,
            spanLayoutConfigProvider = SearchGridItemProvider(this)
        )
        // Child views are recycled when the manager detaches, so they can go back into the
        // adapter's view pool.
        layoutManager.recycleChildrenOnDetach = true
        this.layoutManager = layoutManager
    }

    private fun setupAdapters() {
        // Removes every existing decoration before new ones are added, so recreating the view does
        // not stack duplicate spacing, animation or sticky decorations. It reads the count through
        // RecyclerView and removes through Container, which are the same view.
        while (requireView().findViewById<RecyclerView>(R.id.search_recyclerview).itemDecorationCount > 0) {
            requireView().findViewById<Container>(R.id.search_recyclerview).removeItemDecorationAt(0)
        }
        view?.findViewById<Container>(R.id.search_recyclerview)?.let { container ->
            container.setCacheManager(DefaultCacheManager)
            container.setPlayerSelector(VideoPlayerSelector.DEFAULT)
        }
        setupLayoutManager()
        requireView().findViewById<RecyclerView>(R.id.search_recyclerview).layoutManager = layoutManager
        requireView().findViewById<Container>(R.id.search_recyclerview).let { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
        }
        // A fresh view pool per setup, and the load more callbacks that handle paging and retry
        // for the adapter.
        adapter.setViewPool(RecyclerView.RecycledViewPool())
        adapter.setLoadMoreHandler(LoadMoreCallbacks())
        adapter.setViewHolderCallback(SearchAdapterInteractionListener(this))
    }

    private fun setupRvDecorators(universalAdapter: UniversalAdapter) {
        // Added first, so spacing applies before the animation decoration. Both are added after
        // setupAdapters has cleared the old ones.
        requireView().findViewById<RecyclerView>(R.id.search_recyclerview).addItemDecoration(
            SpacingDecoration(
                HomeSpacingConfigV2(
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                    universalAdapter
                )
            )
        )

        val animationDecorator = SearchAnimationDecorationProvider(this)
        requireView().findViewById<RecyclerView>(R.id.search_recyclerview).addItemDecoration(
            AnimationItemDecoration(animationDecorator)
        )
    }

    private fun setupNitroOverlaySnippet() {
        searchOverlay?.let {
            // Sets up the overlay with the shimmer layout and the same overlay type that a LOADING
            // state for INITIAL_DATA switches back to.
            val nitroOverlayData = NitroOverlayData().apply {
                overlayType = 3
                sizeType = 1
                shimmerLayoutID = R.layout.shimmer_home_order
            }
            it.setItem(nitroOverlayData)
        }
        // Overlay clicks, such as retry on the error view, go to SearchOverlayCallback.
        searchOverlay?.setOverlayClickInterface(SearchOverlayCallback<NitroOverlayData>(this))
    }

    private fun setupStickyHeader() {
        // The container gets a data callback, and the decoration below is tied to the mixed pills
        // list type.
        requireView().findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer)
            .setDataCallback(StickyHeaderListener(this))
        val stickyHeaderContainer = requireView().findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer)
        // Only horizontal pill lists, type-59 image text data and type-5 items are eligible to
        // stick. The final argument, this, supplies shouldShowStickyHeader.
        val stickyHelper = StickyHeaderItemDecoration(
            stickyHeaderContainer,
            SearchResultCurator.PillsListType.MIXED_PILLS.name,
            false,
            listOf(
                HorizontalPillRvData::class.java,
                V2ImageTextSnippetDataType59::class.java,
                VallaVoType5Data::class.java
            ),
            this
        )
        requireView().findViewById<Container>(R.id.search_recyclerview).addItemDecoration(stickyHelper)
        itemDecorationHelper = stickyHelper
    }

    private fun setupRecyclerViewScroller() {
        val recyclerView = requireView().findViewById<Container>(R.id.search_recyclerview)
        // Kept for refresh paths that scroll to the top and need a callback when the scroll
        // completes.
        scrollPlayerHelper = RecyclerViewScrollHelper(recyclerView)
        // Two scroll listeners. The second one, scrollListener, expands and collapses the sticky
        // header while the app bar is fully collapsed.
        requireView().findViewById<Container>(R.id.search_recyclerview).addOnScrollListener(SearchScrollListener(this))
        requireView().findViewById<Container>(R.id.search_recyclerview).addOnScrollListener(scrollListener)
    }

    private fun setObservers() {
        viewModel.goldToggleProvider.observe(viewLifecycleOwner) { toggleData -> updateGoldToggleContainer(toggleData) }
        viewModel.billBoardProvider.observe(viewLifecycleOwner, BillBoardObserver(this))
        viewModel.shouldHideSearchIcon.observe(viewLifecycleOwner, SearchIconObserver(this))
        viewModel.bannerSnippetData.observe(viewLifecycleOwner, BannerSnippetObserver(this))
        viewModel.bannerHeaderSnippetData.observe(viewLifecycleOwner, GenericHeaderObserver(this))
        // Fresh and cached responses share the same handler, so both are interpreted by the
        // request type the view model holds when they arrive.
        viewModel.dataProvider.observe(viewLifecycleOwner) { response -> handleSearchResponse(response) }
        viewModel.cachedSearchResponseLiveData.observe(viewLifecycleOwner) { cachedResponse ->
            handleSearchResponse(cachedResponse)
        }
        viewModel.updateItemEvent.observe(viewLifecycleOwner, ItemUpdateObserver<Any>(this))
        viewModel.pageBgColorLD.observe(viewLifecycleOwner, BackgroundColorObserver(this))
        viewModel.headerDataLD.observe(viewLifecycleOwner, SearchHeaderObserver(this))
        viewModel.searchBarData.observe(viewLifecycleOwner, SearchBarObserver(this))
        viewModel.currentAppliedFiltersCountLD.observe(viewLifecycleOwner, AppliedFiltersObserver(this))

        // Any exception inside this collector is swallowed by the empty handler. Each non-null
        // event reloads the page from its initial data.
        launch(CoroutineExceptionHandler { _, _ -> }) {
            removeAccordionFooterActionEventChannel.consumeAsFlow().collect {
                if (it != null) {
                    viewModel.getInitialData()
                }
            }
        }
        // Runs the accordion action observer in the fragment scope, and any exception it throws is
        // swallowed.
        launch(CoroutineExceptionHandler { _, _ -> }) {
            observeAccordionSnippetActionDataChannel()
        }
        viewModel.updateFilterPillsTextEvent.observe(viewLifecycleOwner, FilterPillsObserver(this))
        // Removed again in onDestroyView.
        EventBus.subscribe(SearchResultPageKey, filterObserver)

        viewModel.openLoginPageEvent.observe(viewLifecycleOwner, OpenLoginPageObserver(this))

        viewModel.itemToAddWithDelayLD.observe(viewLifecycleOwner, ItemsObserver(this))
    }

    // endregion

    // region response handling

    private fun handleSearchResponse(resource: Resource<List<UniversalRvData>>) {
        // Dispatches on the response status first and then on viewModel.requestType. The request
        // type is read when the response arrives, not when the request was made.
        when (resource.status) {
            // A SUCCESS status is expected to carry data; null data throws here.
            Resource.Status.SUCCESS -> handleSuccessState(resource.data!!)
            Resource.Status.ERROR -> {
                val message = resource.message
                when (viewModel.requestType) {
                    SearchViewModel.RequestType.INITIAL_DATA -> {
                        // On the first load, the overlay's existing data is changed in place to a
                        // no-content state built from the error message, so the rest of its setup
                        // carries over.
                        searchOverlay?.let { overlay ->
                            val overlayData = overlay.overlayData?.apply {
                                overlayType = 1
                                sizeType = 5
                                noContentViewData = this@SearchV14Fragment.getNoContentViewData(message)
                            }
                            overlay.setItem(overlayData)
                        }
                    }
                    SearchViewModel.RequestType.REFRESH -> {
                        // Stops the pull-to-refresh spinner before the same no-content overlay the
                        // initial load uses is shown.
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                        searchOverlay?.let { overlay ->
                            val overlayData = overlay.overlayData?.apply {
                                overlayType = 1
                                sizeType = 5
                                noContentViewData = this@SearchV14Fragment.getNoContentViewData(message)
                            }
                            overlay.setItem(overlayData)
                        }
                    }
                    SearchViewModel.RequestType.LOAD_MORE -> {
                        // A paging failure becomes an error row in the load more slot. The retry
                        // in LoadMoreCallbacks treats this data as a plain load more.
                        adapter.setLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.ERROR,
                            ShimmerLoaderData(loadMoreBgColor),
                            message
                        )
                    }
                    SearchViewModel.RequestType.APPLIED_FILTERS -> {
                        // The error data type tells onRetryClicked which request to repeat:
                        // FilterErrorData repeats the filter fetch, TabFilterErrorData the tab
                        // refresh.
                        adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR, FilterErrorData(message))
                    }
                    SearchViewModel.RequestType.LOAD_MORE_WITH_TAB_FILTER -> {
                        adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR, TabFilterErrorData(message))
                    }
                }
                (parentFragment as? SearchV14BottomSheetFragment)?.let { bottomSheet ->
                    val measuredHeight = requireView().findViewById<Container>(R.id.search_recyclerview).measuredHeight
                    // Inside the bottom sheet, the resize is posted to the sheet's view using the
                    // list's measured height at this moment.
                    bottomSheet.view?.post(BottomSheetResizer(bottomSheet, measuredHeight, true))
                }
            }
            Resource.Status.LOADING -> {
                when (viewModel.requestType) {
                    SearchViewModel.RequestType.INITIAL_DATA -> {
                        // A fresh first load clears both the sticky pill row and the main list
                        // before the overlay is switched to its loading type.
                        requireView().findViewById<HorizontalPillView>(R.id.stickyPillView).adapter?.clearItems()
                        adapter.clearItems()
                        searchOverlay?.setOverlayType(3)
                    }
                    SearchViewModel.RequestType.REFRESH -> {
                        // On refresh the overlay is switched to type 0 while the spinner shows
                        // progress.
                        searchOverlay?.setOverlayType(0)
                    }
                    SearchViewModel.RequestType.LOAD_MORE -> {
                        // Paging shows a plain loader row, while filter and tab-filter loads show
                        // a shimmer row in the same slot.
                        adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED, LoaderData(loadMoreBgColor))
                    }
                    SearchViewModel.RequestType.APPLIED_FILTERS,
                    SearchViewModel.RequestType.LOAD_MORE_WITH_TAB_FILTER -> {
                        adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED, ShimmerLoaderData(loadMoreBgColor))
                    }
                }
            }
        }
    }

    private fun handleSuccessState(data: List<UniversalRvData>) {
        // Overlay type 0 is also what the REFRESH loading state sets. The loader or error row is
        // closed before the new items arrive.
        searchOverlay?.setOverlayType(0)
        adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        when (viewModel.requestType) {
            SearchViewModel.RequestType.REFRESH -> {
                view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
                adapter.setItems(data)
            }
            // A later page is appended, while every other request type replaces the whole list.
            SearchViewModel.RequestType.LOAD_MORE -> adapter.addItems(data)
            SearchViewModel.RequestType.APPLIED_FILTERS -> adapter.setItems(data)
            SearchViewModel.RequestType.INITIAL_DATA,
            SearchViewModel.RequestType.LOAD_MORE_WITH_TAB_FILTER -> {
                // The height listener is attached before the items are set, so it runs after the
                // layout those items cause. The delayed runnable then fires 600 ms later.
                requireView().findViewById<Container>(R.id.search_recyclerview)
                    .runAfterLayout(RecyclerHeightListener(this))
                adapter.setItems(data)
                mainHandler?.postDelayed(showItemRunnable, 600L)
            }
        }
        // Passes true so the sticky helper treats the adapter contents as new data.
        updateStickyHeader(true)

        val source = sourcePage
        val searchId = viewModel.searchID
        val searchKeyword = viewModel.getSearchKeyword()
        val sourceName = EnterSourceForTracking.SEARCH.name
        // For a load more response this counts only the appended page. For example, 10 new rows
        // after 20 earlier ones are tracked as "10".
        val resultCount = data.size
        // Results shown for the third and fourth auto-suggestion page sources are not tracked
        if (source != null && (source.ordinal == 2 || source.ordinal == 3)) {
            return
        }
        val builder = TrackingEvent.builder()
        builder.eventName = "SearchResultRendered"
        builder.value1 = searchId
        builder.value2 = searchKeyword
        builder.value3 = sourceName
        builder.value4 = resultCount.toString()
        // Sends one event per rendered response, carrying the search id, keyword, the SEARCH
        // source name and the result count as strings.
        Tracker.trackEvent(builder.build(), "")
    }

    fun getNoContentViewData(message: String?): NoContentViewData {
        val noContentViewData = NoContentViewData()
        // Without a connection, the type is set to 0 whatever the message. With a connection, a
        // blank message gives type 1, and any other message gives type -1 with the error image and
        // the message as title.
        if (NetworkUtils.isNetworkConnected()) {
            if (TextUtils.isEmpty(message)) {
                noContentViewData.type = 1
            } else {
                noContentViewData.type = -1
                noContentViewData.imageType = NoContentImageTypes.ERROR
                noContentViewData.setTitle(message ?: "")
            }
        } else {
            noContentViewData.type = 0
        }
        // The subtitle is the message whatever the branch, or an empty string when there is none.
        // For example, offline with "Timeout" gives type 0 and the subtitle "Timeout".
        noContentViewData.setSubtitle(message ?: "")
        return noContentViewData
    }

    private fun updateGoldToggleContainer(data: ToggleData?) {
        // A new view holder is bound to the same container on every call, and an impression is
        // tracked only when there is toggle data.
        val view = requireView().findViewById<ViewGroup>(R.id.gold_toggle_container)
        val controller = GoldToggleViewHolder(view)
        goldToggleController = controller
        controller.bind(data, GoldToggleCheckListener(this, data))
        if (data != null) {
            goldToggleController?.trackImpression()
        }
        goldToggleController?.source = "search"
    }

    // endregion

    // region ui overrides

    override fun getSnippetContainer(): FrameLayout? =
        view?.findViewById(R.id.location_container)

    override fun getSearchSource(): LocationSearchSource =
        LocationSearchSource.CONSUMER_SEARCH

    /**
     * Closes the page through the activity's back handling and always reports the click as
     * handled.
     */
    override val leftActionClickListener: () -> Boolean get() = { activity?.let { it.onBackPressed() }; true }

    override val leftActionText: String? get() =
        ResourceUtils.getString(R.string.icon_font_back)

    override fun getLocationTitle(): String = ""

    fun searchOrderSDKNavigationId(): String = ""

    override fun refreshLocation() {
        // Location refresh is skipped while canRefresh is false.
        if (canRefresh) {
            super.refreshLocation()
        }
    }

    // endregion

    // region interactions

    override fun onLocationResult(zomatoLocation: ZomatoLocation) {
        viewModel.getInitialData()
    }

    override fun userHasLoggedIn() {
        viewModel.getInitialData()
    }

    override fun handleApiCallAction(apiCallActionData: ApiCallActionData?) {
        // Does nothing unless the fragment is attached and its activity is neither finishing nor
        // destroyed. Otherwise it shows the schedule selector sheet for this API action.
        val fragment = if (isAdded) this else null
        val activity = fragment?.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            val supportFragmentManager = activity.supportFragmentManager
            val optionsFragment = OrderScheduleSelectorFragment.newInstance(
                OrderScheduleSelectorFragment.InitModel(
                    OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_HOME,
                    apiCallActionData
                )
            )
            optionsFragment.setListener(ActionClickListener(supportFragmentManager, this, apiCallActionData))
            optionsFragment.show(supportFragmentManager, "OrderSchedulingSelectorFragment")
        }
    }

    override fun scrollToSnippet(data: UniversalRvData?) {
        // The item is found by equality in the adapter list. If it is missing, nothing scrolls.
        val position = adapter.items.indexOf(data)
        if (position == -1) return
        requireView().findViewById<Container>(R.id.search_recyclerview).smoothScrollToPosition(position)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Acts only on the gold mode key, and only while this page is resumed and visible. Without
        // a toggle controller there is nothing to compare against.
        if (key != null && key == "gold_mode_status" && isResumed && userVisibleHint) {
            val controller = goldToggleController ?: return
            val isGoldModeOn = sharedPreferences?.getBoolean("gold_mode_status", false) == true
            // Reloads only when the stored flag differs from the toggle's current selection. For
            // example, a selected toggle with the flag now false triggers getInitialData and a
            // toggle tracking event.
            if (controller.toggleData?.isSelected != isGoldModeOn) {
                viewModel.getInitialData()
                goldToggleController?.trackToggle(viewModel.searchID, "search")
            }
        }
    }

    /**
     * Feeds the sticky header decoration: the header shows only while the adapter holds an item
     * the helper counts as sticky.
     */
    override fun shouldShowStickyHeader(): Boolean = !stickyHeaderHelper.hasNoStickyItem(adapter.items)

    fun onInteractionCompleted() = Unit

    override fun getFragmentContext(): Context? = context

    override fun bindItem(
        recyclerView: RecyclerView,
        rootView: View,
        adapter: UniversalAdapter,
        attachData: ItemSizeProvider
    ) {
        animController.bindItem(recyclerView, rootView, adapter, attachData)
    }

    override fun refreshSearchResults() {
        // When the mixed pills rail is present, the rail is kept while the rest reloads. Otherwise
        // the whole page reloads from the initial data.
        if (adapter.items.firstOrNull { it is HorizontalListProvider && it.listType == SearchResultCurator.PillsListType.MIXED_PILLS.name } != null) {
            retainFilterRailAndRefresh()
        } else {
            viewModel.getInitialData()
        }
    }

    override fun refreshSearchText(searchrefresh: String?) {
        // Falls back from the given text to the search bar data's text, and then to an empty
        // string. The refresh then keeps the tab and rail without the after-filter flag.
        val text = searchrefresh ?: searchBarData?.searchText?.text ?: ""
        setSearchBarText(text)
        retainTabWithFilterAndRefresh(false)
    }

    // Keeps the filter rail in place while the rest of the page reloads with the applied filters
    override fun retainFilterRailAndRefresh() {
        // While the view model reports an active tab snippet, the refresh that keeps both the tab
        // and the rail is used instead.
        if (viewModel.hasMellaVioActive()) {
            retainTabWithFilterAndRefresh(true)
            return
        }
        val filterRailPosition = getFilterRailPosition()
        val adapterToUpdate = adapter
        val action = { prepareStickyHeaderForScroll(filterRailPosition) }
        val action2 = { updateStickyHeader(false); scrollPlayerHelper?.scrollToTop() }
        val action3 = { viewModel.getDataWithAppliedFilters() }
        // The removeItems calls read as a start position and a count. With the rail at 3 in 10
        // items, the first call drops 3 items so the rail moves to 0, and the second drops the 6
        // after it, leaving the rail alone.
        if (filterRailPosition != -1) {
            action()
            adapterToUpdate.notifyItemChanged(filterRailPosition)
            adapterToUpdate.removeItems(0, filterRailPosition)
            adapterToUpdate.removeItems(1, adapterToUpdate.itemCount - 1)
            action2()
        } else {
            // Without a rail, every item is cleared. The filtered fetch below runs in both cases.
            adapterToUpdate.clearItems()
        }
        action3()
    }

    // Keeps the filter rail and the tab snippet in place while the rest of the page reloads
    fun retainTabWithFilterAndRefresh(isAfterApplyingFilter: Boolean = false) {
        val adapterToUpdate = adapter
        // The sticky preparation uses getFilterRailPosition, not the retained index. If only the
        // tab item is present, the position is -1 and sticky headers stay enabled.
        val action = { prepareStickyHeaderForScroll(getFilterRailPosition()) }
        val action2 = { updateStickyHeader(false); scrollPlayerHelper?.scrollToTop() }
        val action3 = { viewModel.refreshPageWithTabAndFilter(isAfterApplyingFilter) }
        val horizontalTabLittleIndex = adapterToUpdate.items.indexOfFirst {
            it is HorizontalListProvider && it.listType == SearchResultCurator.PillsListType.MIXED_PILLS.name
        }
        val verticalTabLittleIndex = adapterToUpdate.items.indexOfFirst { it is BaseMellaVio }
        // This branch runs when exactly one of the two items exists. If neither exists, both
        // indexes are -1 and equal, so no branch runs: nothing is removed and no refresh is
        // requested.
        if (horizontalTabLittleIndex != verticalTabLittleIndex && (horizontalTabLittleIndex == -1 || verticalTabLittleIndex == -1)) {
            val retainedIndex = if (horizontalTabLittleIndex == -1) verticalTabLittleIndex else horizontalTabLittleIndex
            if (retainedIndex != -1) {
                action()
                adapterToUpdate.notifyItemChanged(retainedIndex)
                adapterToUpdate.removeItems(0, retainedIndex)
                adapterToUpdate.removeItems(1, adapterToUpdate.itemCount - 1)
                action2()
            } else {
                adapterToUpdate.clearItems()
            }
            action3()
        } else if (horizontalTabLittleIndex > -1 && verticalTabLittleIndex > -1) {
            val firstIndex: Int
            val mellaVioIndex: Int
            // The smaller index is kept first. For example, with the rail at 2 and the tab at 5 in
            // 12 items, 2 items are removed at 0, then 2 at 1, then 6 at 2, leaving only the rail
            // and the tab.
            if (horizontalTabLittleIndex > verticalTabLittleIndex) {
                mellaVioIndex = horizontalTabLittleIndex
                firstIndex = verticalTabLittleIndex
            } else {
                mellaVioIndex = verticalTabLittleIndex
                firstIndex = horizontalTabLittleIndex
            }
            action()
            // The rail's row is marked changed before the removals shift positions.
            adapterToUpdate.notifyItemChanged(horizontalTabLittleIndex)
            adapterToUpdate.removeItems(0, firstIndex)
            adapterToUpdate.removeItems(1, mellaVioIndex - firstIndex - 1)
            adapterToUpdate.removeItems(2, adapterToUpdate.itemCount - 2)
            action2()
            action3()
        }
    }

    private fun prepareStickyHeaderForScroll(position: Int) {
        // A rail at position 0 needs no sticky handling. Further down, sticky behaviour is turned
        // off and a reset listener is set to run when the scroll to the top completes.
        if (position > 0) {
            itemDecorationHelper?.setStickyEnabled(false)
            scrollPlayerHelper?.scrollCompleteListener = SearchResetListener(this)
        }
    }

    /**
     * Returns the index of the first mixed pills rail in the adapter, or -1 when there is none.
     */
    fun getFilterRailPosition(): Int {
        var top = -1
        adapter.items.forEachIndexed { i, universalRvData ->
            if (universalRvData is HorizontalListProvider && universalRvData.listType == SearchResultCurator.PillsListType.MIXED_PILLS.name) {
                return i
            }
        }
        return top
    }

    fun updateStickyHeader(isNewData: Boolean) {
        // Skips the update once the fragment is detached. Each view lookup is null-safe in case
        // the view is gone.
        if (!isAdded) {
            return
        }
        stickyHeaderHelper.updateStickyPill(
            view?.findViewById<LinearLayout>(R.id.stickHeaderItemContainer),
            adapter,
            view?.findViewById<HorizontalPillView>(R.id.stickyPillView),
            view?.findViewById<ZV2ImageTextSnippetType59>(R.id.stickyType59View),
            isNewData,
            viewModel.modalMap
        )
    }

    fun openAutoSuggestion(actionItemData: ActionItemData?, trackingData: List<TrackingData>?, searchText: String?) {
        val navigationIconData = NavigationIconData()
        navigationIconData.clickAction = ActionItemData(actionData = actionItemData?.actionData)
        val stateProviderData = AutoSuggestionStateProviderData(listOf(navigationIconData))
        // When tracking data is given, a tap event is sent and no search bar key is recorded.
        // Otherwise the key is "search_bar". The event is sent before the activity check below.
        val element = if (!trackingData.isNullOrEmpty()) {
            AnalyticsTracker.sendAnalyticsEvent(BaseTrackingData.getBaseTrackingDataObject(trackingData), TrackingData.EventNames.TAP)
            null
        } else {
            "search_bar"
        }
        val trackingInitModel = AutoSuggestionV14Activity.Companion.TrackingInitModel(
            searchID = viewModel.searchID,
            pageType = viewModel.extraQueryParamsMap?.get("page_type"),
            searchBarTappedKey = element
        )
        val activity = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        // The scene transition runs only when there is no search text to prefill.
        val bundle = if (searchText.isNullOrEmpty()) {
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle()
        } else {
            null
        }
        AutoSuggestionV14Activity.start(
            activity, searchText, trackingInitModel, viewModel.createStrippedFilter(),
            stateProviderData, bundle = bundle, sourcePageName = searchTag, autoSuggestionPageSource = sourcePage
        )
    }

    inner class LoadMoreCallbacks : LoadMoreCallback() {

        override fun getLoadMoreView(context: Context): LoadMoreView {
            return DefaultLoadMoreView(context, this)
        }

        /**
         * Paging continues while the view model reports more data.
         */
        override fun hasMoreData(): Boolean = viewModel.hasMore

        override fun onRetryClicked(errorData: Any?) {
            // Matches the error data set in handleSearchResponse: filter and tab-filter errors
            // repeat their own requests, and anything else, such as the shimmer row from a failed
            // page, asks for the next page again.
            when (errorData) {
                is FilterErrorData -> {
                    viewModel.getDataWithAppliedFilters()
                }
                is TabFilterErrorData -> {
                    viewModel.refreshPageWithTabAndFilter(false)
                }
                else -> {
                    viewModel.getLoadMoreData()
                }
            }
        }
    }

    // endregion

    // region helper func

    fun setTitleAndVisibility(stringRes: Int, actionOne: Boolean, code: String?) {
        locationSnippet?.apply {
            // A non-null code replaces the string resource as the title.
            setTitle(code ?: ResourceUtils.getString(stringRes))
            setFirstActionVisibility(actionOne)
        }
    }

    fun setSearchBarText(text: String?) {
        // Both listeners are detached before setText, so setting the text does not reach
        // SearchBarListener. They are then reattached, with the click listener carrying the new
        // text.
        view?.findViewById<VSearchBar>(R.id.searchBar)?.setDisabledWithClickListener(null)
        view?.findViewById<VSearchBar>(R.id.searchBar)?.setOnTextChangeListener(null)
        view?.findViewById<VSearchBar>(R.id.searchBar)?.setText(text.orEmpty())
        view?.findViewById<VSearchBar>(R.id.searchBar)?.setDisabledWithClickListener(SearchBarClickListener(this, text))
        view?.findViewById<VSearchBar>(R.id.searchBar)?.setOnTextChangeListener(SearchBarListener(this))
    }

    fun resumeVideo() {
        // Plays only if the video view is visible and its view model allows autoplay.
        if (videoSnippet?.visibility == View.VISIBLE && videoSnippet?.videoVM?.isAutoplayAllowed() == true) {
            videoSnippet?.videoVM?.play()
        }
    }

    private fun pauseVideo() {
        // Pausing checks visibility only, not autoplay permission.
        if (videoSnippet?.visibility == View.VISIBLE) {
            videoSnippet?.videoVM?.pause()
        }
    }

    /** Run when the app bar comes to rest expanded: the billboard video plays again if it may. */
    fun playBillboardVideoIfRequired() = resumeVideo()

    /** Run when the app bar collapses: the billboard video, scrolled away, pauses. */
    fun pauseBillboardVideoIfRequired() = pauseVideo()

    /**
     * Returns early while the list is empty, so the recorded offset and range keep their last
     * values until items arrive.
     */
    private val appBarListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        if (adapter.itemCount == 0) {
            return@OnOffsetChangedListener
        }
        this@SearchV14Fragment.totalScrollRange = appBarLayout.totalScrollRange
        this@SearchV14Fragment.scrollOffset = verticalOffset
        val offsetAlpha: Float =
            if (totalScrollRange == 0) 1.0f else Math.abs(verticalOffset.toFloat()) / totalScrollRange
        val isBannerVisible = requireView().findViewById<LinearLayout>(R.id.billBoardLayout).visibility == View.VISIBLE
                || requireView().findViewById<ZV2ImageTextSnippetType53>(R.id.bannerSnipppet).visibility == View.VISIBLE
                || requireView().findViewById<GenericHeaderSnippet>(R.id.bannerGenericHeaderSnippet).visibility == View.VISIBLE
        // Colours are interpolated only while the billboard, banner or banner header is visible.
        // Otherwise the action colours keep their last value.
        if (isBannerVisible) {
            val bgColor = rgbEvaluator.evaluate(
                offsetAlpha, backgroundColorStart, backgroundColorEnd
            ) as Int
            requireView().findViewById<View>(R.id.billboard_overlay_view).setBackgroundColor(bgColor)
            val actionInterpolatedColor = rgbEvaluator.evaluate(
                offsetAlpha, actionColorStart, actionColorEnd
            ) as Int
            updateActionColors(actionInterpolatedColor)
        }
        updateStatusBar(if (offsetAlpha > 0.5f) collapsedStatusBar else expandedStatusBar)

        if (titleVisibilityEnabled) {
            locationSnippet?.setTitleVisibility(offsetAlpha > 0.5f)
        }
        if (thirdActionEnabled) {
            locationSnippet?.setThirdActionVisibility(offsetAlpha >= 0.95f)
        }
    }

    /**
     * Gives every action, the title and the underline of the location snippet the same colour.
     */
    fun updateActionColors(actionInterpolatedColor: Int) {
        locationSnippet?.apply {
            setFirstActionColor(actionInterpolatedColor)
            setSecondActionColor(actionInterpolatedColor)
            setLeftActionColor(actionInterpolatedColor)
            setTitleColor(actionInterpolatedColor)
            setUnderlineColor(actionInterpolatedColor)
            setThirdActionColor(actionInterpolatedColor)
        }
    }

    fun updateStatusBar(statusBar: CurrentStatusBar) {
        activity?.also {
            // LIGHT sets the light status bar flag, and any other value clears it. This does
            // nothing while the fragment has no activity.
            if (statusBar == CurrentStatusBar.LIGHT) {
                StatusBarUtils.setLightStatusBar(it)
            } else {
                StatusBarUtils.clearLightStatusBar(it)
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Runs only when the app bar is fully collapsed and the view model says the rail may
            // hide on scroll down. A first visible position of 0, or -1 when the manager is not a
            // grid, counts as the top.
            if (Math.abs(scrollOffset) == totalScrollRange && viewModel.shouldHideRailOnScrollDown(false)) {
                val isFirstVisibleIndexAfterMixedPill =
                    ((recyclerView.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition() ?: -1) < 1
                val stickyHeaderExpandCollapseUi = view?.findViewById<ZExpandCollapseLayout>(R.id.stickyHeaderExpandCollapseUi)
                // If the layout decides this scroll distance should expand it, it expands.
                // Otherwise it handles the scroll itself.
                if (stickyHeaderExpandCollapseUi != null && stickyHeaderExpandCollapseUi.shouldExpand(dy)) {
                    requireView().findViewById<ZExpandCollapseLayout>(R.id.stickyHeaderExpandCollapseUi).expand()
                } else {
                    view?.findViewById<ZExpandCollapseLayout>(R.id.stickyHeaderExpandCollapseUi)
                        ?.handleScroll(dy, isFirstVisibleIndexAfterMixedPill)
                }
            } else if (Math.abs(scrollOffset) != totalScrollRange) {
                requireView().findViewById<ZExpandCollapseLayout>(R.id.stickyHeaderExpandCollapseUi).reset()
            }
        }
    }

    // endregion
}

/*
 * Hosts one home tab's sub-pages in a ViewPager, chosen through either a tab strip or a snippet
 * selector, with a collapsing search bar and location header above them. The HomeHost set in
 * onAttach supplies the tab, which updateSubTabProviders turns into sub tab providers; onCreate
 * then restores the selected page by track id, and onViewInflated wires the pager adapter,
 * selector listeners and app bar offset listener. Child pages report search bar state and applied
 * filter counts keyed by page type. These are cached in two maps, and only the selected page's
 * entry is rendered. Selection, visibility and clicks feed several trackers, and get() hands this
 * fragment to children that ask for its callback interfaces.
 */
package com.application.zomato.tabbed.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.viewpager.widget.ViewPager

import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.tabbed.TabbedUtil
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.searchv14.EnterSourceForTracking
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.LocationFlagConfigHolder
import com.zomato.ui.android.utils.OffScreenSetException
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.getBottomOnScreen
import com.zomato.ui.atomiclib.utils.runWhenLaidOut
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setPaddingFromResources
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.molecules.ShimmerView
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVio
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioItem
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioView
import com.zomato.ui.lib.organisms.snippets.mellavio.base.HomeMellaVio
import com.zomato.ui.lib.organisms.snippets.mellavio.legacy.TabData
import com.zomato.ui.lib.organisms.snippets.mellavio.legacy.ZTabsLayoutWithLottei
import com.zomato.ui.lib.organisms.snippets.mellavio.type4.MellaVioDataType4

import feature.consumer.app.tabbed.SubTabHost
import app.home.menu.data.SearchSnippetHeaderData
import feature.consumer.app.tabbed.host.HomeHost
import feature.consumer.app.tabbed.host.HomeTracker
import feature.consumer.app.user.UserUtils
import app.analytics.AnalyticsTracker
import feature.ordering.lib.analytics.events.TrackingEvent
import app.location.LocationCacheManager
import app.location.search2.SearchParams
import app.navigation.ActionHandlers
import app.tracking.Tracker
import feature.ordering.lib.core.search.SearchFilterHandler
import feature.ordering.lib.core.search.SearchOpener
import app.tabbed.observers.SearchHintObserver
import feature.ordering.lib.core.searchbar.SearchBarTracker
import feature.ordering.lib.core.tracking.LocationTracker
import app.actions.api.AnalyticsHelper
import app.analytics2.AnalyticEvent
import app.analytics2.AnalyticsManager
import feature.shared.commons.metrics.AppStartMetrics
import app.resources3.ListUtils
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import feature.shared.helpers.tracking.isFragmentShowing
import app.ui.tracking.events.trackClick
import app.ui.tracking.events.trackImpression
import feature.shared.ui.android.fragments.ChildFragment
import feature.shared.ui.android.fragments.ChildFragmentProvider
import feature.shared.ui.android.fragments.StatusBarHost
import com.zomato.ui.android.listeners.OrderItemListener
import app.home.menu.data.LocationHeaderData
import feature.shared.ui.lib.callbacks.HomeTabsCallback
import feature.shared.ui.lib.callbacks.SearchBarCallback
import app.snippet.tab.MellaVioInteraction

import java.util.Locale

import kotlin.math.abs

/**
 * Acts as the provider of callbacks for its child pages (see get) and as the header host for the
 * location, search bar and tabs. It requires an attached context that implements HomeHost.
 */
class TabsFragment : ConsumerLocationFragment(), ChildFragmentProvider, HomeTabsCallback,
    HomeListFragment.HomeListCallback,
    HomeListFragment.HomeListHost,
    SubTabHost, SearchBarCallback, EvlaVikDashboardFragment.Callback {

    /**
     * Current search bar hidden state. It takes the selected sub tab's own flag and falls back to
     * the tab-wide shouldHideSearch when no provider exists at that position.
     */
    private var isSearchHidden: Boolean = false
    /**
     * Tab-wide default read once in onCreate from the host's Tab. When the snippet selector
     * changes the selection, isSearchHidden is reset to this value.
     */
    private var shouldHideSearch: Boolean = false
    /**
     * Read in onCreate. It decides in updateSearchBarUi whether the location snippet container is
     * shown.
     */
    private var shouldHideLocation: Boolean = false

    /**
     * Page index chosen in onCreate from saved state or arguments, 0 by default. onViewInflated
     * applies it to the pager once the adapter has pages.
     */
    private var selectedTabIndex: Int = 0

    /**
     * Search bar data of the selected sub tab. When it has actionItemData, onSearchBarClicked runs
     * that action instead of opening search in the child page.
     */
    var searchBarData: SearchBarData? = null

    interface HomeDataProvider {
        fun getHomeData(): LiveData<HomeData>?
        fun getHeaderHeight(): Int
        fun updateTopMargin(topMargin: Int)
        fun getHeaderData(): LiveData<SearchSnippetHeaderData>?
    }

    interface PageViewProvider {
        fun registerPageViewFactory(activity: Activity, viewFactory: (List<PageTypeEnum>) -> View)
    }

    interface TabProvider {
        fun getTab(tabId: String): Tab?
    }

    /**
     * Host activity, assigned in onAttach. It supplies tabs, home data, header data, the drawer
     * and sub tab change notifications.
     */
    private var callbacks: HomeHost? = null
    private var pagerAdapter: HomeTabLayoutFragmentPagerAdapter? = null
    private var tabsLayout: ZTabsLayoutWithLottei? = null
    /**
     * Kept so that setupTabSelectedListener(true) can detach the same instance it attached
     * earlier.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var snippetView: BaseMellaVioView? = null
    var searchBar: VSearchBar? = null
    var viewPager: ViewPager? = null
    private var currentTab: Tab? = null

    private var lastTabId: String? = null
    private var shimmerView: ShimmerView? = null
    /**
     * Gap between the location container and the search bar while the app bar is fully expanded.
     * It is computed after layout as the container height minus sushi_spacing_extra.
     */
    private var baseTopMargin: Int = 0
    /**
     * Latest raw offset reported by the app bar; it is 0 or negative. getVerticalOffset exposes
     * it.
     */
    private var verticalOffset: Int = 0

    private var tabId: String? = null
    private var trackId: String? = null
    private var isNightMode: Boolean? = null
    /**
     * Sub pages in pager order. Indexes into this list match ViewPager positions and are looked up
     * by track id or page type.
     */
    var subTabProviders: List<SubTabProvider>? = null
    /**
     * False once the app bar has scrolled past the point where the search bar should stay visible.
     * isSearchBarCollapsed returns the negation.
     */
    private var isSearchVisible: Boolean = true
    /**
     * Last search bar resource reported by each page type. updateSearchBarState reads only the
     * entry for the current page.
     */
    private val searchBarStates = HashMap<String?, Resource<SearchBarData>>()
    /**
     * Applied filter count per page type. A missing key yields null for the search bar.
     */
    private val appliedFiltersCounts = HashMap<String?, Int?>()
    /**
     * Int.MIN_VALUE is a sentinel for "not yet read". The offset listener captures the app bar's
     * scroll range once, on its first callback, and reuses it afterwards.
     */
    private var totalScrollRange: Int = Int.MIN_VALUE
    /**
     * Remembers which view lifecycle owner already has the header and home data observers, so that
     * repeated calls to updateSearchBarUi for the same view do not add duplicates.
     */
    private var searchBarObserversOwner: LifecycleOwner? = null
    /**
     * Keeps the search bar visible while the app bar collapses. Example: scroll range 300, search
     * container 60 and sticky tabs 50 give a threshold of 190. At offset -100 the bar counts as
     * visible. At -220 the app bar is pushed down 30 px, so the search bar stays in place. The top
     * margin shrinks from baseTopMargin to 0 over the first baseTopMargin pixels.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
        verticalOffset = offset
        if (totalScrollRange == Int.MIN_VALUE) totalScrollRange =
            appBarLayout?.totalScrollRange ?: Int.MIN_VALUE
        val searchBarView =
            this.findViewById<FrameLayout>(R.id.search_edit_text_container)
        /*
        the number of off set pixels should be less than or equal to below threshold for search bar
         */
        val searchMaxOffsetPixels =
            totalScrollRange - (searchBarView?.height ?: 0)

        // Only sub tabs configured to stick to the top reserve room for the selector. Otherwise
        // the tabs scroll away and heightOfTabs is 0.
        val isSticky = currentTab?.subTabConfig?.shouldStickToTopOnScroll == true
        val heightOfTabs = if (isSticky) {
            // Variant 1 of the sub tabs type decides which selector is measured: ordinals 0 and 2
            // use the tab strip, 1 uses the snippet view, and any other type reserves nothing.
            when (TabbedUtil.getSubTabsType(currentTab, 1).ordinal) {
                0, 2 -> tabsLayout?.height ?: 0
                1 -> snippetView?.height ?: 0
                else -> 0
            }
        } else {
            0
        }
        val searchScrollOffsetPixels = searchMaxOffsetPixels - heightOfTabs
        val offsetPixel = abs(offset)
        isSearchVisible = offsetPixel <= searchScrollOffsetPixels
        // Full base margin at rest, reduced pixel for pixel while scrolling. Example: base 40 and
        // offset 15 give 25, and any offset of 40 or more gives 0.
        val margin =
            if (offsetPixel == 0) baseTopMargin else if (offsetPixel < baseTopMargin) baseTopMargin - offsetPixel else 0
        // Shifts the app bar down by the overshoot past the threshold, which cancels the extra
        // collapse visually.
        if (offsetPixel > searchScrollOffsetPixels) appBarLayout?.offsetTopAndBottom(offsetPixel - searchScrollOffsetPixels)
        setSearchBarTopMargin(margin)
    }
    /**
     * Writes the margin into the container's CoordinatorLayout params and asks for a new layout.
     * Nothing changes when the view is gone or its params are of another type.
     */
    private fun setSearchBarTopMargin(margin: Int) {
        val searchContainer =
            this.view?.findViewById<FrameLayout>(R.id.search_edit_text_container)
        (searchContainer?.layoutParams as? CoordinatorLayout.LayoutParams)?.topMargin = margin
        this.view?.findViewById<FrameLayout>(R.id.search_edit_text_container)?.requestLayout()
    }

    companion object {
        var searchEnabled = true

        /**
         * Packs the arguments read back in onCreate. scrollTrackId is stored only when present and
         * picks the sub tab to open the first time.
         */
        fun newInstance(
            id: String,
            trackId: String,
            forceNightMode: Boolean = false,
            scrollTrackId: String? = null
        ): TabsFragment {
            val tabsFragment = TabsFragment()
            tabsFragment.arguments = Bundle().apply {
                putString("id", id)
                putString("track_id", trackId)
                putBoolean("force_night_mode", forceNightMode)
                scrollTrackId?.let { putString("sub_tab_track_id", it) }
            }
            return tabsFragment
        }
    }

    /**
     * Tab id from the arguments. It is also the key passed to HomeHost.getTab.
     */
    private fun getTabIdFromArguments(): String? = arguments?.getString("id")

    /**
     * The generic snippets tab is left untouched here. Any other tab in night mode gets the night
     * status bar config and a black status bar colour; otherwise it gets the default config.
     */
    override fun setupStatusBar() {
        if (currentTab?.id != TabEnum.TAB_TYPE_GENERIC_SNIPPETS_FI.id) {

            if (isNightMode == true) {
                getFromParent(StatusBarHost::class.java)?.applyStatusBarConfig(StatusBarConfig.NIGHT_MODE_CONFIG)
                callbacks?.setStatusBarColor(ResourceUtils.getColor(R.color.sushi_black))
            } else {
                getFromParent(StatusBarHost::class.java)?.applyStatusBarConfig(StatusBarConfig.DEFAULT_CONFIG)
            }
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_tabs
    }

    /**
     * In night mode the layout is inflated through a ContextThemeWrapper with TabsNightTheme, so
     * every view in fragment_tabs picks up that theme.
     */
    override fun getThemedInflater(inflater: LayoutInflater): LayoutInflater {
        return if (isNightMode == true) inflater.cloneInContext(
            ContextThemeWrapper(context, R.style.TabsNightTheme)
        ) else super.getThemedInflater(inflater)
    }

    /**
     * isAssignableFrom is true when clazz equals one of these interfaces or is a supertype of it.
     * In either case this fragment is returned, and any other request falls through to the parent
     * lookup.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>): T? {
        if (clazz.isAssignableFrom(SearchBarCallback::class.java)) {
            return this as T
        }
        if (clazz.isAssignableFrom(HomeTabsCallback::class.java)) {
            return this as T
        }
        if (clazz.isAssignableFrom(HomeListFragment.HomeListHost::class.java)) {
            return this as T
        }
        if (clazz.isAssignableFrom(HomeListFragment.HomeListCallback::class.java)) {
            return this as T
        }
        if (clazz.isAssignableFrom(EvlaVikDashboardFragment.Callback::class.java)) {
            return this as T
        }
        return super.get(clazz)
    }

    /**
     * Does nothing when no provider exists at the current page. Otherwise it logs the page load,
     * records both start metrics with the same map, and sends an extra Firebase event for the gold
     * and order page types.
     */
    override fun onPageLoaded() {
        val tabType = subTabProviders?.getOrNull(viewPager?.currentItem ?: 0)?.pageTypeEnum?.pageType
            ?: return
        HomeTracker.trackPageEvent("HomePageLoaded", tabType)
        val eventsMap = hashMapOf(
            "tab" to tabType,
            "was_location_cache_hit" to HomeTracker.wasLocationCacheHit.toString()
        )
        AppStartMetrics.record("app_cold_start", eventsMap)
        AppStartMetrics.record("app_warm_start", eventsMap)
        ZCrashLogger.logUiEvent(tabType, ZCrashLogger.UI_TYPE.FRAGMENT, ZCrashLogger.UI_EVENT_TYPE.LOADED)

        if (tabType == PageTypeEnum.PAGE_GOLD.pageType) {
            val builder = AnalyticEvent.newBuilder()
            builder.firebase = true
            builder.eventName = "GoldSearchPageViewed"
            builder.eventData = hashMapOf(
                "UserID" to UserUtils.getUserId(),
                "CityID" to ZomatoApp.instance.cityId
            )
            AnalyticsManager.getInstance().dispatchEvent(builder.build())
        }

        if (tabType == PageTypeEnum.PAGE_ORDER.pageType) {
            val builder = AnalyticEvent.newBuilder()
            builder.firebase = true
            builder.eventName = "O2HomeViewed"
            builder.eventData = hashMapOf(
                "UserID" to UserUtils.getUserId(),
                "CityID" to ZomatoApp.instance.cityId
            )
            AnalyticsManager.getInstance().dispatchEvent(builder.build())
        }
    }

    override fun onAttach(context: Context) {

        super.onAttach(context)
        // Setting callbacks here comes before onCreate, which already needs the host to resolve
        // the tab.
        if (context is HomeHost) {
            callbacks = context
        } else {
            throw RuntimeException("Activity must implement ${HomeHost::class.java}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Removing this key before super.onCreate means the fragment manager finds no saved child
        // fragment state in the bundle, so child pages are not restored from it.
        savedInstanceState?.remove("android:support:fragments")

        super.onCreate(savedInstanceState)

        tabId = getTabIdFromArguments()
        trackId = arguments?.getString("track_id")
        isNightMode = arguments?.getBoolean("force_night_mode") ?: false
        // An absent id is looked up as an empty string. If the host returns no tab, both hide
        // flags default to false and the providers come from null.
        val tab = callbacks?.getTab(tabId ?: "")
        shouldHideSearch = tab?.shouldHideSearch ?: false
        shouldHideLocation = tab?.shouldHideLocation ?: false
        updateSubTabProviders(tab)
        /* Handle state restoration */
        val trackIdFromSavedState = savedInstanceState?.getString("track_id")

        // The saved track id takes priority. Example: providers with track ids a, b, c and a saved
        // c give position 2.
        var tabPosition = trackIdFromSavedState?.let { indexOfTrack(it) }
        // Fall back to the sub tab requested in the arguments
        if (tabPosition == null) {
            arguments?.let { bundle ->
                bundle.getString("sub_tab_track_id")?.let {
                    indexOfTrack(it)?.let { index ->
                        tabPosition = index
                        // The argument is consumed once it matches, so a later recreation does not
                        // jump back to it over the saved selection.
                        arguments?.remove("sub_tab_track_id")
                    }
                }
            }
        }
        selectedTabIndex = tabPosition ?: 0
        searchBarData = subTabProviders?.getOrNull(selectedTabIndex)?.searchBarData
        // Uses the selected provider's flag when that position exists; otherwise the tab-wide
        // default.
        isSearchHidden = subTabProviders?.getOrNull(selectedTabIndex)?.shouldHideSearch ?: shouldHideSearch
        currentTab = tab
        if (FirebaseRemoteConfig.getInstance().getBoolean("disable_saved_instance")) {
            viewPager?.isSaveEnabled = false
        }

    }

    /**
     * Returns the position of the first provider whose extra data carries this track id. It
     * returns null when there is no match or no providers.
     */
    private fun indexOfTrack(trackId: String): Int? {
        return subTabProviders?.let { list ->
            val idx = list.indexOfFirst { provider ->
                provider.extraData?.trackId == trackId
            }
            if (idx != -1) idx else null
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        searchBar = view.findViewById(R.id.search_edit_bar_layout)
        shimmerView = view.findViewById(R.id.shimmer_loader)
        tabsLayout = view.findViewById(R.id.tabs_layout)
        snippetView = view.findViewById(R.id.tabs_snippet_view)
        viewPager = view.findViewById(R.id.view_pager)
        if (FirebaseRemoteConfig.getInstance().getBoolean("disable_saved_instance")) {
            viewPager?.isSaveEnabled = false
        }

        // The search bar is not editable here. Any tap goes through onSearchBarClicked with no
        // text hint.
        searchBar?.setDisabledWithClickListener(
            View.OnClickListener {
                onSearchBarClicked(null)
            }
        )
        updateSearchBarUi(view)

        // Local to this view's lifecycle, so it starts out null for every new view and the first
        // emission always rebuilds.
        var lastHomeData: HomeData? = null
        callbacks?.getHomeData()?.observe(viewLifecycleOwner, Observer { homeData ->
            if (homeData != lastHomeData) {
                lastHomeData = homeData
                currentTab = callbacks?.getTab(tabId ?: "")
                updateSubTabProviders(currentTab)
                if (tabId != null) {
                    pagerAdapter?.subTabProviders = subTabProviders
                    pagerAdapter?.notifyDataSetChanged()
                }
            }
        })
        // The adapter starts with no providers and is refreshed before the pager and selectors
        // attach to it. The real list is set further down only when a tab id exists.
        pagerAdapter = HomeTabLayoutFragmentPagerAdapter(
            childFragmentManager,
            trackId.orEmpty()
        )
        pagerAdapter?.subTabProviders = null
        pagerAdapter?.notifyDataSetChanged()
        viewPager?.setAdapter(pagerAdapter)
        tabsLayout?.setupWithViewPager(viewPager)
        snippetView?.setupWithViewPager(viewPager)
        // The snippet view receives the tab's sub tab config after its tab height has been forced
        // to size_70.
        currentTab?.subTabConfig?.tabHeight = resources.getDimensionPixelSize(R.dimen.size_70)
        snippetView?.subTabConfig = currentTab?.subTabConfig
        tabsLayout?.setSelectedTabIndicatorColor(ResourceUtils.getColor(R.color.sushi_black))
        tabsLayout?.setTabTextColors(
            ResourceUtils.getColor(R.color.sushi_grey_600),
            ResourceUtils.getColor(R.color.sushi_red_700)
        )
        // No-op interaction, so the custom tab layout's own callbacks do nothing here; selection
        // is handled by tabSelectedListener.
        tabsLayout?.interaction = (object : ZTabsLayoutWithLottei.Interaction {
            override fun onTabSelected(customView: View, tabData: TabData?) {}

            override fun onTabUnselected(customView: View, tabData: TabData?) {}

            override fun openUrl(string: String) {}

        })

        updateSubTabProviders(callbacks?.getTab(tabId ?: ""))

        // A false argument attaches a listener and true detaches it. Types 0 and 2 use the tab
        // strip listener, type 1 uses the snippet listener, and type 3 attaches neither.
        when (TabbedUtil.getSubTabsType(callbacks?.getTab(tabId ?: ""), 0).ordinal) {
            0, 2 -> {
                setupTabSelectedListener(false)
                setupSnippetListener(true)
            }
            1 -> {
                setupSnippetListener(false)
                setupTabSelectedListener(true)
            }
            3 -> {
                setupSnippetListener(true)
                setupTabSelectedListener(true)
            }
        }

        if (tabId != null) {
            pagerAdapter?.subTabProviders = subTabProviders
            pagerAdapter?.notifyDataSetChanged()

            val tab = callbacks?.getTab(tabId ?: "")

            // Type 4 snippet data gets base horizontal padding plus top and bottom margins. Every
            // other shape gets femto padding and no margins.
            if (tab?.subTabsV2?.data is BaseMellaVio &&
                tab.subTabsV2?.data is MellaVioDataType4
            ) {
                val topPaddingDp = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                val bottomPaddingDp = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                snippetView?.setPaddingFromResources(
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto
                )
                snippetView?.setMarginsIfChanged(0, topPaddingDp, 0, bottomPaddingDp)
            } else {
                snippetView?.setPaddingFromResources(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
                snippetView?.setMarginsIfChanged(0, 0, 0, 0)
            }
            snippetView?.setData(tab?.subTabsV2?.data as? BaseMellaVio)
            try {
                viewPager?.let {
                    // Keeps every page alive: n providers give a limit of n - 1, and missing
                    // providers give 4. Any exception from the setter is logged twice, once as
                    // itself and once wrapped in OffScreenSetException.
                    it.offscreenPageLimit = (subTabProviders?.size ?: 5) - 1
                }
            } catch (e: Throwable) {
                ZCrashLogger.logException(e)
                val message = e.localizedMessage ?: "Offscreen set exception"
                ZCrashLogger.logException(OffScreenSetException(message))
            }
            // Applies the restored index only when the adapter already has that many pages and the
            // pager is not already on it.
            if ((pagerAdapter?.count ?: 0) > selectedTabIndex && viewPager?.currentItem != selectedTabIndex) viewPager?.setCurrentItem(
                selectedTabIndex
            )
            var previousPosition = 0
            viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Every page change is tracked. The host notification and the child's visible hint
                // are sent only while this fragment is visible.
                override fun onPageSelected(position: Int) {
                    previousPosition = position
                    val pageTypeEnum = subTabProviders?.getOrNull(position)?.pageTypeEnum
                    val tabType = pageTypeEnum?.pageType
                    trackTabSelected(tabType ?: "")
                    if (isVisible) {
                        // For analytics purpose
                        callbacks?.onSubTabChanged(position, pageTypeEnum)
                        pagerAdapter?.getFragment(position)?.setUserVisibleHint(true)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }
            )
        }
        // Posted so that it runs after the current message, by which time the pager has attached
        // its child fragments. Only then can the current child be marked visible and the cached
        // search bar state and filter count be shown for it.
        viewPager?.post {
            pagerAdapter?.getFragment(viewPager?.currentItem ?: 0)?.setUserVisibleHint(true)
            updateSearchBarState()
            updateAppliedFiltersCount()
        }
        val pageTypeEnum = subTabProviders?.getOrNull(0)?.pageTypeEnum
        // Four combinations of tab id and first page type hide the app bar completely. Every other
        // combination shows it.
        if ((getTabIdFromArguments() == TabEnum.TAB_TYPE_MEMBERSHIP.id && pageTypeEnum == PageTypeEnum.PAGE_GOLD_PLAN) || (getTabIdFromArguments() == TabEnum.TAB_TYPE_MEMBERSHIP.id && pageTypeEnum == PageTypeEnum.PAGE_GOLD_PLAN_V15) || (getTabIdFromArguments() == TabEnum.TAB_TYPE_GENERIC_SNIPPETS_FI.id && pageTypeEnum == PageTypeEnum.PAGE_GENERIC_SNIPPETS) || getTabIdFromArguments() == TabEnum.TAB_TYPE_ZOMATO_AWARDS.id && pageTypeEnum == PageTypeEnum.PAGE_ZOMATO_AWARDS) {
            findViewById<AppBarLayout>(R.id.app_bar_layout)?.visibility = View.GONE
        } else {
            findViewById<AppBarLayout>(R.id.app_bar_layout)?.visibility = View.VISIBLE
        }
        val locationContainerHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        // Measured after layout, since the container's height is 0 before that.
        findViewById<FrameLayout>(R.id.location_container)?.let { container -> container.runWhenLaidOut { baseTopMargin = container.height - locationContainerHeight } }
        // The listener is one stored instance, so removing it before adding guarantees a single
        // registration even when the view is inflated again.
        findViewById<AppBarLayout>(R.id.app_bar_layout)?.removeOnOffsetChangedListener(offsetChangedListener)
        findViewById<AppBarLayout>(R.id.app_bar_layout)?.addOnOffsetChangedListener(offsetChangedListener)

        // Variant 1 of the sub tabs type sets selector visibility: 1 shows only the snippet view,
        // 0 and 2 show only the tab strip, and 3 hides both.
        when (TabbedUtil.getSubTabsType(callbacks?.getTab(tabId ?: ""), 1).ordinal) {
            1 -> {
                snippetView?.visibility = View.VISIBLE
                tabsLayout?.visibility = View.GONE
            }
            0, 2 -> {
                tabsLayout?.visibility = View.VISIBLE
                snippetView?.visibility = View.GONE
            }
            3 -> {
                snippetView?.visibility = View.GONE
                tabsLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Updates each side image that the tab data defines, using that side's animation and image
     * views.
     */
    private fun updateTabImages(view: View, data: TabData?, isSelected: Boolean) {
        data?.rightImageData?.let { imageData ->
            updateTabImage(
                imageData,
                view.findViewById<ZLottieAnimationView>(R.id.tab_anim_right),
                view.findViewById<ZImageView>(R.id.tab_image_right),
                isSelected
            )
        }
        data?.leftImageData?.let { imageData ->
            updateTabImage(
                imageData,
                view.findViewById<ZLottieAnimationView>(R.id.tab_anim_left),
                view.findViewById<ZImageView>(R.id.tab_image_left),
                isSelected
            )
        }
    }

    private fun updateTabImage(
        imageData: ImageData,
        animationView: ZLottieAnimationView,
        imageView: ImageView,
        isSelected: Boolean
    ) {
        // On selection any running animation is cancelled and hidden, and the static image is
        // hidden.
        if (isSelected) {
            if (animationView.isAnimating) {
                animationView.cancelAnimation()
                animationView.visibility = View.GONE
            }
            imageView.visibility = View.GONE
        } else {
            // The tab animation is played only once
            if (imageData.animationData != null && !PrefsHelper.getBoolean("home_grocery_tab", false)) {
                PrefsHelper.putBoolean("home_grocery_tab", true)
                animationView.visibility = View.VISIBLE
                animationView.playAnimation()
            }
            // The static image is shown only when a URL exists.
            imageView.visibility = if (TextUtils.isEmpty(imageData.url)) View.GONE else View.VISIBLE
        }
    }

    private fun setupTabSelectedListener(shouldRemove: Boolean) {
        if (shouldRemove) {
            tabSelectedListener?.let {
                tabsLayout?.removeOnTabSelectedListener(it)
            }
        } else {
            // A fresh listener is created on every call and stored in tabSelectedListener.
            tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(selectedTab: TabLayout.Tab?) {
                    if (selectedTab == null) return
                    val tab = selectedTab.customView ?: return
                    tab
                        .findViewById<ZTextView>(R.id.title)?.setTextColor(ResourceUtils.getColor(R.color.sushi_red_700))
                    updateTabImages(tab, pagerAdapter?.createTabData(selectedTab.position), true)
                    // Selecting a tab takes the search bar data and hide flag from the provider at
                    // that position and redraws the search bar. A missing provider sets null data
                    // and the tab-wide hide flag.
                    searchBarData = subTabProviders?.getOrNull(selectedTab.position)?.searchBarData
                    isSearchHidden = subTabProviders?.getOrNull(selectedTab.position)?.shouldHideSearch
                        ?: shouldHideSearch
                    view?.let { updateSearchBarUi(it) }
                }

                override fun onTabUnselected(unselectedTab: TabLayout.Tab?) {
                    if (unselectedTab == null) return
                    val tab = unselectedTab.customView ?: return
                    tab
                        .findViewById<ZTextView>(R.id.title)?.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_600))
                    updateTabImages(tab, pagerAdapter?.createTabData(unselectedTab.position), false)
                }

                override fun onTabReselected(reselectedTab: TabLayout.Tab?) {}
            }

            tabSelectedListener?.let {
                tabsLayout?.addOnTabSelectedListener(it)
            }
        }
    }

    private fun setupSnippetListener(shouldRemove: Boolean) {
        if (shouldRemove) {
            snippetView?.listener = null
        } else {
            snippetView?.listener = (object : MellaVioInteraction {
                // Search bar data follows the clicked position when one is given. The hide flag
                // always returns to the tab-wide value, unlike the tab strip path.
                override fun onMellaVioItemClicked(item: BaseMellaVioItem?, position: Int?) {
                    position?.let {
                        searchBarData = subTabProviders?.getOrNull(position)?.searchBarData
                    }
                    isSearchHidden = shouldHideSearch
                    view?.let { updateSearchBarUi(it) }
                }

                override fun onMellaVioItemUnSelected(item: BaseMellaVioItem?) {
                }
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // When this remote flag is on, nothing is saved, not even the base fragment state.
        if (FirebaseRemoteConfig.getInstance().getBoolean("disable_saved_instance")) return

        super.onSaveInstanceState(outState)

        val position = viewPager?.currentItem ?: return
        // Saves a track id rather than an index, so onCreate finds the page by matching ids even
        // if the provider list has changed order.
        val trackId = subTabProviders?.getOrNull(position)?.extraData?.trackId ?: return
        outState.putString("track_id", trackId)
    }

    /**
     * @return - true when the search bar has scrolled out of view
     */
    override fun isSearchBarCollapsed(): Boolean = !isSearchVisible

    /**
     * Shows the count stored for the current page's type. Before any report the value passed is
     * null.
     */
    private fun updateAppliedFiltersCount() {
        val currentTab = viewPager?.currentItem
        val tabKey = subTabProviders?.getOrNull(currentTab ?: 0)?.pageTypeEnum?.pageType
        searchBar?.setAppliedFiltersCount(appliedFiltersCounts[tabKey])
    }

    override fun goToTopLevel(): Boolean {
        val vp = viewPager ?: return false
        // The current child gets the first chance to handle going to the top, but only when it
        // implements OrderItemListener and its index is within the adapter's count.
        var handled = pagerAdapter?.takeIf { it.count > vp.currentItem }?.let {
            (it.getFragment(vp.currentItem) as? OrderItemListener)?.goToTopLevel()
        } ?: false
        val currentAppBarLayout = findViewById<AppBarLayout>(R.id.app_bar_layout)
        // The app bar is always expanded, and a hidden pager behavior child is slid back in.
        // Neither step counts as handling.
        currentAppBarLayout?.setExpanded(true)
        // Bring the view pager's behavior child back if it is hidden
        val noSwipeViewPager = findViewById<NoSwipeViewPager>(R.id.view_pager)
        val scrollBehavior =
            (noSwipeViewPager?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? CustomBehavior<*>
        if (scrollBehavior != null) {
            val child = scrollBehavior.child
            if (child != null && scrollBehavior.currentState === CustomBehavior.CURRENT_STATE.HIDDEN) {
                scrollBehavior.slideIn(child)
            }
        }
        // If the child did not handle it, a page other than the first is switched to page 0 with
        // smooth scrolling. Only on page 0 with an unhandled child does this return false.
        if (!handled && vp.currentItem > 0) {
            vp.setCurrentItem(0, true)
            handled = true
        }
        return handled
    }

    /**
     * Method for analytics on tab click
     *
     * @param tabType
     */
    private fun trackTabSelected(tabType: String) {
        // Tab-level event with the current place id and type, or empty strings when no place is
        // cached.
        HomeTracker.trackTabEvent(
            "TabSelected",
            tabId ?: "",
            tabType,
            "",
            LocationCacheManager.place?.placeId ?: "",
            LocationCacheManager.place?.placeType ?: ""
        )
        // Resets the shared page load counter on every tab selection.
        HomeTracker.pageLoadCount = "0"
        // Sub tab tracking needs the current Tab, so it is skipped until onCreate or the home data
        // observer has set one.
        val tab = currentTab ?: return
        HomeTracker.trackSubTabSelected(
            tab,
            hashMapOf<String, String>().apply {
                put("sub_tab_id", tabType)
            }
        )
    }

    private fun trackButtonTap(actionName: String) {
        // Nothing is tracked while the pager is missing. Track ids default to empty strings.
        val currentTabIndex = viewPager?.currentItem ?: return
        val trackId = trackId ?: ""
        val subTabTrackId = subTabProviders?.getOrNull(currentTabIndex)?.extraData?.trackId ?: ""
        AnalyticsTracker.trackEvent(
            actionName,
            trackId,
            subTabTrackId,
            currentTabIndex.toString(),
            "button_tap"
        )
    }

    override fun handleHeaderClickAction(clickAction: ActionItemData) {
        if ("open_side_menu" == clickAction.actionType) {
            //Handle Side Menu navigation
            val tabTrackId = viewPager?.let { subTabProviders?.getOrNull(it.currentItem)?.extraData?.trackId ?: "" } ?: ""
            val pageId = getTabIdFromArguments()

            TrackingEvent.builder()
                .setTabType("SideMenuButtonTapped")
                .setPageId(pageId)
                .setTabOrder(tabTrackId)
                .build()

            // The side menu action opens the host's drawer.
            callbacks?.openDrawer()
        } else {
            activity?.let { q8.b0.a.handleActionItemData(it, clickAction, null, 4) }
        }
    }

    /**
     * Returns null when the pager is absent, when the current index is outside the adapter's
     * count, or when the page is not a ChildFragment.
     */
    override fun getCurrentChildFragment(): ChildFragment? = (viewPager?.let { vp ->
        pagerAdapter?.takeIf { it.count > vp.currentItem }?.getFragment(
            vp.currentItem
        )
    }) as? ChildFragment

    override fun onAppliedFiltersCountChanged(count: Int?, pageType: String?) {
        // Stored for any page type, including pages not currently shown. The search bar shows only
        // the current page's value.
        appliedFiltersCounts[pageType] = count
        updateAppliedFiltersCount()
    }

    override fun onSearchBarDataChanged(resource: Resource<SearchBarData>, pagetype: String?) {
        // Cached per page type. updateSearchBarState redraws from the cache for the page that is
        // current at that moment.
        searchBarStates[pagetype] = resource
        updateSearchBarState()
    }

    /**
     * Runs only while the activity is alive. textHint is the recognised speech from the mic flow,
     * or null for a plain tap.
     */
    fun onSearchBarClicked(textHint: String?) {
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        val hint = searchBar?.hint
        val values = (searchBarData?.actionItemData)
        // Without a pager the index is -1, which asks the adapter for a position that does not
        // exist.
        val fragment = pagerAdapter?.getFragment(viewPager?.currentItem ?: -1)

        // The sub tab's action item takes priority over the child page's own search screen. If
        // neither exists, nothing opens and nothing is tracked.
        val shouldOnCkick =
            if (values != null) {
                ActionHandlers.handler?.let {
                    it.handleAction(activity, values, null)
                }
                true
            } else if (fragment is SearchOpener) {
                // The location title and subtitle from the latest header data are passed along,
                // together with the search bar view and its current hint.
                fragment.openSearch(
                    callbacks?.getHeaderData()?.value?.locationHeaderData?.title?.text,
                    callbacks?.getHeaderData()?.value?.locationHeaderData?.subtitle?.text,
                    searchBar,
                    hint,
                    textHint
                )
                true
            } else false

        // Tracks the tap only when one of the two paths handled it, using the tab id, the current
        // page type and the home entry point.
        if (shouldOnCkick) {
            val tabType = tabId
            val pageTypeEnum = (subTabProviders?.getOrNull(viewPager?.currentItem ?: 0)?.pageTypeEnum)
            val pageType = pageTypeEnum?.pageType

            val entryPoint = EnterSourceForTracking.HOME.name
            Tracker.trackEvent(
                TrackingEvent.builder()
                    .setTabType("SearchBarTapped")
                    .setPageId(tabType)
                    .setTabOrder(pageType)
                    .setSearchKeyword(entryPoint)
                    .setClickedIndex(null)
                    .setPageLoadTime(null)
                    .setTimeToClick(null)
                    .create(),
                ""
            )
        }
    }

    /**
     * Switches pages only when the track id matches a provider, the pager exists and the page is
     * not already current. An unknown id does nothing.
     */
    override fun selectSubTab(subTabTrackId: String) {
        subTabProviders?.let { indexOfTrack(subTabTrackId) }
            ?.takeIf { viewPager?.currentItem != it && viewPager != null }
            ?.apply { viewPager?.setCurrentItem(this) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        viewPager?.apply {
            // The visibility change is passed to the current child only when its index is within
            // the adapter's count.
            if ((pagerAdapter?.count ?: 0) > currentItem)
                pagerAdapter?.getFragment(currentItem)?.setUserVisibleHint(isVisibleToUser)
        }
        if (isVisibleToUser) {
            // Runs only when becoming visible. It tracks the tab selection, remembers the tab id
            // and tells the host which sub tab is showing.
            val provider = subTabProviders?.getOrNull(viewPager?.currentItem ?: 0)
            val tabType = provider?.pageTypeEnum?.pageType ?: ""

            // A tab shown before is tracked again once is_tab_default_selected is false. A first
            // showing is tracked only when the id argument, as a string, differs from the string
            // form of the home tab constant; a missing id becomes the string null. That path also
            // clears the flag.
            if (lastTabId != null && !PrefsHelper.getBoolean("is_tab_default_selected", true)) {
                trackTabSelected(tabType)
            } else if (arguments?.get("id").toString() != TabEnum.TAB_TYPE_HOME.toString()) {
                trackTabSelected(tabType)
                PrefsHelper.putBoolean("is_tab_default_selected", false)
            }
            lastTabId = getTabIdFromArguments()
            callbacks?.run {
                val currentPosition = viewPager?.currentItem ?: 0
                onSubTabChanged(
                    currentPosition,
                    (
                        subTabProviders?.getOrNull(viewPager?.currentItem ?: 0)?.pageTypeEnum
                        )
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 7 matches the one used when the mic launches speech recognition in
        // updateSearchBarUi.
        if (requestCode == 7) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // The first recognition result becomes the search text hint, or an empty string
                // when there is none. The same text is also reported as a voice search with the
                // device language.
                val text = results?.getOrNull(0).orEmpty()
                onSearchBarClicked(text)
                val speakText = results?.getOrNull(0) ?: ""
                AnalyticsHelper.trackVoiceSearch("search", Locale.getDefault().language, speakText)
            }
        }
    }

    private fun updateSearchBarUi(view: View) {
        val marginTop: Int
        // With search hidden, both bars are gone and the tabs sit flush. Otherwise the dummy bar
        // is INVISIBLE, so it keeps its layout space behind the real bar, and the tabs get a
        // negative top margin.
        if (isSearchHidden) {
            searchBar?.visibility = View.GONE
            findViewById<VSearchBar>(R.id.search_edit_text_dummy)?.visibility = View.GONE
            marginTop = 0
        } else {
            searchBar?.visibility = View.VISIBLE
            findViewById<VSearchBar>(R.id.search_edit_text_dummy)?.visibility = View.INVISIBLE
            marginTop = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro_negative)
        }
        searchBar?.run {
            // The mic is enabled only when the micSearch preference holds a value other than its
            // default. It launches free-form speech recognition, and a missing recognizer activity
            // is logged instead of crashing.
            if (PrefsHelper.getString("micSearch", "") != "") {
                enableMic = true
                setMic {
                    val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    speechIntent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    try {
                        startActivityForResult(speechIntent, 7)
                    } catch (exception: ActivityNotFoundException) {
                        ZCrashLogger.logException(exception)
                    }
                }
            } else {
                enableMic = false
            }
        }
        val layoutParams = tabsLayout?.layoutParams as? LinearLayout.LayoutParams
        layoutParams?.topMargin = marginTop
        tabsLayout?.requestLayout()

        searchBar?.setIconColorRes(R.color.sushi_zred)

        // Observers are added only the first time for each view lifecycle owner. The search bar
        // and tab strip updates above still run on every call.
        val shouldObserve = searchBarObserversOwner !== viewLifecycleOwner
        searchBarObserversOwner = viewLifecycleOwner
        if (shouldObserve) {
            callbacks?.getHeaderData()?.observe(
                viewLifecycleOwner,
                Observer { updateSearchBarState() }
            )
            // The header data is observed twice: once to refresh the search bar state and once by
            // SearchHintObserver for this fragment.
            callbacks?.getHeaderData()?.observe(viewLifecycleOwner, SearchHintObserver(this))
        }

        val button = view.findViewById<ZButton>(R.id.change_language_btn)
        if (shouldObserve) {
            callbacks?.getHomeData()?.observe(viewLifecycleOwner, Observer { homeData ->
                button?.visibility = if (homeData != null) View.VISIBLE else View.GONE
            })
        }

        val fontIconData = IconData()
        fontIconData._code = "e893"
        // Outline button labelled with the device's display language, with the given font icon as
        // prefix.
        val buttonData = ButtonData().apply {
            val getLanguage = Locale.getDefault().displayLanguage

            text = getLanguage
            prefixIcon = fontIconData
            borderColor = ColorData("grey", "200")
            type = "outline"
            size = "small"
            color = ColorData("black", "500")
        }
        button?.setButtonData(buttonData, R.dimen.sushi_text_button_icon_padding)

        // shouldHideLocation hides the whole location snippet container.
        getSnippetContainer()?.visibility = if (shouldHideLocation) View.GONE else View.VISIBLE
    }

    /**
     * Sub tab providers come from one of three shapes. A HomeMellaVio's items are used directly
     * when its first item is a provider. A BaseMellaVio's items are used when their tab data is
     * a provider, and items whose data is not a provider are skipped. Without subTabsV2 data, the
     * legacy subtabs list is used. If data is present but matches neither snippet shape, the
     * previous providers are kept.
     */
    private fun updateSubTabProviders(tab: Tab?) {
        if (tab?.subTabsV2?.data != null) {
            // Only the first item is checked to choose the shape. Later items of a HomeMellaVio
            // list are taken as they are.
            if ((tab.subTabsV2?.data as? HomeMellaVio)?.items?.getOrNull(0) is SubTabProvider) {
                subTabProviders = (tab.subTabsV2?.data as? HomeMellaVio)?.items
            } else if ((tab.subTabsV2?.data as? BaseMellaVio)?.items?.getOrNull(0)?.tabData?.data is SubTabProvider) {
                subTabProviders = ArrayList<SubTabProvider>().also { list ->
                    (tab.subTabsV2?.data as? BaseMellaVio)?.items?.forEach { item ->
                        (item?.tabData?.data as? SubTabProvider)?.let { list.add(it) }
                    }
                }
            }
        } else {
            subTabProviders = tab?.subtabs
        }
    }

    /**
     * Renders the cached resource for the current page's type. No entry, or a status outside these
     * three, leaves the search bar and shimmer as they are.
     */
    private fun updateSearchBarState() {
        val currentItem = viewPager?.currentItem
        val tabType =
            subTabProviders?.getOrNull(currentItem ?: 0)?.pageTypeEnum?.pageType
        val resource = searchBarStates[tabType]

        when (resource?.status) {
            Resource.Status.LOADING -> {
                searchBar?.setRightFilter(null)
                // While loading, the shimmer shows only for pages that ask for it; otherwise it is
                // stopped and hidden.
                if (subTabProviders?.getOrNull(currentItem ?: 0)?.shouldShowShimmerOnSearch == true) {
                    shimmerView?.startShimmer()
                    shimmerView?.visibility = View.VISIBLE
                } else {
                    shimmerView?.stopShimmer()
                    shimmerView?.visibility = View.GONE
                }
            }
            Resource.Status.ERROR -> {
                searchBar?.setRightFilter(null)
                shimmerView?.stopShimmer()
                shimmerView?.visibility = View.GONE
            }
            Resource.Status.SUCCESS -> {
                val data = resource.data
                shimmerView?.stopShimmer()
                shimmerView?.visibility = View.GONE
                SearchBarTracker.trackImpression(data?.trailingIconData)
                searchBar?.setRightFilter(data?.trailingIconData)
                // The click listener captures the data and index at the time of success. It opens
                // filters on that page if the page handles filters, and tracks the click first.
                searchBar?.setRightFilterClickListener(View.OnClickListener {
                    SearchBarTracker.trackClick(data?.trailingIconData)
                    (pagerAdapter?.getFragment(currentItem ?: -1) as? SearchFilterHandler)?.openFilters(data)
                })
            }
            else -> {}
        }
    }

    /**
     * Assigning the params back makes the container apply the new scroll flags. Missing views or
     * params of another type leave things unchanged.
     */
    override fun setTabsScrollFlags(scrollFlags: Int) {
        val tabsLayoutContainer =
            findViewById<LinearLayout>(R.id.tab_layout_container)
        val layoutParams =
            tabsLayoutContainer?.layoutParams as? AppBarLayout.LayoutParams
        layoutParams?.scrollFlags = scrollFlags
        tabsLayoutContainer?.layoutParams = layoutParams
    }

    override fun onLocationClicked() {
        super.onLocationClicked()
        trackButtonTap("opened_location_search")
        // tabId may hold the home tab's constant name or its id. A positive address
        // id means a saved address is selected; otherwise the current place is reported.
        if (tabId != null && (tabId == TabEnum.TAB_TYPE_HOME.name || tabId == TabEnum.TAB_TYPE_HOME.id)) {
            val selectedAddress = LocationCacheManager.addressId
            if (selectedAddress > 0) {
                LocationTracker.trackSelection("SelectedAddress", selectedAddress.toString())
            } else {
                LocationCacheManager.place?.let { place ->
                    LocationTracker.trackSelection("SelectedLocation", place.placeId ?: "")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setSearchBarElevated(isElevated: Boolean) {

        val findViewById = findViewById<FrameLayout>(R.id.search_edit_text_container)
        // Raised to nano spacing when elevated and dropped to femto otherwise. The view's z is
        // elevation plus translationZ, so both values add up.
        val elevation = if (isElevated) ResourceUtils.getDimension(R.dimen.sushi_spacing_nano) else
            ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
        findViewById?.run {
            translationZ = elevation
            setElevation(elevation)
        }
    }

    override fun isShowing(): Boolean {
        return isFragmentShowing(this)
    }

    /**
     * Returns 0 when the view is absent or not yet laid out.
     */
    override fun getLocationContainerHeight(): Int = findViewById<FrameLayout>(R.id.location_container)?.height ?: 0

    override fun getSnippetContainer(): FrameLayout? {
        return view?.findViewById(R.id.location_container)
    }

    override fun getHeaderImage(): ImageData? {
        return callbacks?.let { its ->
            its.getHeaderData()?.value?.locationHeaderData?.leftImage
        }
    }

    override fun getHeaderBackgroundColor(): Int? {
        return ResourceUtils.getColor(R.color.sushi_grey_900)
    }

    /**
     * @return - the last vertical offset of the app bar
     */
    override fun getVerticalOffset(): Int {
        return verticalOffset
    }

    /**
     * Same selector height rule as the offset listener, but with variant 0 of the sub tabs type.
     * It returns 0 without a tab id or a tab.
     */
    override fun getTabsHeight(): Int {
        val tabId = tabId ?: return 0
        val tab = callbacks?.getTab(tabId) ?: return 0
        val mHeight = when (TabbedUtil.getSubTabsType(
                tab,
                0
            ).ordinal) {
            0, 2 -> tabsLayout?.height
            1 -> snippetView?.height
            else -> 0
        }
        return mHeight ?: 0
    }

    override fun onBookmarkClicked() {
        trackButtonTap("tapped_bookmark")
    }

    /**
     * Maps the current page type's enum ordinal to a search source. Ordinals not listed, a missing
     * pager, or an empty provider list give null.
     */
    override fun getSearchSource(): LocationSearchSource? {
        val tabType = if (!ListUtils.isNullOrEmpty(subTabProviders) && viewPager != null) {
            when (subTabProviders?.get(viewPager?.currentItem ?: 0)?.pageTypeEnum?.ordinal) {
                0 -> LocationSearchSource.ORDER_HOME
                1 -> LocationSearchSource.TAKEAWAY_HOME
                2 -> LocationSearchSource.GROCERY_HOME
                3 -> LocationSearchSource.FOR_YOU
                4 -> LocationSearchSource.COLLECTIONS
                5, 6 -> LocationSearchSource.CONSUMER_GENERAL_SEARCH
                7 -> LocationSearchSource.EDITORIAL_VIDEOS
                8 -> LocationSearchSource.TABLE_FINDER
                9 -> LocationSearchSource.GOLD
                14 -> LocationSearchSource.ORDER_PROFILE
                16 -> LocationSearchSource.EVENTS
                24 -> LocationSearchSource.NIGHTLIFE
                25 -> LocationSearchSource.GOLD_DELIVERY
                26 -> LocationSearchSource.GOLD_DINEOUT
                else -> {
                    null
                }
            }
        } else {
            null
        }
        return tabType
    }

    /**
     * Uses the same ordinal lookup as getSearchSource. Ordinals 5, 6 and 16 have a search source
     * but no name here, so they yield null.
     */
    override fun getPageSourceName(): String? {
        val tabType = if (!ListUtils.isNullOrEmpty(subTabProviders) && viewPager != null) {
            when (subTabProviders?.get(viewPager?.currentItem ?: 0)?.pageTypeEnum?.ordinal) {
                0 -> "Delivery_Home"
                1 -> "Pickup_Home"
                2 -> "Grocery_Home"
                3 -> "Consumer_For_You"
                4 -> "Consumer_Collections"
                7 -> "Consumer_Editorial_Videos"
                8 -> "Book_Table"
                9 -> "Gold_Home"
                14 -> "Order_Profile"
                24 -> "Consumer_Night_life"
                25 -> "Gold_Delivery"
                26 -> "Gold_Dineout"
                else -> {
                    null
                }
            }
        } else {
            null
        }
        return tabType
    }

    override fun getLocationFlag(): Int {
        return LocationFlagConfigHolder.locationFlagValue.toInt()
    }

    /**
     * Looks up views in this fragment's root view. It returns null before the view exists or after
     * it is destroyed.
     */
    private fun <T : View> findViewById(id: Int): T? = view?.findViewById(id)
    override fun onFragmentShown() {
        super.onFragmentShown()
    }

    override fun getLocationContainerBottom(): Int? =
        view?.findViewById<LinearLayout>(R.id.layout_location_container).getBottomOnScreen()

    override fun onEmptyListShown(keyword: String?) {
        // Nothing is tracked without a provider for the current page. A null keyword is passed as
        // empty.
        val tabType = subTabProviders?.getOrNull(viewPager?.currentItem ?: 0)?.pageTypeEnum?.pageType ?: return
        HomeTracker.trackPageEvent(
            "V14HomePageEmptyList",
            tabType,
            q8.b0.a.nullToEmpty(keyword),
            SearchParams.current()
        )
    }

    override fun getLocationHeaderData(): LiveData<LocationHeaderData?>? {
        // Without host header data an empty MutableLiveData is used, so the mapped LiveData never
        // emits. Each call returns a new mapped LiveData.
        val liveData =
            callbacks?.getHeaderData() ?: MutableLiveData()
        return liveData.map { headerData: SearchSnippetHeaderData? ->
            headerData?.locationHeaderData
        }
    }

    override fun getSearchTrackingData(): SearchTrackingHelperData {
        // An empty page type is used when no provider matches the current page. The entry point is
        // always the home source.
        val pageType =
            subTabProviders?.getOrNull(viewPager?.currentItem ?: 0)?.pageTypeEnum?.pageType
                ?: ""
        return SearchTrackingHelperData(
            tabId,
            pageType,
            EnterSourceForTracking.HOME.name
        )
    }

}

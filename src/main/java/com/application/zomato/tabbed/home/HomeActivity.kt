package com.application.zomato.tabbed.home

import android.view.ViewGroup
import androidx.core.view.WindowInsetsControllerCompat
import app.home.menu.data.SearchSnippetHeaderData
import com.application.zomato.tabbed.data.HomeData
import com.library.zomato.ordering.data.Tab
import com.zomato.ui.android.baseClasses.StatusBarConfig
import feature.consumer.app.tabbed.host.HomeHost
import feature.shared.ui.android.fragments.StatusBarHost
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.events.Event
import app.location.LocationCacheManager
import app.resources3.ResourceUtils
import bb.FullScreenVideoHolder
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.home.data.MediaOverlay
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Observer
import android.animation.AnimatorSet
import android.app.Dialog
import android.graphics.RectF
import android.os.Bundle
import android.view.GestureDetector
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.home.menu.data.SideMenuData
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.data.DynamicDrawerData
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityHomeBinding
import android.content.Intent
import app.resources3.PrefsHelper
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetActivity
import app.showcase.network.ShowcaseLiveData
import app.tabbed.home.ActionObserver
import app.tabbed.home.BottomBarShowRunnable
import app.tabbed.home.GoldToggleObserver
import app.tabbed.home.HomeRepoHolder
import app.tabbed.home.HomeResourceObserver
import app.tabbed.home.PipCollapseListener
import app.tabbed.home.PipDismissRunnable
import app.tabbed.home.PipExpandListener
import app.tabbed.home.PipTouchListener
import app.tabbed.home.TabClickListener
import app.tabbed.home.TabsLoadedObserver
import app.tabbed.home.WebViewLaunchObserver
import com.application.zomato.R
import com.library.zomato.ordering.databinding.LayoutFloatingVideoFullBinding
import com.library.zomato.ordering.databinding.LayoutFloatingVidoeBinding
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import ordering.goldtoggle.GoldToggleViewHolder
import app.location.snippet2.LocationSnippetView
import com.library.zomato.ordering.home.HomeListCommunicator
import app.tabbed.home.BlockerClickObserver
import app.tabbed.home.LocationObserver
import app.tabbed.home.StatusBarInsetsListener
import app.tabbed.home.TabDataObserver
import app.tabbed.home.TabHighlightObserver
import com.library.zomato.ordering.zpl.ZPLActionLiveData

class HomeActivity : ZBaseActivity(), HomeHost, StatusBarHost, HomeListCommunicator, DrawerFragment.DrawerListener {

    val handler by lazy(com.application.zomato.tabbed.home.HomeActivity.HandlerFactory)
    private val goldFabTour by lazy(com.application.zomato.tabbed.home.HomeActivity.GoldFabTourFactory)

    lateinit var binding: ActivityHomeBinding
    lateinit var viewModel: HomeViewModel
    var pagerAdapter: HomePagerAdapter? = null

    // Loading / error overlay state, rendered through binding.overlay.
    val overlayData: NitroOverlayData = NitroOverlayData()
    /** The location header over the error overlay (in binding.locationSnippetContainer) once one is shown. */
    var locationSnippetView: LocationSnippetView? = null

    // Tabs: the tab asked for before the tabs loaded, and first-launch bookkeeping.
    var pendingTabEnum: TabEnum? = null
    var pendingSubTab: String? = null
    var isFirstLaunch: Boolean = true
    var tabsLoadedTime: Long = 0L
    var pageType: PageTypeEnum? = null

    // Prompts and dialogs shown over the tabs.
    var shouldShowGpsOffPrompt: Boolean = true
    var shouldShowLocationUpdatePrompt: Boolean = true
    var isLocationPromptAllowed: Boolean = false
    var dialog: Dialog? = null
    var pendingLiveData: LiveData<*>? = null
    var showcaseLiveData: ShowcaseLiveData? = null
    var showcaseDialog: Dialog? = null

    // Gold toggle over the tabs.
    var toggleData: ToggleData? = null
    var goldToggleView: GoldToggleViewHolder? = null
    private val goldToggleState = MutableLiveData<Boolean>()

    // Floating video (PiP) state.
    var tabFloatingViewData: TabFloatingViewData? = null
    var floatingViewData: TabFloatingViewData? = null
    var floatingDataHandled: Boolean = false
    var mediaOverlay: MediaOverlay? = null
    var pipVideoData: NetworkVideoData? = null
    var pipView: View? = null
    var floatingBinding: LayoutFloatingVidoeBinding? = null
    var floatingFullBinding: LayoutFloatingVideoFullBinding? = null
    var pipVideoVm: NonContainerVideoAllControlsType1VM? = null
    var fullVideoVm: NonContainerVideoAllControlsType1VM? = null
    var pipAnimator: Animator? = null
    var pipInitialized: Boolean = false
    var pipDismissed: Boolean = false
    @set:JvmName("setIsPipDismissed")
    var isPipDismissed: Boolean = true
    var isTransitioning: Boolean = false
    var isFullPip: Boolean = false
    var pipStartTime: Long = 0L
    var gestureDetector: GestureDetector? = null
    var touchState: Int = 0
    var offsetX: Float = 0f
    var offsetY: Float = 0f
    var minX: Float = Int.MAX_VALUE.toFloat()
    var minY: Float = Int.MAX_VALUE.toFloat()
    var maxX: Float = Int.MIN_VALUE.toFloat()
    var maxY: Float = Int.MIN_VALUE.toFloat()
    var activityIsStopped: Boolean? = null
    val videoDismissedKey: String = VIDEO_DISMISSED_KEY

    /** After 10 s without interaction the floating video goes away on its own. */
    val pipTimeOutRunnableLazy: Lazy<Runnable> = lazy {
        Runnable { dismissPipView(pipView, reason = PIPDismissStatus.AUTO) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding(null, layoutInflater.inflate(R.layout.activity_home, null, false))
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, HomeViewModel.HomeViewModelFactory(HomeRepoHolder.repoService))
            .get(HomeViewModel::class.java)
        // The tab (and sub tab) a link asked for, as the link router hands them over.
        pendingTabEnum = intent?.getSerializableExtra(EXTRA_TAB_ENUM) as? TabEnum
        pendingSubTab = intent?.getStringExtra(EXTRA_SUB_TAB_TRACK_ID)

        pagerAdapter = HomePagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.bottomNavigationBar.setOnTabClickListener(TabClickListener(this))
        binding.floatingPipContainer.root.setOnTouchListener(PipTouchListener(this))

        viewModel.homeDataState.observe(this, HomeResourceObserver<Any?>(this))
        viewModel.tabsResource.observe(this, TabsLoadedObserver(this))
        viewModel.actionEvent.observe(this, ActionObserver(this))
        viewModel.webViewEvent.observe(this, WebViewLaunchObserver(this))
        viewModel.toggleData.observe(this, GoldToggleObserver<Any?>(this))
        // The home data brings the floating video; the money tab's tag and the tab highlights
        // come with their own requests; server blockers may ask for a click action.
        viewModel.homeData.observe(this, LocationObserver(this))
        viewModel.zomatoMoneyTabTag.observe(this, TabDataObserver(this))
        viewModel.tabHighlights.observe(this, TabHighlightObserver(this))
        viewModel.blockerItems.observe(this, BlockerClickObserver(this))
        binding.root.setOnApplyWindowInsetsListener(StatusBarInsetsListener(this))
        // A subscription made on the league page changes what the home shows.
        ZPLActionLiveData.get().observe(this) { refreshLocation() }

        // Without a location and without the right to detect one, the home asks for one first;
        // once one is set the home loads for it.
        viewModel.locationFallbackEvent.observe(this) { showLocationGate() }
        LocationCacheManager.getInstance().observeLocation(this) { onLocationSet() }

        // The tabs come with the home data, which is fetched for a location: the login or splash
        // location when one was handed over, else a device fix (a refresh asks LocationKit).
        viewModel.locationRefreshEvent.observe(this) { refreshLocation() }
        viewModel.fetchUserLocation(!LocationCacheManager.hasFineLocationPermission(), false, false)
        // Once the home has its place (or the preferences asked for at login are in), the food
        // preferences sheet opens if the login asked for it.
        viewModel.locationReadyEvent.observe(this) { showPreferencesIfAsked() }
        viewModel.fetchUserPreferencesIfAsked()
    }

    /** Opens the food preferences sheet once after a new user's login (the login sets the flag). */
    fun showPreferencesIfAsked() {
        if (!PrefsHelper.getBoolean("show_preference_bottomsheet", false)) return
        PrefsHelper.remove("show_preference_bottomsheet")
        startActivity(Intent(this, UserPreferenceBottomSheetActivity::class.java))
    }

    /** The set-location gate over the home. */
    fun showLocationGate() {
        val container = findViewById<View>(R.id.home_location_container)
        container.visibility = View.VISIBLE
        if (supportFragmentManager.findFragmentById(R.id.home_location_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.home_location_container, HomeLocationFragment())
                .commitAllowingStateLoss()
        }
    }

    /** A location was set while the gate is up: the gate goes and the home loads for it. */
    fun onLocationSet() {
        if (supportFragmentManager.findFragmentById(R.id.home_location_container) == null) return
        val location = LocationCacheManager.currentLocation ?: return
        hideLocationGate()
        viewModel.setManualLocation(location)
    }

    /** The home has a location (set through the gate, or its tabs came in): the gate goes. */
    fun hideLocationGate() {
        val gate = supportFragmentManager.findFragmentById(R.id.home_location_container) ?: return
        supportFragmentManager.beginTransaction().remove(gate).commitAllowingStateLoss()
        findViewById<View>(R.id.home_location_container).visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        activityIsStopped = false
    }

    override fun onStop() {
        activityIsStopped = true
        super.onStop()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        dialog?.dismiss()
        showcaseDialog?.dismiss()
        super.onDestroy()
    }

    /** Whether the tab with this enum is the one on screen. */
    fun isTabSelected(tabEnum: TabEnum): Boolean {
        val position = viewModel.indexOfTab(tabEnum.id) ?: return false
        return binding.viewPager.currentItem == position
    }

    /** Moves to the tab (and sub tab) asked for; before the tabs load it is kept as pending. */
    fun switchToTab(tabEnum: TabEnum, subTab: String?) {
        val position = viewModel.indexOfTab(tabEnum.id)
        if (position == null || (pagerAdapter?.count ?: 0) == 0) {
            pendingTabEnum = tabEnum
            pendingSubTab = subTab
            return
        }
        binding.viewPager.setExpectedPosition(position)
        binding.viewPager.currentItem = position
    }

    /** Called once the tab list is in: the bottom bar slides in. */
    fun onTabsFetched() {
        hideLocationGate()
        binding.homeContainer.post(BottomBarShowRunnable(binding.bottomNavigationBarContainer, this))
    }

    /** With only one tab there is nothing to switch between, so the bottom bar is hidden. */
    fun handleSingleTab() {
        handler.post(HideBottomBarRunnable(binding.bottomNavigationBarContainer, this))
    }

    /** Live state of the gold toggle; the toggle and the floating video hide while it is true. */
    fun getGoldToggleState(): LiveData<Boolean> = goldToggleState

    fun detectLocationWithDefaults() {
        requestLocation(false)
    }

    fun refreshLocation() {
        viewModel.requestLocation()
    }

    fun requestLocation(forceRefresh: Boolean) {
        if (forceRefresh) {
            viewModel.lastLocationRequestTime = 0
        }
        viewModel.requestLocation()
    }

    /** A floating video shows only while the activity is alive and the user has not closed it. */
    fun shouldShowFloatingVideo(): Boolean =
        !isFinishing && !isDestroyed && pipView != null && !pipDismissed &&
            !PrefsHelper.getBoolean(videoDismissedKey, false)

    fun runPipTransition(view: View?, shouldResumeVideo: Boolean, onTransitionEnd: (() -> Unit)?) {
        view ?: return
        handler.post(PipTransitionRunnable(this, view, onTransitionEnd, shouldResumeVideo))
    }

    /**
     * Slides the floating video out. A button tap (or the expanded bottom button) also stores the
     * dismissal, so the video does not come back on the next start; an automatic dismissal does not.
     */
    fun dismissPipView(view: View?, direction: SwipeDirection = SwipeDirection.LEFT, reason: PIPDismissStatus) {
        view ?: return
        isPipDismissed = true
        handler.removeCallbacks(pipTimeOutRunnableLazy.value)
        handler.post(PipDismissRunnable(this, reason != PIPDismissStatus.AUTO, direction, view, reason))
    }

    fun saveVideoDismissedOnce() {
        PrefsHelper.putBoolean(videoDismissedKey, true)
    }

    /** Shrinks the full floating video back to the small one. */
    fun collapsePip(status: PIPCollapseStatus) {
        if (pipAnimator != null || !isFullPip) return
        isFullPip = false
        val full = binding.floatingPipContainerFull.root
        val small = binding.floatingPipContainer.root
        val bounds = RectF(small.x, small.y, small.x + small.width, small.y + small.height)
        val animator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(full, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(small, View.ALPHA, 0f, 1f)
            )
            duration = PIP_ANIMATION_DURATION
            addListener(PipCollapseListener(this@HomeActivity, bounds, 1f))
        }
        pipAnimator = animator
        small.visibility = View.VISIBLE
        animator.start()
    }

    /** Grows the small floating video into the full one. */
    fun expandPip() {
        if (pipAnimator != null || isFullPip) return
        isFullPip = true
        val full = binding.floatingPipContainerFull.root
        val small = binding.floatingPipContainer.root
        val startBounds = RectF(small.x, small.y, small.x + small.width, small.y + small.height)
        val bounds = RectF(full.x, full.y, full.x + full.width, full.y + full.height)
        val animator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(small, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(full, View.ALPHA, 0f, 1f)
            )
            duration = PIP_ANIMATION_DURATION
            addListener(PipExpandListener(this@HomeActivity, bounds, startBounds, 1f))
        }
        pipAnimator = animator
        full.visibility = View.VISIBLE
        animator.start()
    }

    /** 1: small video controls on screen; 2: full video controls on screen. */
    fun handleVideoControls(state: Int) {
        val smallShown = state == 1
        binding.floatingPipContainer.root.visibility = if (smallShown) View.VISIBLE else View.GONE
        binding.floatingPipContainerFull.root.visibility = if (smallShown) View.GONE else View.VISIBLE
    }

    fun setVideoControlsVisible(visible: Boolean?) {
        if (visible == true) showPipContainer() else hidePipContainer()
    }

    fun showPipContainer() {
        if (isPipDismissed) return
        (if (isFullPip) binding.floatingPipContainerFull.root else binding.floatingPipContainer.root).visibility = View.VISIBLE
    }

    fun hidePipContainer() {
        binding.floatingPipContainer.root.visibility = View.GONE
        binding.floatingPipContainerFull.root.visibility = View.GONE
    }

    /** Seconds played of the floating video (the full one while it is open). */
    fun getPlaybackSeconds(): Long {
        val player = (if (isFullPip) fullVideoVm else pipVideoVm)?.player ?: return 0L
        return player.currentPosition / 1000L
    }

    fun setupFloatingPip(floatingBinding: LayoutFloatingVidoeBinding?, videoData: NetworkVideoData) {
        pipVideoData = videoData
        floatingBinding?.root?.setOnTouchListener(PipTouchListener(this))
    }

    fun setupFullPip(fullBinding: LayoutFloatingVideoFullBinding?, videoData: NetworkVideoData) {
        pipVideoData = videoData
    }

    enum class SwipeDirection { LEFT, RIGHT, TOP, BOTTOM }

    enum class PIPDismissStatus { AUTO, BUTTON_TAP, EXPANDED_BOTTOM_BUTTON }

    enum class PIPCollapseStatus { VIDEO_TAP }


    // HomeHost: what the tab pages (TabsFragment) read from and tell the home.
    override fun getTab(tabId: String): Tab? = viewModel.getTabById(tabId)

    @Suppress("UNCHECKED_CAST")
    override fun getHomeData(): LiveData<HomeData>? = viewModel.homeData as LiveData<HomeData>

    @Suppress("UNCHECKED_CAST")
    override fun getHeaderData(): LiveData<SearchSnippetHeaderData>? =
        viewModel.searchHeaderData as LiveData<SearchSnippetHeaderData>

    /** The home draws no header of its own above the tabs, only the status bar spacer. */
    override fun getHeaderHeight(): Int = binding.statusBarDummy.height

    override fun updateTopMargin(topMargin: Int) {
        (binding.viewPager.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = topMargin
            binding.viewPager.requestLayout()
        }
    }

    override fun setStatusBarColor(color: Int) {
        window.statusBarColor = color
    }

    /** The side menu lives on the profile tab. */
    override fun openDrawer() {
        switchToTab(TabEnum.TAB_TYPE_PROFILE, null)
    }

    // DrawerFragment.DrawerListener: the profile tab's side menu shows the home's side-menu data,
    // and its sign-out asks before logging out.
    override fun onLoginRequested() = app.cache.LoginUtils.launchLogin(false, this, "HomeDrawer")

    override fun onSignOut() = q8.b0.a.showLogoutDialog(this)

    override fun loadDrawer() = viewModel.loadDrawer()

    override fun getDrawerData(): LiveData<DynamicDrawerData> = viewModel.dynamicDrawerData

    @Suppress("UNCHECKED_CAST")
    override fun getErrorData(): LiveData<SideMenuData> = viewModel.snippetData as LiveData<SideMenuData>

    @Suppress("UNCHECKED_CAST")
    override fun getSensorEnabled(): LiveData<Boolean> = viewModel.isRedUserEnabled as LiveData<Boolean>

    override fun onSubTabChanged(position: Int, pageTypeEnum: PageTypeEnum?) {
        pageType = pageTypeEnum
    }

    // HomeListCommunicator: gold mode applies while the home shows the gold toggle; its state
    // follows the stored gold mode, and a finished pull to refresh refreshes the tab tags.
    override fun isGoldModeApplicable(pageType: String): Boolean = toggleData != null

    override fun onGoldModeChanged(searchId: String?, pageType: String) {
        toggleData?.isSelected = PrefsHelper.getBoolean("gold_mode_status", false)
    }

    override fun onRefreshComplete() {
        viewModel.fetchTabTagData()
    }

    // StatusBarHost
    override fun applyStatusBarConfig(config: StatusBarConfig) {
        config.statusBarColor?.let { window.statusBarColor = it }
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            config.colorType == StatusBarConfig.StatusBarColorType.LIGHT
    }
    companion object {
        const val EXTRA_TAB_ENUM = "initial_tab_enum"
        const val EXTRA_SUB_TAB_TRACK_ID = "initial_sub_tab_track_id"
        const val TRACK_ID = "home"
        const val VIDEO_DISMISSED_KEY = "home_floating_video_dismissed"
        const val PIP_ANIMATION_DURATION = 300L

        /** Position of the tab the home opens on when nothing else asks. */
        @JvmField
        val defaultIndex: Int = 0

        @JvmStatic
        fun getBinding(activity: HomeActivity): ActivityHomeBinding = activity.binding

        @JvmStatic
        fun getViewHolder(activity: HomeActivity): ActivityHomeBinding = activity.binding
    }

    /**
     * One observer class serves four streams: expectedCode, fixed at construction, picks the
     * branch, and each branch casts the value to Event, so any other value type fails with a
     * ClassCastException.
     */
    class StateObserver<T>(private val expectedCode: Int, private val activity: HomeActivity) :
        Observer<T> {
        override fun onChanged(value: T) {
            when (expectedCode) {
                0 -> {
                    val event = (value as Event)
                    val state = event.data as? Boolean
                    // Only an explicit true shows the pip; false, null or a non-Boolean payload
                    // dismisses it. isFullPip decides which of the two containers is used in
                    // either case.
                    if (state == true && activity.shouldShowFloatingVideo()) {
                        if (activity.isFullPip) {
                            activity.runPipTransition(activity.binding.floatingPipContainerFull.root, true, null)
                        } else {
                            activity.runPipTransition(activity.binding.floatingPipContainer.root, true, null)
                        }
                    } else {
                        if (activity.isFullPip) {
                            activity.dismissPipView(
                                view = activity.binding.floatingPipContainerFull.root,
                                reason = PIPDismissStatus.AUTO
                            )
                        } else {
                            activity.dismissPipView(
                                view = activity.binding.floatingPipContainer.root,
                                reason = PIPDismissStatus.AUTO
                            )
                        }
                    }
                }
                1 -> {
                    val event = (value as Event)
                    val pair = event.data as? Pair<String?, String?>
                    val id = pair?.first
                    val subtext = pair?.second
                    // This is null when the tab list has not loaded. indexOfFirst gives -1 when no
                    // tab matches the id, and the range check below rejects that, as well as an
                    // index past the views actually attached.
                    val index = activity.viewModel.tabsResource.value?.data?.indexOfFirst { it.id == id }
                    if (index != null) {
                        val tabContainer = activity.binding.bottomNavigationBar
                        val tabView = if (index > -1 && index < tabContainer.childCount) {
                            tabContainer.getChildAt(index) as? BottomNavigationBar.TabView
                        } else {
                            null
                        }
                        if (tabView != null) {
                            // A non-empty subtext overrides the tab's own text
                            val badgeText = subtext?.takeIf { it.isNotEmpty() }
                            if (badgeText != null) {
                                tabView.textView.visibility = View.VISIBLE
                                tabView.textView.text = badgeText
                                // Returning here keeps the subtext in place; the tab's own text is
                                // restored only by a later event with an empty or null subtext.
                                return
                            }
                            if (tabView.tabData.title.takeIf { it.isNotEmpty() } != null) {
                                tabView.textView.visibility = View.VISIBLE
                                tabView.textView.text = tabView.tabData.title
                            } else {
                                // A tab with empty text shows no label at all.
                                tabView.textView.visibility = View.GONE
                            }
                        }
                    }
                }
                2 -> {
                    val event = (value as Event)
                    val data = event.data as? TabFloatingViewData
                    // Only the first non-null payload is applied; the flag is set before the
                    // transition, so later events are ignored even if the pip is not shown.
                    if (activity.floatingDataHandled.not() && data != null) {
                        activity.tabFloatingViewData = data
                        val mediaOverlay = data.floatingViewData as? MediaOverlay
                        activity.floatingDataHandled = true
                        if (activity.shouldShowFloatingVideo()) {
                            activity.runPipTransition(activity.pipView, true, null)
                        }
                    }
                }
                3 -> {
                    val event = (value as Event)
                    val shouldShowContainer = event.data as? Boolean
                    activity.setVideoControlsVisible(shouldShowContainer)
                }
                else -> {
                    // Any code outside 0 to 3 throws, so every observer must be built with one of
                    // the handled codes.
                    throw NullPointerException()
                }
            }
        }

    }

    class EventObserver<T>(private val expectedCode: Int, private val activity: HomeActivity) :
        Observer<T> {
        override fun onChanged(value: T) {
            when (expectedCode) {
                0 -> {
                    val e = (value as Event)
                    activity.detectLocationWithDefaults()
                }
                1 -> {
                    val e = (value as Event)
                    val tabEnum = TabEnum.TAB_TYPE_ZOMATO_MONEY
                    // The page type is sent only while the money tab is the selected tab.
                    if (activity.isTabSelected(tabEnum)) {
                        activity.viewModel.fetchTabTagData(postBackParams = activity.pageType?.pageType)
                    } else {
                        activity.viewModel.fetchTabTagData()
                    }
                }
                2 -> {
                    val e = (value as Event)
                    if (activity.viewModel != null) {
                        activity.viewModel?.let {
                            it.cartRepository.temporarilyFetchCart(
                                LocationCacheManager.cityId
                            )
                        }
                    }
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }

    }

    // Slides the pip container in from the left while fading it in
    class PipTransitionRunnable(
        private val activity: HomeActivity,
        private val containerView: View,
        private val onTransitionEnd: (() -> Unit)?,
        private val shouldResumeVideo: Boolean
    ) : Runnable {
        override fun run() {
            // Cleared before the animation starts so the pip counts as shown for the whole
            // slide-in.
            activity.isPipDismissed = false
            containerView.alpha = 0f
            containerView.visibility = View.VISIBLE
            // Before layout the measured width is 0, so the layout-param width is used instead. If
            // neither is positive (for example MATCH_PARENT or WRAP_CONTENT), the slide starts at
            // x = 0. With a width of 300 px, x runs from -300 to the dimension offset.
            val width = containerView.width.takeIf { it > 0 }
                ?: containerView.layoutParams.width.takeIf { it > 0 }
            val slideAnimator = ValueAnimator.ofInt(
                -(width ?: 0),
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            )
            val fadeAnimator = ObjectAnimator.ofFloat(containerView, "alpha", 0f, 1f)
            // Both animations last 500 ms, so the end listener on the fade also marks the end of
            // the slide.
            slideAnimator.duration = 500L
            fadeAnimator.duration = 500L
            slideAnimator.addUpdateListener { animation ->
                val root = containerView
                root.x = (animation.animatedValue as Int).toFloat()
                root.requestLayout()
            }
            fadeAnimator.addUpdateListener { animation ->
                val root = containerView
                root.alpha = animation.animatedValue as Float
                root.requestLayout()
            }
            fadeAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // A supplied callback replaces the video resume. Playback resumes only when
                    // resuming was requested, pip video data exists and the player reports state
                    // 3.
                    val callback = onTransitionEnd
                    if (callback != null) {
                        callback.invoke()
                    } else if (shouldResumeVideo && activity.pipVideoData != null) {
                        val playerViewModel = FullScreenVideoHolder.videoPlayerVM
                        if (playerViewModel != null && playerViewModel.player?.playbackState == 3) {
                            playerViewModel.play()
                        }
                    }
                }
            })
            slideAnimator.start()
            fadeAnimator.start()
        }
    }

    // Slides the bottom bar down out of view, then hides its container
    class HideBottomBarRunnable(
        private val bottomBar: ConstraintLayout,
        private val activity: HomeActivity
    ) : Runnable {
        override fun run() {
            bottomBar.animate()
                .setInterpolator(FastOutSlowInInterpolator())
                .setDuration(150L)
                .translationY(bottomBar.height.toFloat())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        // The container is hidden only on a normal end; a cancelled animation
                        // leaves it visible.
                        activity.binding.bottomNavigationBarContainer.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
        }
    }

    /**
     * Supplies the lazy handler. It is bound to the main looper, so posted runnables run on the UI
     * thread.
     */
    object HandlerFactory : () -> Handler {
        override fun invoke(): Handler = Handler(Looper.getMainLooper())
    }

    object GoldFabTourFactory : () -> HomeGoldFabTour {
        override fun invoke(): HomeGoldFabTour = HomeGoldFabTour()
    }
}

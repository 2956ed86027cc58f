/*
 * Hosts a plan page: a collapsing app bar with header images and option views above a recycler of
 * snippets, driven by a view model. onAttach captures the host callbacks. onViewInflated then
 * reads the init model from the arguments, binds the views and sizes the header. It wires the
 * click areas, builds the adapter and decorations, creates the view model, observes its six
 * LiveData streams through helper observers that each receive this fragment, and starts the first
 * load. Location selections and gold unlock events reload the page while the view exists. A
 * handler timer starts the pill animation, and the lifecycle callbacks pause and resume it.
 */
package com.application.zomato.pro.planPage.v1.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.evrilor.pill.EvriLorPillViewHolder
import app.client.core.pro.common.overlay.OverlayUtils
import app.proplan.model.RalteVioViewModel
import app.pro.planpage.callbacks.BgColorProvider
import app.pro.planpage.callbacks.PlanPageActionHandler
import app.pro.planpage.callbacks.PlanPageOffsetListener
import app.pro.planpage.callbacks.ProPlanItemProvider
import app.pro.planpage.callbacks.RalteVioActionObserver
import app.pro.planpage.callbacks.RalteVioBottomSheetObserver
import app.pro.planpage.callbacks.RalteVioGoldObserver
import app.pro.planpage.callbacks.RalteVioInitObserver
import app.pro.planpage.callbacks.RalteVioRefreshObserver
import app.pro.planpage.callbacks.RalteVioStateObserver
import app.pro.planpage.callbacks.RalteVioViewModelFactory
import app.pro.planpage.callbacks.SpacingProvider
import app.actions.api.GoldEventType
import app.quaretix.GoldPlanCallback
import app.location.LocationCacheManager
import app.location.LocationSelectionListener
import f.a.a.a.callbacks.ContextLauncher
import app.home.bookmark.SnippetRendererFactory
import app.events.Event
import app.events.EventBus
import app.resources3.ResourceUtils
import com.zomato.ui.android.listeners.OrderItemListener
import feature.shared.ui.android.fragments.StatusBarHost
import base.ui.kit.atomic.scroll.ScrollAnimationPauser
import app.ui.rv.ScrollHelper
import app.ui.rv.SpacingDecoration
import app.recycler.decor.RectColorDecoration
import com.zomato.ui.lib.organisms.snippets.video.cache.DefaultCacheManager
import com.zomato.ui.lib.organisms.snippets.video.player.VideoPlayerSelector
import com.application.zomato.R
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.domain.RalteVioViewModelImpl
import com.application.zomato.pro.planPage.v1.data.ProHomePageData
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.home.HomeSpacingConfigV2 as HomeSpacingConfigurationProvider
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.TabFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.NestedContainer
import kotlin.jvm.internal.Ref
import unnamed.ProPlanClickListener

/**
 * The view fields stay null until onViewInflated binds them, and every use goes through a safe
 * call, so methods reached before binding (or after an early return) do nothing to the views.
 */
class RalteVioFragment : TabFragment(), OrderItemListener, GoldPlanCallback {

    var adapter: UniversalAdapter? = null
    var appBarLayout: AppBarLayout? = null
    var headerView: View? = null
    var optionOneLayout: LinearLayout? = null
    var optionTwoLayout: LinearLayout? = null
    var primaryButton: ZButton? = null
    var titleText: ZTextView? = null
    var topImage: ImageView? = null
    var leftImage: ImageView? = null
    var rightImage: ImageView? = null
    var bottomLayout: LinearLayout? = null
    var leftSpacer: View? = null
    var rightSpacer: View? = null
    var recyclerContainer: NestedContainer? = null
    var spacer: View? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var footer: View? = null
    var ctaButton: ZButton? = null

    var initModel: ProHomePageInitModel? = null
    var viewModel: RalteVioViewModel? = null
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the fragment; scheduleAnimation and onPause share it.
     */
    val handler = Handler()
    var offsetListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * When null, scheduleAnimation falls back to 3000 ms.
     */
    var delayMillis: Long? = null
    var listener: RalteVioCallbacks? = null
    /**
     * Every use is a safe call, so starting, pausing or resuming the animation does nothing while
     * this is unset.
     */
    var animationController: EvriLorPillViewHolder? = null
    /**
     * Set to true only inside the delayed runnable; onPause and onResume touch the timer only when
     * this is exactly false, so a null value leaves the timer alone.
     */
    var timerExpired: Boolean? = null

    override fun getLayoutResourceId(): Int = R.layout.fragment_pro_plan_page

    /**
     * Only a selected location triggers a reload; a plain result goes to the interface default and
     * a cleared cache is ignored.
     */
    val locationListener = object : LocationSelectionListener {

        override fun onLocationResult(zomatoLocation: ZomatoLocation) {
            super.onLocationResult(zomatoLocation)
        }

        override fun onLocationSelected(zomatoLocation: ZomatoLocation) {
            // Uses loadPage's default argument, unlike the first load in onViewInflated, which
            // passes false.
            viewModel?.loadPage()
        }

        override fun onCacheCleared() {
        }
    }

    // Resizes the app bar to the top image, the perks layout (plus its gap while visible) and the header.
    fun fixAppBarLayoutHeight(): () -> Unit = {
        topImage?.let { image ->
            val max = image.height
            // The lambda returned by fixAppBarLayoutHeight does nothing unless the top image, the
            // perks layout and the header are all bound, and it reads heights, so it is only
            // meaningful after layout.
            val gap = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
            bottomLayout?.let { perksLayout ->
                val one = perksLayout.height
                headerView?.let { header ->
                    val two = header.height
                    val layout = bottomLayout
                    // The gap counts only while the perks layout is visible. For example, a 300 px
                    // image, 24 px gap, 80 px perks layout and 56 px header give 460 px; with the
                    // perks hidden the total is 436 px.
                    val three = if (layout == null || layout.visibility != View.VISIBLE) 0 else gap
                    val total = max + three + one + two
                    ViewUtils.setLayoutHeight(appBarLayout, total)
                }
            }
        }
    }

    // Positions the header images and attaches the listener that moves them while the app bar collapses.
    fun layoutHeaderImages(aspectRatio: Float?): Unit {

        // A null aspect ratio makes the top image 30% of the screen height (600 px on a 2000 px
        // screen); otherwise the height is width / ratio, so 1080 px at ratio 2.0 gives 540 px.
        val screenWidth = ViewUtils.getScreenWidth()
        val screenHeight = ViewUtils.getScreenHeight()
        val leftImageWidth = ResourceUtils.getDimensionPixelSize(R.dimen.size_48)
        val leftImageHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_44)
        val rightImageWidth = ResourceUtils.getDimensionPixelSize(R.dimen.size_177)
        val imageGap = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val topImageHeight =
            (if (aspectRatio == null)
                screenHeight * 0.3f
            else screenWidth / aspectRatio).toInt()
        // The subtraction and halving are integer math before conversion, so an odd remainder is
        // dropped: 1080 - 145 gives 467, not 467.5.
        val leftImageX = ((screenWidth - leftImageWidth) / 2).toFloat()
        val leftImageY = screenHeight * 0.1f
        val rightImageX = ((screenWidth - rightImageWidth) / 2).toFloat()
        val leftImageBottom = leftImageHeight + leftImageY
        val gapY = imageGap.toFloat()
        // The right image sits one base gap below the left image's bottom edge, so both stack
        // vertically from 10% of the screen height.
        val rightImageY = leftImageBottom + gapY

        ViewUtils.setLayoutHeight(topImage, topImageHeight)
        leftImage?.setX(leftImageX)
        leftImage?.setY(leftImageY)
        rightImage?.setX(rightImageX)
        rightImage?.setY(rightImageY)

        val collapsedGap = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
        val collapsedOffset = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
        val collapsedHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_54)
        val rightImageHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_36)
        val collapsedLeftWidth = leftImageWidth * 0.5f
        // Centers a row made of half the left image width, 60% of the right image width and the
        // gap; the collapsed X values below are measured from this start.
        val collapsedStartX = (screenWidth - (rightImageWidth * 0.6f + collapsedLeftWidth + collapsedGap)) / 2f
        // Integer division again, so an odd difference rounds toward zero.
        val leftCollapsedYOffset = (collapsedHeight - (leftImageHeight - collapsedOffset)) / 2
        val leftCollapsedX = collapsedStartX - leftImageWidth / 2
        val rightCollapsedStartX = collapsedLeftWidth / 2f + collapsedStartX
        val rightCollapsedYOffset = (collapsedHeight - (rightImageHeight - collapsedOffset)) / 2
        val rightCollapsedX = rightCollapsedStartX + rightImageWidth / 8
        // Mutable boxes passed into the listener so it can carry the offset and a state value
        // between callbacks; each call to this method starts them fresh at 0 and -1.
        val offsetRef = Ref.IntRef()
        offsetRef.element = 0
        val stateRef = Ref.IntRef()
        stateRef.element = -1
        val imagesBottom = gapY + (leftImageBottom + rightImageHeight)
        // Reset to zero -- needed when we resend the list
        appBarLayout?.removeOnOffsetChangedListener(offsetListener)
        // The listener gets the expanded and collapsed coordinates of both images plus the
        // collapsed bar height and images' bottom; the start Y of each image is passed twice.
        val listener = PlanPageOffsetListener(
            this,
            offsetRef,
            collapsedHeight,
            stateRef,
            imagesBottom,
            leftImageX,
            leftCollapsedX,
            collapsedStartX,
            leftImageY,
            leftImageY,
            leftCollapsedYOffset,
            rightImageX,
            rightCollapsedX,
            rightCollapsedStartX,
            rightImageY,
            rightImageY,
            rightCollapsedYOffset
        )
        offsetListener = listener
        appBarLayout?.addOnOffsetChangedListener(listener)
    }

    /**
     * Each call posts one more runnable; when it runs it marks the timer expired and starts the
     * animation, so it fires at most once per post.
     */
    fun scheduleAnimation() {
        handler.postDelayed({
            timerExpired = true
            animationController?.startAnimation()
        }, delayMillis ?: 3000L)
    }

    override fun onViewInflated(root: View, savedInstanceState: Bundle?) {
        // The key must match the one newInstance writes; a missing or non-matching value makes the
        // fragment skip all setup below, leaving views, adapter and view model null.
        initModel = arguments?.getSerializable("init_model") as? ProHomePageInitModel
        if (initModel == null) return
        appBarLayout = root.findViewById<AppBarLayout>(R.id.app_one_bar_layout)
        headerView = root.findViewById<View>(R.id.header_layout)
        optionOneLayout = root.findViewById<LinearLayout>(R.id.option_one_layout)
        optionTwoLayout = root.findViewById<LinearLayout>(R.id.option_two_layout)
        primaryButton = root.findViewById<ZButton>(R.id.primary_cta_button)
        titleText = root.findViewById<ZTextView>(R.id.title_text)
        topImage = root.findViewById<ImageView>(R.id.top_pro_image)
        leftImage = root.findViewById<ImageView>(R.id.top_left_image)
        rightImage = root.findViewById<ImageView>(R.id.top_right_image)
        bottomLayout = root.findViewById<LinearLayout>(R.id.pro_text_perks_layout)
        leftSpacer = root.findViewById<View>(R.id.top_left_space)
        rightSpacer = root.findViewById<View>(R.id.top_right_space)
        recyclerContainer = root.findViewById<NestedContainer>(R.id.recycler_container)
        // The scrolling callback is also set again in the recycler setup below.
        recyclerContainer?.provideScrollingCallback = true
        spacer = root.findViewById<View>(R.id.bottom_spacer)
        overlay = root.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay_plan)
        footer = root.findViewById<View>(R.id.bottom_button_area)
        ctaButton = root.findViewById<ZButton>(R.id.bottom_cta_button)
        overlay?.setItem(OverlayUtils.createOverlayData())

        if (initModel?.useSmallDesign == true) {

            // Clearing the state list animator removes the app bar's elevation animation in the
            // compact layout.
            appBarLayout?.stateListAnimator = null

            val screenHeight = ViewUtils.getScreenHeight()
            // The compact top image is a fifth of the screen width, e.g. 216 px on a 1080 px
            // screen; the images are placed with margins here instead of the absolute X/Y and
            // offset listener used in the other branch.
            val topImageHeight = ViewUtils.getScreenWidth() / 5
            val leftImageHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_44)
            val imageTop = (screenHeight * 0.1f).toInt()
            val gap = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

            ViewUtils.setLayoutHeight(topImage, topImageHeight)
            leftImage?.setMargins(top = imageTop)
            // The right image's top margin is the left image's margin plus its height and the base
            // gap, keeping the same vertical stacking as layoutHeaderImages.
            rightImage?.setMargins(top = imageTop + leftImageHeight + gap)

            // Setting margin of the copy text below the images:
            val mH0 = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            val mH1 = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            bottomLayout?.setMargins(mH0, mH1, mH0)
        } else {
            layoutHeaderImages(null)
        }

        // Each of the four click targets gets the same listener type with a distinct index from 0
        // to 3 and this fragment.
        optionOneLayout?.setOnClickListener(
            ProPlanClickListener(
                0,
                this
            )
        )
        optionTwoLayout?.setOnClickListener(
            ProPlanClickListener(
                1,
                this
            )
        )
        primaryButton?.setOnClickListener(
            ProPlanClickListener(
                2,
                this
            )
        )
        ctaButton?.setOnClickListener(
            ProPlanClickListener(
                3,
                this
            )
        )
        // The adapter is built only while the fragment is attached to a live activity; otherwise
        // it stays null and the recycler below gets no adapter and no adapter-based spacing.
        if (isAdded) {
            activity?.let { act ->
                if (!act.isFinishing && !act.isDestroyed) {
                    val interactionProvider =
                        SnippetInteractionProvider(
                            act,
                            KEY_INTERACTION_SOURCE_PRO_PLAN_PAGE
                        )
                    val snippets = SnippetRendererFactory.buildSnippets(interactionProvider)
                    adapter = UniversalAdapter(snippets)
                    adapter?.setLoadMoreHandler(PlanPageActionHandler(this))
                    // Starting in the FINISHED state means no load-more request is shown when the
                    // list first appears.
                    adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                }
            }
        }
        recyclerContainer?.let {
            it.provideScrollingCallback = true
            it.addOnScrollListener(ScrollAnimationPauser(it))
            val layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    it.context,
                    spanLayoutConfigProvider = ProPlanItemProvider(this)
                )
            // Lets the grid layout manager recycle its child views when the recycler is detached
            // from the window.
            layoutManager.recycleChildrenOnDetach = true
            it.layoutManager = layoutManager
            // Decorations are added in order: adapter-based spacing (only with an adapter), then
            // the background colour rectangles, then a second spacing decoration driven by this
            // fragment.
            adapter?.let { adapter ->
                it.adapter = adapter
                val spacing =
                    HomeSpacingConfigurationProvider(adapter = adapter)
                val proSpacing = ProPlanSpacingConfigurationProvider(spacing, adapter)
                val spacingDecoration = SpacingDecoration(proSpacing)
                it.addItemDecoration(spacingDecoration)
            }
            it.addItemDecoration(
                RectColorDecoration(
                    BgColorProvider(it, this)
                )
            )
            it.addItemDecoration(SpacingDecoration(SpacingProvider(this)))
            it.setCacheManager(DefaultCacheManager)
            it.setPlayerSelector(VideoPlayerSelector.DEFAULT)
        }
        initModel?.let {
            // Scoped to this fragment, so the same view model instance is returned across view
            // recreation and configuration changes while the fragment lives; the factory receives
            // the fragment and the init model.
            viewModel = ViewModelProvider(
                this, RalteVioViewModelFactory(
                    this, it
                )
            ).get(RalteVioViewModelImpl::class.java)
        }
        // All six observers are tied to the view lifecycle, so they are dropped in onDestroyView
        // and registered afresh on the next inflation without duplicates.
        viewModel?.let {
            it.pageModel.observe(
                viewLifecycleOwner,
                RalteVioStateObserver(this)
            )
            it.actionLiveData.observe(
                viewLifecycleOwner,
                RalteVioActionObserver(this)
            )
            it.refreshLiveData.observe(
                viewLifecycleOwner,
                RalteVioRefreshObserver(this)
            )
            it.homePageInitLiveData.observe(
                viewLifecycleOwner,
                RalteVioInitObserver(this)
            )
            it.goldPlanLiveData.observe(
                viewLifecycleOwner,
                RalteVioGoldObserver(this)
            )
            it.bottomSheetLiveData.observe(
                viewLifecycleOwner,
                RalteVioBottomSheetObserver(this)
            )
        }
        // The interface's setter here is the view model's loadPage: the first load of the page.
        viewModel?.loadPage(false)
        // Both registrations are undone in onDestroyView, so they are active only while the view
        // exists.
        LocationCacheManager.getInstance().addLocationObserver(locationListener)
        EventBus.addListener(GoldEventType.goldUnlockStatusChangeEvent, eventObserver)
    }

    override fun setupStatusBar() {
        super.setupStatusBar()
        // If no StatusBarHost is found, nothing beyond the base setup is applied.
        val callback = getFromParent(StatusBarHost::class.java)
        callback?.applyStatusBarConfig(StatusBarConfig.DEFAULT_CONFIG)
    }

    /**
     * The host context must implement this for listener to be set; onAttach leaves listener null
     * otherwise.
     */
    interface RalteVioCallbacks: ContextLauncher {
        fun onCloseRequested()
        fun getPageData(): ProHomePageData?
        fun onInitModelReceived(initModel: ProHomePageInitModel)
    }

    /**
     * Any gold unlock status change reloads the page using loadPage's default argument.
     */
    val eventObserver = Observer<Event> {
        viewModel?.loadPage()
    }

    override fun onGoldMessage(title: String?) {
    }

    override fun goToTopLevel(): Boolean {
        // Always reports the request as handled, whatever the helper does with the recycler and
        // adapter.
        ScrollHelper.handleGoToTopLevel(recyclerContainer, adapter)
        return true
    }

    /**
     * Forwards to the parent fragment if one exists, else to the context, only when that object
     * implements GoldPlanCallback; a parent that does not implement it stops the call, the context
     * is not tried, and the position is always sent as 0.
     */
    override fun onGoldPlanUpdated(position: Int, result: GoldPlanResult?) {
        ((parentFragment ?: context) as? GoldPlanCallback)?.onGoldPlanUpdated(0, result)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocationCacheManager.getInstance().removeLocationObserver(locationListener)
        EventBus.removeListener(GoldEventType.goldUnlockStatusChangeEvent, eventObserver)
    }

    /**
     * The pending start is cancelled only while timerExpired is false;
     * removeCallbacksAndMessages(null) clears every runnable on this handler.
     */
    override fun onPause() {
        super.onPause()
        animationController?.animatorSet?.pause()
        if (timerExpired == false) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * A cancelled timer starts again with the full delay rather than the time left.
     */
    override fun onResume() {
        super.onResume()
        animationController?.animatorSet?.resume()
        if (timerExpired == false) {
            scheduleAnimation()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement RalteVioCallbacks leaves listener null.
        listener = context as? RalteVioCallbacks
    }

    companion object {
        /**
         * Passed to SnippetInteractionProvider when the adapter's snippets are built.
         */
        private const val KEY_INTERACTION_SOURCE_PRO_PLAN_PAGE = "key_interaction_source_pro_plan_page"

        /** A plan page opened with [initModel] (read back from the "init_model" argument). */
        @JvmStatic
        fun newInstance(initModel: ProHomePageInitModel): RalteVioFragment = RalteVioFragment().apply {
            // Stored as a Serializable under the key onViewInflated reads back.
            arguments = android.os.Bundle().apply { putSerializable("init_model", initModel) }
        }
    }
}

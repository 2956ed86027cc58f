/*
 * Runs a page that puts a top child fragment in base_fragment_container and a bottom sheet child
 * fragment in bottom_sheet_fragment_container, under a toolbar, a timeline list and an orders
 * list, all driven by one view model built in onViewCreated. Data moves one way: the view model's
 * LiveData, events and an adapter event flow feed observer objects registered against
 * viewLifecycleOwner. The fragment answers them by animating the header, the sheet's peek height,
 * overlays and the timeline. It hands the view model out through get, and turns activity results,
 * local broadcasts, bus events and install-state updates into refetches or tracking calls. Timers,
 * listeners, posted runnables and the coroutine scope are released in onDestroy.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.rv.SpacingDecoration as SpacingItemDecoration
import app.tracking.analytics.AnalyticsTracker
import app.ui.mqtt.MqttClientHolder as MqttClientProvider
import app.ui.util2.StatusBarUtils
import app.events.EventBus as AppEventBus
import app.events.Event as BusEvent
import app.resources3.BasePreferencesManager
import app.resources3.ResourceUtils
import app.payments.upi.common.EventObserver
import app.order.lib.core.common.interfaces.BackPressHandler
import app.order.lib.core.common.interfaces.InstanceProvider
import app.crystal.tracking2.CrystalTracker as RiderLocationProvider
import app.crystal.snippets.support.PipUtils as CrystalPipHelper
import app.crystal.snippets.support.SnippetListFactory as CrystalRendererFactory
import app.crystal.snippets.support.CrystalSnippetInteractionProvider
import app.crystal.snippets.mapping.CrystalSnippetMapper as CrystalDataMapper
import app.crystal.tracking.CrystalTrackingRepositoryImpl as GiftCardDeepLinkDataConverter
import app.order.repository.CrystalRepositoryImpl as CrystalFetcher
import app.order.lib.core.crystal.view.ActionItemClickObserver
import app.order.lib.core.crystal.view.BottomSheetDataObserver
import app.order.lib.core.crystal.view.CentreLottieAnimatorListener
import app.ordering.lib.core.crystal.ui.CrystalScreenCallbacks as CrystalActivityInteraction
import app.order.lib.core.crystal.view.CrystalBottomSheetCallback
import com.library.zomato.ordering.crystalrevolutionNew.viewmodel.CrashLoggingExceptionHandler as CrystalCoroutineExceptionHandler
import app.crystal.ui.InsetsListener as CrystalWindowInsetsListener
import app.order.lib.core.crystal.view.HeaderDataObserver
import app.crystal.ui.ActiveOrderRenderer
import app.order.lib.core.crystal.view.MapDataObserver
import app.order.lib.core.crystal.view.OrderItemsObserver
import app.order.lib.core.crystal.view.OrderSwitcherOutlineProvider
import app.order.lib.core.crystal.view.OverlayFadeListener
import app.order.lib.core.crystal.view.RiderDataObserver
import app.order.lib.core.crystal.view.SnackbarDataObserver
import app.order.lib.core.crystal.view.SwitcherDataObserver
import app.order.lib.core.crystal.view.TimelineDataObserver
import app.crystal.ui.TimelineDelaySnippetObserver
import app.order.lib.core.crystal.view.TimelineSpanConfigProvider
import app.order.lib.core.crystal.view.ToolbarDataObserver
import app.order.lib.core.crystal.view.TopSectionObserver
import app.crystal.ui.TopTrackerObserver
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import app.order.lib.core.crystal.view.shimmer.CrystalShimmerView
import app.crystal.page.view.CrystalPageView as CrystalBottomSheetVM
import app.order.lib.core.crystal.viewmodel.CrystalFragmentV2VM
import app.crystal.page.view.CrystalMapView2 as CrystalTopVM
import app.order.lib.core.session.OrderSessionManager
import app.order.lib.core.utils.OrderTrackingUtils
import app.order.lib.core.utils.RefreshCrystalEvent
import app.order.lib.core.utils.RefreshOrderEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.HeaderData
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseV2
import com.library.zomato.ordering.crystalrevolutionNew.snippets.type1.CrystalSnippetV2Type1
import com.library.zomato.ordering.crystalrevolutionNew.util.CrystalSnippetInteractionProviderV2Impl
import com.library.zomato.ordering.crystalrevolutionNew.util.CrystalSpacingConfigurationProviderV2
import com.library.zomato.ordering.crystalrevolutionNew.viewmodel.CrystalFragmentV2VMImpl
import com.library.zomato.ordering.data.OrderSuccessData
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.molecules.ShimmerView
import com.zomato.ui.lib.utils.CurrentStatusBar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.CrystalClickListener
import app.ui.rating.ScratchCardIntroView
import app.crystal.viewmodel.CrystalFragmentContract
import shared.order.lib.core.crystal.feedback.FeedbackService
import unnamed.CrystalDataObserver
import unnamed.CrystalListObserver
import unnamed.CrystalLiveDataObserver
import unnamed.CrystalStateObserver

/**
 * Acts as its own CoroutineScope on the main dispatcher, so work launched here runs on the UI
 * thread and stops when onDestroy cancels coroutineContext. The host activity must implement
 * CrystalActivityInteraction, or onAttach throws.
 */
class CrystalFragmentV2 :
    BaseFragment(),
    InstanceProvider,
    InstallStateUpdatedListener,
    BackPressHandler,
    CoroutineScope,
    CrystalBottomSheetFragmentV2.CrystalBottomSheetHost,
    CrystalFragmentV2VMImpl.Interaction {

    /**
     * Stopped, released and cleared in onPause, so a player set here lives at most until the next
     * pause.
     */
    var mediaPlayer: MediaPlayer? = null
    var sourceTag: String? = null
    var viewModel: CrystalFragmentV2VM? = null
    /**
     * Holds the Play in-app update manager. This fragment unregisters itself as its install
     * listener in onStop, and again in onStateUpdate once a download finishes.
     */
    var sessionManager: AppUpdateManager? = null
    var activityInteraction: CrystalActivityInteraction? = null
    var ordersAdapter: UniversalAdapter? = null
    var timelineAdapter: UniversalAdapter? = null
    /**
     * Read again from bottom_sheet_fragment_container in onViewCreated and in each
     * setBottomSheetState call. It is null before the view exists, which makes getBottomSheetState
     * and getPeekHeight return null.
     */
    var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    /**
     * Set in onViewCreated; until then handleActionClick does nothing.
     */
    var snippetInteractionProvider: CrystalSnippetInteractionProvider? = null
    /** Page actions and feedback polling that the overlay and toolbar clicks (CrystalClickListener) reach. */
    @JvmField var contract: CrystalFragmentContract? = null
    @JvmField var feedbackService: FeedbackService? = null
    /**
     * True from the start to the end of a peek-height animation. While it is set,
     * setBottomSheetState ignores new requests, so a second animation on peekHeight is not started
     * over a running one.
     */
    var animating: Boolean = false

    /**
     * Ignores the broadcast intent and refetches without showing an error. It is registered in
     * onActivityCreated for action_refresh_crystal and unregistered in onDestroy.
     */
    val refreshReceiver: RefreshReceiver =
        RefreshReceiver { refreshData(false) }
    /**
     * Screen height minus the action bar height, computed once in onViewCreated and passed as the
     * peek height for every sheet state event.
     */
    var availableHeight: Int = 0
    var alphaAnimator: ObjectAnimator? = null
    /**
     * Bound to the looper of the thread that creates the fragment. Delayed header animations and
     * post-transition height updates are posted here, and onDestroy drops every pending one.
     */
    val mainHandler = Handler()
    val delayHandler = Handler()
    val spacingSmall: Float = 10f
    val spacingMedium: Float = 14f
    val spacingLarge: Float = 16f
    val shortDelay: Long = 200
    val longDelay: Long = 400
    val fadeDuration: Long = 100

    /**
     * A single shared instance, so the removeObserver call in onViewCreated detaches exactly the
     * observer that was added before it.
     */
    val responseObserver: Observer<CrystalResponseV2> =
        CrystalResponseObserver.instance
    /**
     * Carries across a stop/start pair whether a header update is owed; it is set in onStop and
     * consumed in onStart.
     */
    var pendingRefresh: Boolean = false
    var isFirstLoad: Boolean = true

    /**
     * Shared by the RefreshCrystalEvent and RefreshOrderEvent listeners, so onDestroy can remove
     * both through the same reference.
     */
    val eventObserver = Observer<BusEvent> { viewModel?.refreshOnEvent() }

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope. The cancel in
     * onDestroy ends every coroutine launched from this fragment.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * An expanded order switcher takes the back press first and is collapsed. Otherwise the press
     * goes to the bottom sheet child if it implements BackPressHandler, and false lets the
     * activity handle it.
     */
    override fun handleBackPress(): Boolean {
        if (viewModel?.isOrderSwitcherExpanded() == true) {
            viewModel?.toggleOrderSwitcher()
            return true
        }
        val fragment = childFragmentManager.findFragmentByTag("CrystalBottomSheetFragment")
        val bottomSheetHost = fragment as? BackPressHandler
        return bottomSheetHost?.handleBackPress() ?: false
    }

    /**
     * Requests for either view type return the same view model, so callers asking for the top or
     * the bottom type share one instance. Because the check is isAssignableFrom, a request for any
     * supertype of those classes also gets the view model; every other class goes to super.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>): T? {
        return if (clazz.isAssignableFrom(CrystalBottomSheetVM::class.java)) {
            viewModel as? T
        } else if (clazz.isAssignableFrom(CrystalTopVM::class.java)) {
            viewModel as? T
        } else {
            super.get(clazz)
        }
    }

    /**
     * Returns an empty list rather than null while no view model exists.
     */
    override fun getSnippetItems(data: CrystalSnippetItemsData?): List<UniversalRvData> {
        return viewModel?.getSnippetItems(data) ?: emptyList()
    }

    /**
     * Returns the enabled flag from the package manager. A blank or null name, a missing activity,
     * or a lookup that throws (such as for a package that is not installed) all give false.
     */
    override fun isPackageEnabled(packageName: String?): Boolean {
        if (packageName == null || packageName.isBlank()) {
            return false
        }
        var enabled = false
        try {
            val applicationInfo = activity?.applicationContext?.packageManager?.getApplicationInfo(packageName, 0)
            if (applicationInfo != null) {
                enabled = applicationInfo.enabled
            }
        } catch (e: Exception) {
        }
        return enabled
    }

    /**
     * Drops null actions, and any action that arrives while the fragment is not added or its
     * activity is finishing or destroyed.
     */
    fun handleActionClick(actionItemData: ActionItemData?) {
        val currentActivity = activity
        if (isAdded && currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed &&
            actionItemData != null
        ) {
            snippetInteractionProvider?.performAction(actionItemData)
        }
    }

    /**
     * Reuses the view with id lottieAnimationView under the root layout, or else creates one and
     * pins it to all four edges of the root. Later calls then find the created view by id. Returns
     * null only when the view is missing and there is no context.
     */
    override fun getLottieAnimationView(): ZLottieAnimationView? {
        var animationView: ZLottieAnimationView? = null
        val newView = requireView().findViewById<ConstraintLayout>(R.id.rootConstraintLayout)
            .findViewById<View>(R.id.lottieAnimationView) as? ZLottieAnimationView
        if (newView != null) {
            animationView = newView
        } else {
            val context = context
            if (context != null) {
                animationView = ZLottieAnimationView(context)
                animationView.id = R.id.lottieAnimationView
                animationView.scaleType = ImageView.ScaleType.CENTER_CROP
                // The raised elevation draws the animation above the root's other children.
                animationView.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_extra)
                // Cloning before addView and applying after it keeps the constraints of the
                // existing children and adds the new view's. The side numbers are ConstraintSet's
                // START 6, TOP 3, END 7 and BOTTOM 4, each joined to the same side of the root
                // with zero margin.
                val constraintSet = ConstraintSet()
                constraintSet.clone(
                    requireView().findViewById<ConstraintLayout>(R.id.rootConstraintLayout)
                )
                constraintSet.connect(
                    animationView.id,
                    6,
                    requireView().findViewById<ConstraintLayout>(R.id.rootConstraintLayout).id,
                    6,
                    0
                )
                constraintSet.connect(
                    animationView.id,
                    3,
                    requireView().findViewById<ConstraintLayout>(R.id.rootConstraintLayout).id,
                    3,
                    0
                )
                constraintSet.connect(
                    animationView.id,
                    7,
                    requireView().findViewById<ConstraintLayout>(R.id.rootConstraintLayout).id,
                    7,
                    0
                )
                constraintSet.connect(
                    animationView.id,
                    4,
                    requireView().findViewById<ConstraintLayout>(R.id.rootConstraintLayout).id,
                    4,
                    0
                )
                requireView().findViewById<ConstraintLayout>(R.id.rootConstraintLayout)
                    .addView(animationView)
                constraintSet.applyTo(
                    requireView().findViewById<ConstraintLayout>(R.id.rootConstraintLayout)
                )
            }
        }
        return animationView
    }

    /**
     * Tracking runs before the toggle, so the label names what the tap does: an expanded switcher
     * logs closed_switcher and a collapsed one logs opened_switcher. The event is logged only when
     * switchOrderData exists, but the toggle always happens.
     */
    fun trackSwitcherClick(headerData: HeaderData) {
        headerData.switchOrderData?.let { AnalyticsTracker.instance.trackEvent(
            it, "tap",
            mapOf("var6" to if (viewModel?.isOrderSwitcherExpanded() == true) "closed_switcher" else "opened_switcher")
        ) }
        viewModel?.toggleOrderSwitcher()
    }

    /**
     * Reports to the view model how much space the page chrome takes above and below. In
     * picture-in-picture mode it uses the pip logo and bottom bar heights. Outside that mode, top
     * is toolbar plus timeline container height (for example 56 + 120 = 176) and bottom stays
     * null.
     */
    fun updateToolbarHeights() {
        var topHeight: Int?
        var bottomHeight: Int? = null
        if (BasePreferencesManager.getBoolean("current_pip_mode", false)) {
            // Fallback heights while the PIP views are not measured yet
            val pipTopLogo = view?.findViewById<ZImageView>(R.id.pip_top_z_logo)
            // Only a measured 0 picks the fallback of 40 (or 75 below). A view that is not found
            // gives null instead.
            topHeight = if (pipTopLogo?.measuredHeight == 0) 40 else pipTopLogo?.measuredHeight
            val pipBottomView = view?.findViewById<LinearLayout>(R.id.pip_bottom_view)
            bottomHeight = if (pipBottomView?.measuredHeight == 0) 75 else pipBottomView?.measuredHeight
            viewModel?.updateTopAndBottomHeights(topHeight, bottomHeight)
        } else {
            // A missing toolbar or timeline container counts as 0.
            val toolbarHeight = view?.findViewById<Toolbar>(R.id.toolbar)?.measuredHeight ?: 0
            val timelineHeight = view?.findViewById<ConstraintLayout>(R.id.timeline_container)?.measuredHeight ?: 0
            topHeight = toolbarHeight + timelineHeight
        }
        viewModel?.updateTopAndBottomHeights(topHeight, bottomHeight)
    }

    /**
     * Skipped entirely in picture-in-picture mode. The delayed form waits 100 ms on mainHandler,
     * which onDestroy clears, so a pending call does not run after the fragment is destroyed.
     */
    fun updateHeader(delayed: Boolean = false, headerData: HeaderData? = null) {
        if (!BasePreferencesManager.getBoolean("current_pip_mode", false)) {
            if (delayed) {
                mainHandler.postDelayed({ animateHeaderChange(headerData) }, 100L)
            } else {
                animateHeaderChange(headerData)
            }
        }
    }

    /**
     * Only builds the animator; the caller starts it. onViewCreated keeps one for the overlay fade
     * in alphaAnimator.
     */
    fun createAlphaAnimator(
        target: View,
        startAlpha: Float,
        endAlpha: Float,
        duration: Long,
        interpolator: TimeInterpolator
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(target, View.ALPHA, startAlpha, endAlpha).apply {
            this.duration = duration
            this.interpolator = interpolator
        }
    }

    /**
     * Requests that arrive during a peek-height animation are ignored. EXPANDED sets peek height
     * and state at once. COLLAPSED, when the sheet is already collapsed, animates peekHeight from
     * its current value to the new one over 700 ms (for example 400 to 1832) and notifies the view
     * model at the end. Every other case notifies it immediately.
     */
    fun setBottomSheetState(targetState: Int, peekHeight: Int) {
        if (animating) return
        val bottomSheetContainer = requireView().findViewById<FrameLayout>(R.id.bottom_sheet_fragment_container)
        bottomSheetBehavior = BottomSheetBehavior.from<ViewGroup>(bottomSheetContainer)
        bottomSheetBehavior?.apply {
            if (targetState == BottomSheetBehavior.STATE_EXPANDED) {
                setPeekHeight(peekHeight)
                setState(targetState)
            }
        }
        viewModel?.onPeekHeightChanged(peekHeight)
        // In the collapsed branch this still holds the old peek height, because only the expanded
        // branch changed it, so it becomes the animation's start value.
        val startPeekHeight = bottomSheetBehavior?.peekHeight ?: peekHeight
        val container = view?.findViewById<FrameLayout>(R.id.bottom_sheet_fragment_container)
        // The peek height is only animated while the sheet stays collapsed
        if (container != null &&
            targetState == BottomSheetBehavior.STATE_COLLAPSED &&
            bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED
        ) {
            val peekHeightAnimator = ValueAnimator.ofInt(startPeekHeight, peekHeight).apply {
                duration = 700L
                addUpdateListener { valueAnimator: ValueAnimator ->
                    bottomSheetBehavior?.peekHeight = valueAnimator.animatedValue as Int
                }
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        viewModel?.onPeekHeightAnimationEnd()
                        viewModel?.onBottomSheetStateUpdated()
                        animating = false
                    }

                    override fun onAnimationStart(animator: Animator) {
                        // The flag is set when the animator actually begins, and cleared in
                        // onAnimationEnd after the view model has been told.
                        animating = true
                    }

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationRepeat(animator: Animator) {}
                })
            }
            peekHeightAnimator.start()
            // Returning here means onBottomSheetStateUpdated fires only from onAnimationEnd on
            // this path.
            return
        }
        viewModel?.onBottomSheetStateUpdated()
    }

    override fun getBottomSheetState(): Int? = bottomSheetBehavior?.state

    /**
     * showError is passed to fetchCrystalData. The broadcast receiver and the activity-result
     * refetches use false; the first load in onViewCreated uses true.
     */
    fun refreshData(showError: Boolean) {
        viewModel?.fetchCrystalData(showError)
    }

    /**
     * Returns null when the fragment is detached or its activity is finishing or destroyed.
     * Otherwise each call adds a new shimmer with a generated id and alpha 0, constrained to fill
     * the area under the toolbar.
     */
    override fun getLoaderView(): CrystalShimmerView? {
        val currentActivity = activity
        if (!isAdded || currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) return null

        val rootLayout = requireView().findViewById<ConstraintLayout>(R.id.rootConstraintLayout)
        val shimmerView = CrystalShimmerView(rootLayout.context)
        val shimmerViewId = View.generateViewId()
        shimmerView.id = shimmerViewId
        val size = rootLayout.resources.getDimensionPixelOffset(R.dimen.dimen_0)
        shimmerView.layoutParams = ConstraintLayout.LayoutParams(size, size)
        shimmerView.alpha = 0f
        rootLayout.addView(shimmerView)

        val constraintSet = ConstraintSet()
        constraintSet.clone(rootLayout)
        // Target 0 is ConstraintSet.PARENT_ID, and 6, 7, 3 and 4 are START, END, TOP and BOTTOM.
        // Only the top edge hangs off the toolbar's bottom.
        constraintSet.connect(shimmerViewId, 6, 0, 6)
        constraintSet.connect(shimmerViewId, 7, 0, 7)
        constraintSet.connect(shimmerViewId, 3, R.id.toolbar, 4)
        constraintSet.connect(shimmerViewId, 4, 0, 4)
        constraintSet.applyTo(rootLayout)

        return shimmerView
    }

    /**
     * Starts a 300 ms ChangeBounds transition on the toolbar, so layout changes made in the same
     * frame animate instead of jumping. hasViewChanged is true for null data, or when either
     * subtitle differs from the text now shown.
     */
    fun animateHeaderChange(headerData: HeaderData?) {
        val hasViewChanged = headerData == null ||
            requireView().findViewById<ZTextView>(R.id.header_subtitle_2).text != headerData.subtitle2?.text ||
            requireView().findViewById<ZTextView>(R.id.header_subtitle_3).text != headerData.subtitle3?.text

        val transition = TransitionSet().apply {
            addTransition(ChangeBounds())
            duration = 300
            interpolator = DecelerateInterpolator()
            addListener(object : Transition.TransitionListener {
                // Heights are measured again 200 ms after the transition ends, once the toolbar
                // has settled, and only if the fragment and its activity are still alive.
                override fun onTransitionEnd(transition: Transition) {
                    mainHandler.postDelayed({
                        val currentActivity = activity
                        if (isAdded && currentActivity != null &&
                            !currentActivity.isFinishing && !currentActivity.isDestroyed
                        ) {
                            updateToolbarHeights()
                        }
                    }, 200L)
                }

                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}

                override fun onTransitionStart(transition: Transition) {}
            })
        }
        TransitionManager.beginDelayedTransition(requireView().findViewById<Toolbar>(R.id.toolbar), transition)

        // State 3 is BottomSheetBehavior.STATE_EXPANDED. The lower container animates as well only
        // when the header really changed, the sheet is expanded and the latest response has map
        // data.
        if (hasViewChanged &&
            bottomSheetBehavior?.state == 3 &&
            viewModel?.getCrystalResponseLD()?.value?.mapData != null
        ) {
            TransitionManager.beginDelayedTransition(requireView().findViewById<LinearLayout>(R.id.fragment_container_view), transition)
        }
    }

    /**
     * The snippet is shown only when one exists and the view model does not mark it hidden;
     * otherwise it is set to GONE. Each visible update replays a 300 ms fade from 0 to 1.
     */
    fun updateTimelineVisibility() {
        val isTimelineVisible = viewModel?.getTimelineDelaySnippetLD()?.value != null &&
            viewModel?.isTimelineDelaySnippetHidden() == false
        if (isTimelineVisible) {
            ObjectAnimator.ofFloat(requireView().findViewById<CrystalSnippetV2Type1>(R.id.timeline_delay_snippet_title), View.ALPHA, 0f, 1f).apply {
                duration = 300L
                interpolator = AccelerateInterpolator()
                start()
            }
            requireView().findViewById<CrystalSnippetV2Type1>(R.id.timeline_delay_snippet_title).visibility = View.VISIBLE
        } else {
            requireView().findViewById<CrystalSnippetV2Type1>(R.id.timeline_delay_snippet_title).visibility = View.GONE
        }
    }

    /**
     * Does nothing when the activity is missing, finishing or destroyed. Any style other than
     * LIGHT clears the light status bar.
     */
    fun setStatusBarStyle(statusBarStyle: CurrentStatusBar) {
        (activity?.takeUnless { it.isFinishing || it.isDestroyed })?.let {
            if (statusBarStyle == CurrentStatusBar.LIGHT) {
                StatusBarUtils.setLightStatusBar(it)
            } else {
                StatusBarUtils.clearLightStatusBar(it)
            }
        }
    }

    fun onPipStateChanged(state: CrystalActivityV2.PIPState) {
        viewModel?.setPipState(state)
    }

    /**
     * Registered here and unregistered in onDestroy.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        context?.let { LocalBroadcastManager.getInstance(it).registerReceiver(refreshReceiver, IntentFilter("action_refresh_crystal")) }
    }

    /**
     * Every added child fragment sees the result first; then the request code picks a refetch, a
     * tracking call or a reload. Only unmatched request codes reach super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment.isAdded) fragment.onActivityResult(requestCode, resultCode, data)
        }
        when (requestCode) {
            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    activity?.let { OrderSessionManager.getInstance().onRequestSuccess(it) }
                }
            }
            // Stores contact_id in the arguments for later reads. A refetch happens only when an
            // alert came back, after the bottom sheet child is asked to show it.
            301 -> {
                val contactId = data?.extras?.getString("contact_id")
                if (contactId != null) arguments?.putString("contact_id", contactId)
                val alertData = data?.getSerializableExtra("alert_data") as? AlertData
                if (alertData != null) {
                    val bottomSheetFragment = childFragmentManager.findFragmentByTag("CrystalBottomSheetFragment") as? CrystalBottomSheetFragmentV2
                    bottomSheetFragment?.showAlertDialog(alertData)
                    viewModel?.fetchCrystalData(false)
                }
            }
            4444 -> viewModel?.fetchCrystalData(false)
            // Result code 1 is logged as an in-app update failure, and other result codes are not
            // tracked. resId and tabId fall back to empty strings when there is no view model.
            17362 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> OrderTrackingUtils.trackInAppUpdateResult("RESULT_OK", viewModel?.getResId() ?: "", viewModel?.getTabId() ?: "")
                    Activity.RESULT_CANCELED -> OrderTrackingUtils.trackInAppUpdateResult("RESULT_CANCELED", viewModel?.getResId() ?: "", viewModel?.getTabId() ?: "")
                    1 -> OrderTrackingUtils.trackInAppUpdateResult("RESULT_IN_APP_UPDATE_FAILED", viewModel?.getResId() ?: "", viewModel?.getTabId() ?: "")
                }
            }
            102 -> viewModel?.reloadOrderDetails()
            103 -> refreshData(false)
            104 -> viewModel?.reloadPaymentDetails()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Fails at attach time, so activityInteraction is set for the whole span from onAttach to
     * onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context !is CrystalActivityInteraction) {
            throw RuntimeException("$context must implement CrystalActivityInteraction")
        }
        activityInteraction = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_crystal_v2, container, false)
    }

    /**
     * Releases what the fragment started: the view model's timers and subscriptions, both bus
     * listeners, the local receiver, every pending runnable on both handlers, and the scope that
     * collects adapter events. After the cancel, nothing launched on this scope will run.
     */
    override fun onDestroy() {
        viewModel?.stopTimers()
        viewModel?.unsubscribeFromUpdates()
        AppEventBus.removeListener(RefreshCrystalEvent, eventObserver)
        AppEventBus.removeListener(RefreshOrderEvent, eventObserver)
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(refreshReceiver) }
        mainHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
        coroutineContext.cancel()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        activityInteraction = null
    }

    /**
     * The player is stopped, released and set to null on each pause, so no reference to a released
     * player is kept.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Pairs with onStop. When a stop left pendingRefresh set, and on restart picture-in-picture is
     * possible but no longer saved, the header is updated once after 100 ms and the flag is
     * cleared.
     */
    override fun onStart() {
        super.onStart()
        val context = context ?: return
        if (CrystalPipHelper.canEnterPip(context) && !CrystalPipHelper.isPipModeSaved() && pendingRefresh) {
            updateHeader(true)
            pendingRefresh = false
        }
    }

    /**
     * pendingRefresh becomes true only when picture-in-picture is possible and saved at stop time;
     * otherwise it is reset. Install-state updates stop arriving after a stop.
     */
    override fun onStop() {
        super.onStop()
        context?.let { context ->
            pendingRefresh = CrystalPipHelper.canEnterPip(context) && CrystalPipHelper.isPipModeSaved()
        }
        sessionManager?.unregisterListener(this)
    }

    /**
     * Builds the view model, adapters and lists, registers the LiveData observers against
     * viewLifecycleOwner, sets up the sheet and child fragments, then starts the first fetch. The
     * view model must exist before the adapters and observers use it. The child fragments are
     * committed before the sheet is collapsed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults: tabId "0", and a source of "Crystal Screen" unless the zalvorix flag wins.
        val tabId = arguments?.getString("tabId") ?: "0"
        // newInstance stores an empty string when no params are given, and the safe cast turns
        // that back into null.
        val deeplinkParams = arguments?.getSerializable("deeplink_params") as? HashMap<String, String>
        // A true isSourceZalvorix overrides any source_tracking argument.
        val sourceTracking = if (arguments?.getBoolean("isSourceZalvorix") == true) {
            "zalvorix"
        } else {
            arguments?.getString("source_tracking") ?: "Crystal Screen"
        }
        context?.let {
            val dataConverter = GiftCardDeepLinkDataConverter(CrystalFetcher())
            val dataMapper = CrystalDataMapper()
            val mqttClient = MqttClientProvider.getClient(it)
            // The factory also takes blockerData from an order_success_data intent extra when one
            // is present. ViewModelProvider(this) scopes the view model to this fragment, so it
            // outlives view recreation.
            val viewModelFactory = CrystalFragmentV2VMImpl.Factory(
                tabId,
                dataConverter,
                dataMapper,
                mqttClient,
                sourceTracking,
                this,
                deeplinkParams,
                (activity?.intent?.extras?.getSerializable("order_success_data") as? OrderSuccessData)?.blockerData
            )
            viewModel = ViewModelProvider(this, viewModelFactory).get(CrystalFragmentV2VMImpl::class.java)
        }

        val interactionProvider = CrystalSnippetInteractionProviderV2Impl(
            activity,
            viewModel as CrystalFragmentV2VMImpl,
            "key_interaction_source_crystal"
        )
        snippetInteractionProvider = interactionProvider
        // The orders list gets the full renderer set plus ActiveOrderRenderer. The timeline list
        // uses the same factory with the CRYSTAL_TIMELINE_RV type.
        ordersAdapter = UniversalAdapter(
            CrystalRendererFactory.createFullSnippets(interactionProvider, viewLifecycleOwner, null, null)
                .apply { add(ActiveOrderRenderer(interactionProvider.viewModel)) }
        )
        timelineAdapter = UniversalAdapter(
            CrystalRendererFactory.createFullSnippets(interactionProvider, viewLifecycleOwner, null, RVType.CRYSTAL_TIMELINE_RV)
        )

        view.findViewById<Toolbar>(R.id.toolbar).findViewById<ShimmerView>(R.id.shimmer_view_toolbar).apply { visibility = View.GONE }

        view.findViewById<ZTouchInterceptRecyclerView>(R.id.orders_recycler_view)?.apply {
            layoutManager = LinearLayoutManager(this@CrystalFragmentV2.context)
        }
        view.findViewById<ZTouchInterceptRecyclerView>(R.id.orders_recycler_view)?.apply {
            adapter = ordersAdapter
        }

        // Puts base spacing on both sides of timeline items; the spacing provider is given the
        // adapter along with the two offsets.
        timelineAdapter?.let { adapter ->
            view.findViewById<ZTouchInterceptRecyclerView>(R.id.timeline_recycler_view)?.addItemDecoration(
                SpacingItemDecoration(
                    CrystalSpacingConfigurationProviderV2(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        adapter,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    )
                )
            )
        }

        view.findViewById<ZTouchInterceptRecyclerView>(R.id.timeline_recycler_view)?.apply {
            // Grid spans for each timeline item come from TimelineSpanConfigProvider, which is
            // given this fragment.
            layoutManager = SpanLayoutConfigGridLayoutManager(
                this@CrystalFragmentV2.context,
                spanLayoutConfigProvider = TimelineSpanConfigProvider(this@CrystalFragmentV2)
            )
        }
        view.findViewById<ZTouchInterceptRecyclerView>(R.id.timeline_recycler_view)?.apply {
            adapter = timelineAdapter
        }

        // The overlay and the back arrow share one listener class, told apart by the index 0 or 1.
        view.findViewById<View>(R.id.fragment_alpha_overlay).apply {
            setOnClickListener(CrystalClickListener(0, this@CrystalFragmentV2))
        }

        view.findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)?.apply {
            setOnClickListener(CrystalClickListener(1, this@CrystalFragmentV2))
        }

        // The action bar height defaults to ordersdk_toolbar_height and is replaced by the theme's
        // actionBarSize when the theme resolves it. For a 2000 px screen and a 168 px bar, the
        // available height is 1832 px.
        val typedValue = TypedValue()
        var actionBarHeight = resources.getDimensionPixelSize(R.dimen.ordersdk_toolbar_height)
        val theme = activity?.theme
        if (theme != null && theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        }

        viewModel?.setAvailableHeight(ViewUtils.getScreenHeight() - actionBarHeight)
        availableHeight = ViewUtils.getScreenHeight() - actionBarHeight
        // The switcher clips its content to the outline from OrderSwitcherOutlineProvider.
        view.findViewById<LinearLayout>(R.id.order_switcher_view).apply { outlineProvider = OrderSwitcherOutlineProvider() }
        view.findViewById<LinearLayout>(R.id.order_switcher_view).apply { clipToOutline = true }
        // The overlay fade runs from 0.75 to 0 alpha over fadeDuration (100 ms). It is stored in
        // alphaAnimator and not started here.
        view.findViewById<View>(R.id.fragment_alpha_overlay)?.apply {
            val overlayAnimator = createAlphaAnimator(this, 0.75f, 0f, fadeDuration, AccelerateInterpolator())
            overlayAnimator.addListener(OverlayFadeListener(this))
            alphaAnimator = overlayAnimator
        }
        activity?.window?.statusBarColor = ResourceUtils.getColor(R.color.status_bar_color)
        setStatusBarStyle(CurrentStatusBar.LIGHT)

        // Observing here lets the animation branch below remove it. The else branch observes again
        // with the same owner, which LiveData accepts for an observer already attached to that
        // owner.
        viewModel?.getCrystalResponseLD()?.observe(viewLifecycleOwner, responseObserver)

        viewModel?.observeHeaderUpdate()?.observe(viewLifecycleOwner, HeaderDataObserver(this))
        viewModel?.getTimelineData()?.observe(viewLifecycleOwner, TimelineDataObserver(this))
        viewModel?.getOrderItemsData()?.observe(viewLifecycleOwner, OrderItemsObserver(this))
        viewModel?.getSnackbarData()?.observe(viewLifecycleOwner, SnackbarDataObserver(this))
        viewModel?.getBottomSheetData()?.observe(viewLifecycleOwner, BottomSheetDataObserver(this))
        viewModel?.getToolbarData()?.observe(viewLifecycleOwner, ToolbarDataObserver)
        viewModel?.getPipData()?.observe(viewLifecycleOwner, CrystalLiveDataObserver(4, this))
        viewModel?.getLoaderState()?.observe(viewLifecycleOwner, CrystalLiveDataObserver(5, this))
        viewModel?.getBottomSheetVisibilityEvent()?.observe(viewLifecycleOwner, EventObserver(BottomSheetVisibilityHandler(this)))
        viewModel?.getMapData()?.observe(viewLifecycleOwner, MapDataObserver(this))
        viewModel?.getBottomButtonData()?.observe(viewLifecycleOwner, CrystalDataObserver(0, this))
        viewModel?.getRiderData()?.observe(viewLifecycleOwner, RiderDataObserver(this))
        viewModel?.getBannerData()?.observe(viewLifecycleOwner, CrystalDataObserver(1, this))
        viewModel?.getPollingState()?.observe(viewLifecycleOwner, CrystalStateObserver(0, this))
        viewModel?.getErrorState()?.observe(viewLifecycleOwner, CrystalStateObserver(1, this))
        viewModel?.getSoundEvent()?.observe(viewLifecycleOwner, CrystalLiveDataObserver(0, this))
        viewModel?.getVibrationEvent()?.observe(viewLifecycleOwner, CrystalLiveDataObserver(1, this))

        viewModel?.getStatusBarData()?.observe(viewLifecycleOwner, CrystalListObserver(0, this))
        viewModel?.getHeaderUpdateEvent()
            ?.observe(viewLifecycleOwner, EventObserver(::animateHeaderChange))
        viewModel?.getOverlayStateEvent()
            ?.observe(viewLifecycleOwner, EventObserver(OverlayStateHandler(this)))
        viewModel?.getOverlayVisibilityEvent()
            ?.observe(viewLifecycleOwner, EventObserver(OverlayVisibilityHandler(this)))
        viewModel?.getTransparentRvEvent()
            ?.observe(viewLifecycleOwner, EventObserver(TransparentRvHandler(this)))

        viewModel?.getToastVisibilityEvent()
            ?.observe(viewLifecycleOwner, EventObserver(ToastVisibilityHandler(this)))

        viewModel?.getTopSectionData()?.observe(viewLifecycleOwner, TopSectionObserver(this))
        // The same top section LiveData feeds two observers: one for the section and one for the
        // top tracker.
        viewModel?.getTopSectionData()?.observe(viewLifecycleOwner, TopTrackerObserver<CrystalSnippetDataType6?>(this))
        viewModel?.observeNavigationBundle()?.observe(viewLifecycleOwner) { event -> event?.getContentIfNotHandled()?.let(OrderForSomeOneLauncher(this)) }
        viewModel?.getActionItemClickEvent()?.observe(viewLifecycleOwner, ActionItemClickObserver(this))
        viewModel?.getHeaderAlphaEvent()?.observe(viewLifecycleOwner, EventObserver(HeaderAlphaHandler(this)))

        // These bus listeners are not tied to the view lifecycle; they stay until onDestroy
        // removes them.
        AppEventBus.addListener(RefreshCrystalEvent, eventObserver)
        AppEventBus.addListener(RefreshOrderEvent, eventObserver)

        viewModel?.getPaymentFailedEvent()
            ?.observe(viewLifecycleOwner, EventObserver(PaymentFailedHandler(this)))
        viewModel?.getOnboardingEvent()
            ?.observe(viewLifecycleOwner, EventObserver(OnboardingHandler(this)))
        // Every requested state uses availableHeight as the peek height.
        viewModel?.getBottomSheetStateEvent()
            ?.observe(viewLifecycleOwner, EventObserver<Int> { newState ->
                setBottomSheetState(newState, availableHeight)
            })

        viewModel?.getSnippetsData()
            ?.observe(viewLifecycleOwner, CrystalLiveDataObserver(2, this))

        viewModel?.getSwitcherClickEvent()
            ?.observe(
                viewLifecycleOwner,
                EventObserver<HeaderData> { trackSwitcherClick(it) }
            )
        viewModel?.getTimelineDelaySnippetLD()?.observe(viewLifecycleOwner, TimelineDelaySnippetObserver(this))

        viewModel?.getTimelineItems()?.observe(
            viewLifecycleOwner,
            CrystalListObserver(1, this)
        )

        viewModel?.getExpiryEvent()
            ?.observe(viewLifecycleOwner, EventObserver(ExpiryHandler(this)))

        viewModel?.getInAppUpdateEvent()
            ?.observe(viewLifecycleOwner, CrystalLiveDataObserver(3, this))
        viewModel?.getSwitcherData()
            ?.observe(viewLifecycleOwner, SwitcherDataObserver(this))

        // Starts the coroutine that applies the view model's adapter events to ordersAdapter.
        collectAdapterAddRemoveEventFlow()

        // The sheet starts hidden with peek 0 and its callback installed before the child
        // fragments are added, and is set to collapsed once they exist.
        val bottomSheetContainer = view.findViewById<FrameLayout>(R.id.bottom_sheet_fragment_container)
        bottomSheetBehavior = BottomSheetBehavior.from<ViewGroup>(bottomSheetContainer)
        bottomSheetBehavior?.let { behavior ->
            behavior.peekHeight = 0
            behavior.setBottomSheetCallback(CrystalBottomSheetCallback(behavior, this))
        }
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        // Children are looked up by tag first, so a recreated fragment reuses the restored ones.
        // commitNow adds new ones at once, so the bottom sheet child can be found by tag right
        // away, as handleBackPress does.
        var dataFragment: CrystalTopFragmentV2?
        var bottomFragment: CrystalBottomSheetFragmentV2?

        dataFragment = childFragmentManager.findFragmentByTag("CrystalTopFragment") as? CrystalTopFragmentV2
        if (dataFragment == null) {
            dataFragment = CrystalTopFragmentV2()
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.base_fragment_container, dataFragment, "CrystalTopFragment")
            transaction.commitNow()
        }

        bottomFragment = childFragmentManager.findFragmentByTag("CrystalBottomSheetFragment") as? CrystalBottomSheetFragmentV2
        if (bottomFragment == null) {
            bottomFragment = CrystalBottomSheetFragmentV2()
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.bottom_sheet_fragment_container, bottomFragment, "CrystalBottomSheetFragment")
            transaction.commitNow()
        }

        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

        // Constructed with the view lifecycle owner; no reference to it is kept here.
        RiderMovementTracker(viewModel, viewLifecycleOwner, RiderLocationProvider.instance)
        val currentActivity = activity
        // An order_success_data extra with a non-empty animation url or image name shows the
        // centre animation instead of the page response. The response observer is removed while it
        // plays, and CentreLottieAnimatorListener is attached after playback starts. A url wins
        // over imageName, and repeatCount defaults to 0, which plays the animation once.
        if (isAdded && currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
            val data =
                (activity?.intent?.extras?.getSerializable("order_success_data") as? OrderSuccessData)
            val animation = data?.animation?.takeIf {
                !it.url.isNullOrEmpty() || !it.imageName.isNullOrEmpty()
            }
            if (data != null && animation != null) {
                val url = animation.url?.takeIf { it.isNotEmpty() }
                viewModel?.getCrystalResponseLD()?.removeObserver(responseObserver)
                requireView().findViewById<LinearLayout>(R.id.centre_lottie_layout).visibility = View.VISIBLE
                requireView().findViewById<ZTextView>(R.id.centre_lottie_text).setTextData(
                    ZTextData.create(25, data.title, color = R.color.sushi_black)
                )
                requireView().findViewById<ZLottieAnimationView>(R.id.centre_lottie_view).repeatCount = animation.repeatCount ?: 0

                when {
                    url != null -> requireView().findViewById<ZLottieAnimationView>(R.id.centre_lottie_view).setAnimationFromUrl(url)
                    else -> requireView().findViewById<ZLottieAnimationView>(R.id.centre_lottie_view).setAnimation(animation.imageName)
                }
                requireView().findViewById<ZLottieAnimationView>(R.id.centre_lottie_view).playAnimation()
                requireView().findViewById<ZLottieAnimationView>(R.id.centre_lottie_view)
                    .addAnimatorListener(
                        CentreLottieAnimatorListener(this, data, this)
                    )
            } else {
                requireView().findViewById<LinearLayout>(R.id.centre_lottie_layout).visibility =
                    View.GONE

                viewModel?.getCrystalResponseLD()?.observe(viewLifecycleOwner, responseObserver)
            }
        }
        // Removing the extra stops a recreated fragment from replaying the animation.
        activity?.intent?.removeExtra("order_success_data")

        // The first fetch shows errors, unlike the refetches triggered later.
        refreshData(true)
        this.view?.setOnApplyWindowInsetsListener(CrystalWindowInsetsListener(this))
    }

    /**
     * Runs on the main dispatcher from coroutineContext, so adapter changes happen on the UI
     * thread, and collection lasts until onDestroy cancels the scope. Nothing is collected when
     * the view model or its flow is null, and null events are skipped.
     */
    private fun collectAdapterAddRemoveEventFlow() {
        launch(CrystalCoroutineExceptionHandler(CoroutineExceptionHandler.Key)) {
            viewModel?.getAdapterAddRemoveEventFlow()?.collect { event ->
                event?.applyTo(ordersAdapter)
            }
        }
    }

    companion object {

        /**
         * Builds the fragment with tabId, source_tracking and deeplink_params arguments. A null
         * map is stored as an empty string, which onViewCreated reads back as null.
         */
        fun newInstance(
            tabID: String,
            sourceTracking: String?,
            deeplinkParams: HashMap<String, String>?
        ): CrystalFragmentV2 {
            val crystalFragment = CrystalFragmentV2()
            val bundle = Bundle().apply {
                putString("tabId", tabID)
                putString("source_tracking", sourceTracking)
            }
            bundle.putSerializable("deeplink_params", deeplinkParams ?: "")
            crystalFragment.arguments = bundle
            return crystalFragment
        }
    }

    /**
     * The private constructor keeps instance as the only object of this type.
     */
    class CrystalResponseObserver private constructor() : Observer<CrystalResponseV2> {
        override fun onChanged(crystalResponse: CrystalResponseV2) {}

        companion object {
            val instance: CrystalResponseObserver = CrystalResponseObserver()
        }
    }

    /**
     * Acts only on DOWNLOADED: it logs the download, asks the update manager to complete the
     * install and stops listening. Null and other states are ignored.
     */
    override fun onStateUpdate(activityResult: InstallState?) {
        if (activityResult != null && activityResult.installStatus() == InstallStatus.DOWNLOADED) {
            OrderTrackingUtils.trackInAppUpdateDownloaded(
                viewModel?.getResId() ?: "",
                viewModel?.getTabId() ?: ""
            )
            sessionManager?.completeUpdate()
            sessionManager?.unregisterListener(this)
        }
    }

    /**
     * An inner class, so each receiver holds its fragment. Exceptions from the callback are caught
     * and dropped inside onReceive.
     */
    inner class RefreshReceiver(val callback: (Intent) -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                callback.invoke(intent)
            } catch (e: Exception) {
                e.message
            }
        }
    }


    /** The sheet's current peek height, null until the behavior is set in onViewCreated. */
    override fun getPeekHeight(): Int? = bottomSheetBehavior?.peekHeight

    /** The full-screen animation view over the page, shared with the bottom sheet's animations. */
    override fun getOverlayAnimationView(): ZLottieAnimationView =
        getLottieAnimationView() ?: ZLottieAnimationView(requireContext())

    /**
     * The scratch card intro animation's view, laid over the whole page. Created on first use and
     * reused after.
     */
    override fun getScratchCardIntroView(): ScratchCardIntroView {
        // findViewWithTag searches the root and all its descendants, so the view added by an
        // earlier call is returned instead of a second one being stacked on top.
        val rootLayout = requireView().findViewById<ConstraintLayout>(R.id.rootConstraintLayout)
        (rootLayout.findViewWithTag<View>("scratch_card_intro_view") as? ScratchCardIntroView)?.let { return it }
        val introView = ScratchCardIntroView(rootLayout.context)
        introView.tag = "scratch_card_intro_view"
        introView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        rootLayout.addView(introView)
        return introView
    }
}

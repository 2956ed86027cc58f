/*
 * Shows a plan page as a list of snippets inside a tab fragment. onViewInflated reads the init
 * model from the arguments, picks one of two list containers, and builds an adapter whose click
 * provider inserts or removes a tab's snippets just below the tab snippet. It then creates the
 * view model and binds its live data to observer classes, which run only while the view exists.
 * Location changes and gold state events both call viewModel.refresh(). A delayed handler callback
 * starts the pill animation, and the pending load is cancelled or re-posted as the fragment pauses
 * and resumes.
 */
package com.application.zomato.pro.planPage.v2.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.actions.api.GoldEventType
import app.evrilor.pill.EvriLorPillViewHolder
import f.a.a.a.callbacks.ContextLauncher
import app.events.Event
import app.events.EventBus
import app.quaretix.GoldPlanCallback
import app.home.bookmark.SnippetRendererFactory
import app.location.LocationCacheManager
import app.location.LocationSelectionListener
import app.pro.network.ProApiService
import app.raltevio.viewmodel.DefaultMellaVioMerger
import app.raltevio.viewmodel.RalteVioViewState
import app.raltevio.viewmodel.MellaVioMerger
import app.pro.planPage.v2.listeners.ProPlanEvriLorObserver
import app.pro.planPage.v2.listeners.ProPlanActionObserver
import app.pro.planPage.v2.listeners.ProPlanBackgroundColorProvider
import app.pro.planPage.v2.listeners.ProPlanLoadMoreObserver
import app.pro.planPage.v2.listeners.RalteVioBackHandler
import app.pro.planPage.v2.listeners.RalteVioBottomObserver
import app.pro.planPage.v2.listeners.RalteVioBottomSheetObserver
import app.pro.planPage.v2.listeners.RalteVioHeaderObserver
import app.pro.planPage.v2.listeners.RalteVioInitObserver
import unnamed.RalteVioObserver
import app.pro.planPage.v2.listeners.RalteVioOverlayObserver
import app.pro.planPage.v2.listeners.RalteVioRefreshListener
import app.pro.planPage.v2.listeners.RalteVioResultObserver
import app.pro.planPage.v2.listeners.RalteVioSnippetsObserver
import app.pro.planPage.v2.listeners.RalteVioViewModelFactory
import app.pro.planPage.v2.listeners.ProPlanScrollListener
import app.pro.planPage.v2.listeners.ProPlanSpacingProvider
import app.pro.planPage.v2.listeners.ProPlanSpanConfigProvider
import app.recycler.decor.RectColorDecoration
import com.zomato.ui.lib.organisms.snippets.video.cache.DefaultCacheManager
import com.zomato.ui.lib.organisms.snippets.video.player.VideoPlayerSelector
import app.restaurant.renderers.ProHeaderImageRv
import com.zomato.ui.android.listeners.OrderItemListener
import feature.shared.ui.android.fragments.StatusBarHost
import app.ui.rv.ScrollHelper
import app.ui.rv.SpacingDecoration
import androidx.recyclerview.widget.DefaultItemAnimator as SnippetItemAnimator
import com.application.zomato.R
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v1.data.ProHomePageData
import com.application.zomato.pro.planPage.v2.domain.RalteVioV2RepoImpl
import com.application.zomato.pro.planPage.v2.domain.RalteVioV2ViewModelImpl
import com.application.zomato.pro.planPage.v2.domain.ProPlanV2SpacingConfig
import com.library.zomato.ordering.home.HomeSpacingConfigV2 as HomeSpacingConfigurationProvider
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.views.SwipeRefreshLayout
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.TabFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioItem
import com.zomato.ui.lib.organisms.snippets.mellavio.type3.MellaVioType3Data
import com.zomato.ui.lib.organisms.snippets.mellavio.type3.MellaVioType3ItemData
import com.zomato.ui.lib.organisms.snippets.mellavio.type4.MellaVioDataType4
import com.zomato.ui.lib.organisms.snippets.mellavio.type4.MellaVioItemDataType4
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.NestedContainer

class RalteVioV2Fragment : TabFragment(), OrderItemListener, GoldPlanCallback {
    var hasLoaded: Boolean = false
    /**
     * Pill view holder. The delayed load starts its animation, and its animatorSet is paused in
     * onPause and resumed in onResume.
     */
    var animationController: EvriLorPillViewHolder? = null
    var isSetupDone = false
    /**
     * Null and false mean different things here: onPause and onResume act only when the value
     * equals false, and the delayed callback sets it to true.
     */
    var isPendingLoad: Boolean? = null
    /**
     * Delay for startDelayedLoad. When it is null the delay falls back to 3000 ms.
     */
    var delayMillis: Long? = null
    var placeholderView: View? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Set in onViewInflated to either the layout container or the list view, depending on
     * useSmallDesign. It stays null if the init model is missing.
     */
    var recyclerView: NestedContainer? = null
    var viewModel: RalteVioViewState? = null
    var adapter: UniversalAdapter? = null
    /**
     * Filled in onAttach only when the context implements Host; otherwise it stays null.
     */
    @JvmField var listener: Host? = null
    var initModel: ProHomePageInitModel? = null

    /**
     * Posts on the main thread. All pending callbacks are cleared in onDestroy, and also in
     * onPause while isPendingLoad is false.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Refreshes the view model when a gold STATE_UPDATED event arrives. It is registered at the
     * end of onViewInflated and removed in onDestroyView.
     */
    val eventObserver = Observer<Event> {
        viewModel?.refresh()
    }

    /**
     * Merges a tab's snippets into the list that the click handler inserts and the unselect
     * handler removes. Both handlers depend on the merge giving the same size for the same tab.
     */
    val curator: MellaVioMerger by lazy {
        DefaultMellaVioMerger()
    }

    private val service: ProApiService by lazy {
        RetrofitHelper.createService(ProApiService::class.java)
    }

    /**
     * Built on first access, which is also when the lazy service is created.
     */
    internal val repo: RalteVioV2RepoImpl by lazy {
        RalteVioV2RepoImpl(service)
    }

    /**
     * Refreshes the view model whenever the user picks a location.
     */
    val locationListener = object : LocationSelectionListener {
        override fun onLocationSelected(location: ZomatoLocation) {
            viewModel?.refresh()
        }

        // Clearing the location cache does not trigger a refresh.
        override fun onCacheCleared() {}
    }

    companion object {
        /** A plan page opened with [initModel] (under the "init_model" argument). */
        @JvmStatic
        fun newInstance(initModel: ProHomePageInitModel): RalteVioV2Fragment = RalteVioV2Fragment().apply {
            // This key must match the one read in onViewInflated, or the page sets nothing up.
            arguments = android.os.Bundle().apply { putSerializable("init_model", initModel) }
        }
    }

    /**
     * Forwards the result to the parent fragment, or to the context if there is no parent, when
     * that one implements GoldPlanCallback. The index passed on is always 0, whatever planIndex
     * was.
     */
    override fun onGoldPlanUpdated(planIndex: Int, data: GoldPlanResult?) {
        ((parentFragment ?: context) as? GoldPlanCallback)?.onGoldPlanUpdated(
            0,
            data
        )
    }

    interface Host : ContextLauncher {
        fun getHomePageData(): ProHomePageData?
        fun onInitModelChanged(data: ProHomePageInitModel)
        fun onRetryRequested()
    }

    /**
     * Runs after delayMillis, or 3000 ms when that is null. Setting isPendingLoad to true stops
     * later pause and resume calls from cancelling or re-posting it.
     */
    internal fun startDelayedLoad() {
        handler.postDelayed({
            isPendingLoad = true
            animationController?.startAnimation()
        }, delayMillis ?: 3000L)
    }

    /**
     * Hands the scroll to ScrollHelper with the current container and adapter, and always reports
     * the request as handled.
     */
    override fun goToTopLevel(): Boolean {
        ScrollHelper.handleGoToTopLevel(recyclerView, adapter)
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that doesn't implement Host leaves the listener null instead of throwing.
        listener = context as? Host
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_pro_plan_page_v2
    }

    override fun onDestroy() {
        // Drops the delayed load and any other posted callbacks so that none of them runs after
        // the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registrations made at the end of onViewInflated. Each new view registers
        // again, so leaving these in place would stack up listeners.
        LocationCacheManager.getInstance().apply {
            removeLocationObserver(locationListener)
        }

        EventBus.removeListener(GoldEventType.STATE_UPDATED, eventObserver)
    }

    override fun onPause() {
        super.onPause()
        animationController?.animatorSet?.pause()
        // Example: if isPendingLoad is false and the delay has not run yet, pausing cancels it,
        // and onResume posts it again with the full delay.
        if (isPendingLoad == false) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onResume() {
        super.onResume()
        animationController?.animatorSet?.resume()
        if (isPendingLoad == false) {
            startDelayedLoad()
        }
    }

    override fun onViewInflated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Without a model the method returns before any setup. The adapter, viewModel and
        // observers then stay null or unset, and no location or event listener is added.
        val data = arguments?.getSerializable("init_model") as? ProHomePageInitModel
        initModel = data

        if (data == null) return

        placeholderView = view.findViewById(R.id.view_placeholder)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_pro)

        val nestedContainer = view.findViewById<NestedContainer>(R.id.pro_page_rv)
        val proPageLayoutContainer =
            view.findViewById<NestedContainer>(R.id.pro_page_layout_container)
        // The small design hides both the swipe refresh layout and the list view and uses the
        // layout container instead. Only the other branch gets a pull-to-refresh listener.
        if (data.useSmallDesign == true) {
            swipeRefreshLayout?.visibility = View.GONE
            nestedContainer?.visibility = View.GONE
            recyclerView = proPageLayoutContainer
        } else {
            swipeRefreshLayout?.visibility = View.VISIBLE
            proPageLayoutContainer?.visibility = View.GONE
            recyclerView = nestedContainer
            swipeRefreshLayout?.setOnRefreshListener(RalteVioRefreshListener(this))
        }

        // If anything in this block throws, the error is logged and setup goes on to the view
        // model. Steps after the failure in this block are skipped.
        try {
            // The adapter is built only while the fragment is added and its activity is neither
            // finishing nor destroyed. Otherwise the adapter stays null, and every adapter?. step
            // below does nothing.
            if (isAdded) {
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.let { safeActivity ->
                        val clickProvider =
                            object : SnippetInteractionProvider(
                                safeActivity, "key_interaction_source_pro_plan_page"
                            ) {
                                override fun onMellaVioItemClicked(
                                    item: BaseMellaVioItem?,
                                    position: Int?
                                ) {
                                    // RecyclerView throws if its adapter contents change while it
                                    // computes a layout. During that time the whole click is
                                    // ignored, including onInteraction.
                                    if (recyclerView?.isComputingLayout == false) {
                                        item?.id?.let { itemId ->
                                            val itemIndex =
                                                (adapter?.items ?: emptyList()).indexOfFirst { data ->
                                                    item is MellaVioItemDataType4 && data is MellaVioDataType4 && data.items?.any { it === item } == true ||
                                                        item is MellaVioType3ItemData && data is MellaVioType3Data && data.items?.any { it === item } == true
                                                }

                                            if (itemIndex != -1) {
                                                // Uses the snippets of the tab whose id equals the
                                                // item's id. If no tab matches, null is passed to
                                                // the merger.
                                                val list =
                                                    curator.mergeTabSnippets(
                                                        viewModel?.tabData?.find { tab ->
                                                            tab?.id != null && tab.id == itemId
                                                        }
                                                            ?.snippets,
                                                        null
                                                    )

                                                // The selected tab's snippets go right after the tab snippet
                                                adapter?.addItems(itemIndex + 1, list)
                                            }
                                        }
                                        // Called for every click made outside layout, even when
                                        // the item has no id or no parent row was found.
                                        viewModel?.onInteraction(item)
                                    }
                                }

                                override fun onMellaVioItemUnSelected(item: BaseMellaVioItem?) {
                                    if (recyclerView?.isComputingLayout == false) {
                                        // Repeats the lookup from the click handler so that it
                                        // finds the same parent row and the same merged list.
                                        item?.id?.let { itemId ->
                                            val itemIndex =
                                                (adapter?.items ?: emptyList()).indexOfFirst { data ->
                                                    item is MellaVioItemDataType4 && data is MellaVioDataType4 && data.items?.any { it === item } == true ||
                                                        item is MellaVioType3ItemData && data is MellaVioType3Data && data.items?.any { it === item } == true
                                                }

                                            // This return leaves the whole method, not just the
                                            // let block.
                                            if (itemIndex == -1) return

                                            val list =
                                                curator.mergeTabSnippets(
                                                    viewModel?.tabData?.find { tab ->
                                                        tab?.id != null && tab.id == itemId
                                                    }
                                                        ?.snippets,
                                                    null
                                                )

                                            // Removes as many rows as the click inserted, starting
                                            // right after the parent. Example: with the parent at
                                            // 4 and 3 merged snippets, positions 5 to 7 were added
                                            // and are now removed.
                                            adapter?.removeItems((itemIndex + 1), list.size)
                                        }
                                    }
                                }
                            }
                        adapter = UniversalAdapter(
                            SnippetRendererFactory.buildSnippets(
                                interactionProvider = clickProvider,
                                extraRenderers =
                                    listOf(
                                        ProHeaderImageRv()
                                    )
                            )
                        )
                    }
            }
            recyclerView?.let {
                // The extra bottom spacing goes on the root FrameLayout as a margin, not on the
                // list.
                if (data.shouldHaveBottomSpacing == true) {
                    val bottomMargin =
                        it.resources.getDimensionPixelOffset(
                            R.dimen.sushi_spacing_extreme
                        )
                    view.findViewById<FrameLayout>(R.id.root)
                        .setMargins(bottom = bottomMargin)
                }
                it.addOnScrollListener(ProPlanScrollListener(it, this))
                adapter?.setLoadMoreHandler(RalteVioBackHandler(this))
                // The load-more state starts as FINISHED. The loadMoreState observer changes it
                // later.
                adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                val layoutManager =
                    SpanLayoutConfigGridLayoutManager(
                        it.context,
                        spanLayoutConfigProvider = ProPlanSpanConfigProvider(this)
                    )
                // Lets the layout manager recycle its children when the view is detached.
                layoutManager.recycleChildrenOnDetach = true
                it.setLayoutManager(layoutManager)
                // The spacing decoration needs the adapter, so it is added only when one was
                // built.
                adapter?.let { adapter ->
                    it.adapter = adapter
                    it.addItemDecoration(
                        com.application.zomato.pro.planPage.v2.domain.ProPlanV2SpacingConfig(
                            HomeSpacingConfigurationProvider(adapter = adapter), adapter
                        )
                            .let { config -> SpacingDecoration(config) }
                    )
                }
                it.addItemDecoration(
                    RectColorDecoration(
                        ProPlanBackgroundColorProvider(
                            it,
                            this
                        )
                    )
                )
                it.addItemDecoration(SpacingDecoration(ProPlanSpacingProvider(this)))
                // Both the video cache manager and the player selector are set on the container.
                it.setCacheManager(DefaultCacheManager)
                it.setPlayerSelector(VideoPlayerSelector.DEFAULT)
                it.itemAnimator = SnippetItemAnimator()
            }
        } catch (e: Exception) {
            // Logs which container type the list actually was, to help trace the failure.
            ZCrashLogger.logException(e)
            ZCrashLogger.log(
                "RV is NestedContainer : " + (recyclerView is NestedContainer) + "\n" + "RV is ZTouchInterceptRV : " + (recyclerView is ZTouchInterceptRecyclerView)
            )
        }

        // Scoped to this fragment through the factory, so a recreated view gets the same instance
        // back.
        viewModel = initModel?.let { initModel ->
            ViewModelProvider(
                this,
                RalteVioViewModelFactory(this, initModel)
            ).get(
                RalteVioV2ViewModelImpl::class.java
            )
        }
        // Every observer is tied to viewLifecycleOwner, so each stops when the view is destroyed.
        // The nullable streams are observed only when they exist.
        viewModel?.apply {
            overlayData.observe(
                viewLifecycleOwner,
                RalteVioOverlayObserver(this@RalteVioV2Fragment)
            )
            snippetList.observe(
                viewLifecycleOwner,
                RalteVioSnippetsObserver(
                    this@RalteVioV2Fragment
                )
            )
            planHeaderData.observe(
                viewLifecycleOwner,
                RalteVioHeaderObserver(this@RalteVioV2Fragment)
            )
            bottomContainer?.observe(
                viewLifecycleOwner,
                RalteVioBottomObserver(
                    this@RalteVioV2Fragment
                )
            )
            evriLorData?.observe(
                viewLifecycleOwner,
                ProPlanEvriLorObserver(this@RalteVioV2Fragment)
            )
            toastEvent.observe(
                viewLifecycleOwner,
                RalteVioObserver<Void?>(0, this@RalteVioV2Fragment)
            )
            loadMoreState.observe(
                viewLifecycleOwner,
                ProPlanLoadMoreObserver(this@RalteVioV2Fragment)
            )
            actionItemData.observe(
                viewLifecycleOwner,
                ProPlanActionObserver(this@RalteVioV2Fragment)
            )
            closeEvent?.observe(
                viewLifecycleOwner,
                RalteVioObserver<Void?>(
                    1,
                    this@RalteVioV2Fragment
                )
            )
            homePageInitModel?.observe(
                viewLifecycleOwner,
                RalteVioInitObserver(
                    this@RalteVioV2Fragment
                )
            )
            goldPlanResult?.observe(
                viewLifecycleOwner,
                RalteVioResultObserver(
                    this@RalteVioV2Fragment
                )
            )
            bottomSheetData.observe(
                viewLifecycleOwner,
                RalteVioBottomSheetObserver(
                    this@RalteVioV2Fragment
                )
            )
        }
        // Sets the loading state to false once the observers are attached.
        viewModel?.setLoading(false)

        // Added once per view creation and removed in onDestroyView.
        LocationCacheManager.getInstance()
            .apply {
                addLocationObserver(locationListener)
                EventBus.addListener(GoldEventType.STATE_UPDATED, eventObserver);
            }
    }

    override fun setupStatusBar() {
        super.setupStatusBar()
        // Applies the default status bar config through a parent StatusBarHost, if one is found.
        getFromParent(StatusBarHost::class.java)?.applyStatusBarConfig(StatusBarConfig.DEFAULT_CONFIG)
    }
}

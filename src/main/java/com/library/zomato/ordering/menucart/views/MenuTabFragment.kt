/*
 * Shows one menu tab as a RecyclerView list whose rows and renderers come from a per-tab view
 * model built on a shared MenuViewModel. onViewCreated reads the InitModel argument, creates the
 * view model, builds the adapter and sets up the RecyclerView with its layout manager, listeners
 * and item decorations. It then subscribes to the view model's LiveData events, most of which
 * insert, remove or refresh rows in place through the adapter. If no shared MenuViewModel is
 * returned, no view model is created and none of those observers are registered. Delayed scroll
 * work goes through a main-thread Handler that is emptied in onDestroy, and the bookmark
 * subscription made in onViewCreated is dropped in onDetach.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.home.BaseAnimControllerImpl
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.rv.MenuSpacingConfigurationProvider
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.FavItemScrollData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.rv.renderers.RefreshMenuShimmerRenderer
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.views.actionBar.ACTION_TYPE
import com.library.zomato.ordering.views.actionBar.ActionItemsBarData
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.runAfterAnimations
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import app.ordering.library.feature.events.BookmarkUpdateEvent
import app.menucart.callbacks.ClearCartSheetObserver
import app.menucart.callbacks.CollapsibleItemRunnable
import app.menucart.callbacks.FavoriteCategoryObserver
import app.ordering.library.feature.menu.callbacks.ItemPairObserver
import app.menucart.callbacks.MenuColorObserver2
import app.menucart.callbacks.MenuFilterSearchObserver
import app.menucart.callbacks.MenuHeaderObserver
import app.menucart.callbacks.MenuRenderedObserver
import app.menucart.callbacks.MenuTabBlockerObserver
import app.menucart.callbacks.MenuTabHideSeparatorObserver
import app.menucart.callbacks.MenuTabObserver
import app.menucart.callbacks.MenuTabPairObserver
import app.menucart.callbacks.MenuTabScrollListener
import app.menucart.callbacks.MenuTabTouchListener
import app.menucart.callbacks.OrderTypeObserver
import app.menucart.callbacks.PreviousOrderRailObserver
import app.menucart.callbacks.ScheduleSelectorObserver
import app.menucart.callbacks.ScrollPositionRunnable
import app.menucart.callbacks.ScrollToSectionObserver
import app.menucart.callbacks.ShimmerObserver
import app.menucart.callbacks.StringIntPairObserver
import app.menucart.callbacks.TabColorProvider
import app.menucart.callbacks.TabSmoothScroller
import app.menucart.callbacks.TextInputObserver
import app.menucart.callbacks.UniversalItemProvider
import app.menu.rv.MenuSpacingDecoration
import app.menu.rv.StickyHeaderDecoration
import app.menu.filter.VegFilterHolder
import app.menu.analytics.MenuAnalyticsTracker
import app.menucart.offers.snackbar.MenuCartView
import app.menucart.offers.snackbar.MenuViewModel
import app.ui.rv.data.ItemClickHandler
import app.ui.rv.data.ItemSizeProvider
import app.recycler.decor.RectColorDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.horizontal.child.payload.HorizontalChildPayload
import app.ui.rv.SpacingDecoration
import app.ui.recyclerview.ScrollListenerWrapper
import com.zomato.ui.android.sticky.StickyHeaderItemDecoration
import app.events.Event
import app.events.EventBus
import app.analytics2.DataObserverAdapter
import app.analytics2.SingleLiveEvent
import app.resources3.ResourceUtils
import app.tracing.TraceManager
import kotlinx.android.synthetic.main.fragment_sub_menu.*
import unnamed.CartStateObserver
import unnamed.MenuTabObserver as MenuTabEventObserver
import unnamed.ProOfferObserver
import unnamed.RecommendedItemScrollRunnable
import java.io.Serializable
import kotlin.math.abs

open class MenuTabFragment : BaseFragment(), ItemClickHandler {

    /**
     * On each bookmark update, finds the first ActionItemsBarData row, sets the status of every
     * add-bookmark action in it to the event payload, and redraws that row. The status becomes
     * null when the payload is not a Boolean. Later action bar rows are not touched.
     */
    private val bookmarkObserver: Observer<Event> = Observer<Event> {
        val isBookmarkAdded = it.data as? Boolean
        adapter?.items?.firstOrNull { rvData -> rvData is ActionItemsBarData }?.let { rvData ->
            (rvData as? ActionItemsBarData)?.actionItemsData?.forEachIndexed { pos, data ->
                if (data.clickAction?.actionType == ACTION_TYPE.ACTION_ADD_BOOKMARK.name) {
                    (data.clickAction?.actionData as? BookmarkClickActionData)?.status = isBookmarkAdded
                    // The row index is looked up again for each matching action, so a bar holding
                    // two bookmark actions is notified twice.
                    adapter?.items?.indexOf(rvData)?.let { rowIndex -> adapter?.notifyItemChanged(rowIndex) }
                }
            }
        }
    }

    /**
     * Created once in onViewCreated. It stays null when the view model or its snippet list is
     * missing, and then every safe call on it below does nothing.
     */
    var adapter: UniversalAdapter? = null
    var viewModel: MenuCartView? = null

    /**
     * Bound to the main looper so the delayed scroll runnables run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    private val animController = BaseAnimControllerImpl()

    /**
     * Assigned only in onViewCreated when an activity is attached. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var smoothScroller: LinearSmoothScroller
    /**
     * Row distance used by the highlight observer. A target more than 20 rows from the first
     * visible row is jumped to before the delayed scroll runs.
     */
    private val scrollThreshold: Int = 20
    val velocityLimit: Float = 60f
    /**
     * Maximum number of recycled views kept per supported view type.
     */
    private val recycledPoolSize = 20
    /**
     * Read from the fragment arguments in onViewCreated. When it is absent, the tab id becomes an
     * empty string and the optional settings are treated as unset.
     */
    var initModel: InitModel? = null
    /**
     * Set only when the host context implements the interface. It is handed to
     * StickyHeaderDecoration and may be null.
     */
    private var menuFragmentListener: MenuFragment.CommunicatorInterface? = null

    var helper: VegFilterHolder? = null
    var stickyDecoration: StickyHeaderDecoration? = null
    var headerDecoration: StickyHeaderItemDecoration? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is checked for the communicator interface. Any other host leaves the
        // listener null.
        if (context is MenuFragment.CommunicatorInterface) {
            menuFragmentListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sub_menu, container, false)
    }

    override fun onDestroy() {
        // A null token removes every pending runnable and message, so scroll and highlight
        // runnables holding this fragment do not fire after it is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the subscribe call at the end of onViewCreated.
        EventBus.unsubscribe(BookmarkUpdateEvent, bookmarkObserver)
    }

    override fun onPause() {
        super.onPause()
        // Pausing is reported as STARTED and resuming as RESUMED, so the animation controller
        // follows whether the tab is in the foreground.
        animController.notifyLifecycleStateChanged(adapter, Lifecycle.State.STARTED)
    }

    override fun onResume() {
        super.onResume()
        animController.notifyLifecycleStateChanged(adapter, Lifecycle.State.RESUMED)
    }

    /**
     * Walks a snapshot of the rows against one payload. For horizontal rows, each matching child
     * is refreshed on its own. Any other row is removed when the builder's isItemSame matches it,
     * or else refreshed with the payload when shouldUpdateItem says so.
     */
    fun updateItemsWithPayload(payload: Any) {
        var removed = 0
        adapter?.items?.toList()?.forEachIndexed { listIndex, rvData ->
            val index = listIndex - removed
            when (rvData) {
                is HorizontalRvData -> {
                    rvData.horizontalListItems?.forEachIndexed { itemIndex, item ->
                        if (viewModel?.getMenuCartRvBuilder()?.shouldUpdateItem(item, payload) == true) {
                            // HorizontalChildPayload carries the child's index inside the
                            // horizontal list, so only that child is rebound. A row with several
                            // matching children gets one notification per child.
                            adapter?.notifyItemChanged(
                                index,
                                HorizontalChildPayload(
                                    itemIndex,
                                    payload
                                )
                            )
                        }
                    }
                }
                else -> {
                    if (viewModel?.getMenuCartRvBuilder()?.isItemSame(rvData, payload) == true) {
                        adapter?.removeItem(index)
                        removed++
                    } else if (viewModel?.getMenuCartRvBuilder()?.shouldUpdateItem(rvData, payload) == true) {
                        adapter?.notifyItemChanged(index, payload)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getSerializable returns null for a missing key, and the safe cast also yields null for a
        // value of any other type.
        initModel = arguments?.getSerializable(INIT_MODEL) as? InitModel
        val menuTabId = initModel?.menuTabId.orEmpty()
        var sharedViewModel = get(MenuViewModel::class.java)
        sharedViewModel?.let {
            // The provider is scoped to this fragment. The factory receives the tab id, the shared
            // view model and the analytics tracker, so each tab gets its own view model on top of
            // shared menu state.
            viewModel =
                ViewModelProvider(
                    this,
                    MenuTabFragmentViewModelImpl.Factory(
                        menuTabId,
                        it,
                        MenuAnalyticsTracker
                    )
                ).get(MenuTabFragmentViewModelImpl::class.java)
        }
        viewModel?.run {
            // Everything in this block needs an attached activity. Without one, no adapter or list
            // setup happens, but the observers below are still registered.
            if (activity != null) {
                smoothScroller = TabSmoothScroller(this@MenuTabFragment, requireContext())
                // The same interaction object is passed as both arguments of createSnippetList.
                val menuRvInteractionImpl = MenuRvInteractionImpl(
                    activity!!,
                    "key_interaction_source_menu",
                    viewModel!!
                )
                // When the builder returns no renderer list, no adapter is created and the
                // RecyclerView is left unconfigured.
                viewModel?.getMenuCartRvBuilder()?.createSnippetList(menuRvInteractionImpl, menuRvInteractionImpl)?.let {
                    // The placeholder rows ShimmerObserver puts in the list, the builder's gaps and the filter row get their renderers beside the builder's.
                    @Suppress("UNCHECKED_CAST")
                    adapter = UniversalAdapter(it as List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> + RefreshMenuShimmerRenderer() + app.ui.kit.extras.spacing.space.renderer.SpaceSnippetVR() +
                        app.menu.cart.adapters.MenuFilterSearchDelegate(viewModel))

                    // stickyHeaderContainer comes from the inflated fragment_sub_menu layout
                    // through synthetic view access.
                    var stickyContainer = stickyHeaderContainer
                    // Only rows of the two listed data classes are pinned into the sticky
                    // container.
                    headerDecoration = StickyHeaderItemDecoration(stickyContainer, null, false, listOf(MenuFilterSearchData::class.java, MenuExpandableHeaderData::class.java), null)

                    recyclerView.apply {
                        flingVelocityMultiplier = 0.8f
                        // Cap the recycled view pool for every view type the builder supports
                        viewModel?.getMenuCartRvBuilder()?.getSupportedTypes()?.forEach {
                            // getViewType maps each supported data type to its adapter view type.
                            // That type's pool is then capped at recycledPoolSize.
                            this@MenuTabFragment.adapter?.run { recycledViewPool.setMaxRecycledViews(getViewType(it), recycledPoolSize) }
                        }
                        // Tells the RecyclerView that changes to its contents do not change its
                        // own size. This keeps the frequent row inserts and removals from forcing
                        // a layout of the parent.
                        setHasFixedSize(true)
                        if (initModel?.disableRvNestedScroll == true) {
                            isNestedScrollingEnabled = false
                        }
                        // Padding and clipToPadding change only when the InitModel supplies them.
                        // Otherwise the layout's values stay.
                        initModel?.menuTabRvPaddingLayoutConfigData?.let { setPaddingFromConfig(this, it) }
                        initModel?.menuTabRvClipPadding?.let { clipToPadding = it }
                        adapter = this@MenuTabFragment.adapter
                        // The highlight observer casts this layout manager to LinearLayoutManager,
                        // so any replacement must remain a subclass of it or that cast throws.
                        this.layoutManager = SpanLayoutConfigGridLayoutManager(
                            this.context,
                            spanLayoutConfigProvider = UniversalItemProvider(this)
                        )
                        addOnItemTouchListener(
                            MenuTabTouchListener(this@MenuTabFragment)
                        )
                        addOnScrollListener(
                            ScrollListenerWrapper.wrap(
                                MenuTabScrollListener(
                                    this,
                                    this@MenuTabFragment
                                )
                            )
                        )
                        // Decorations draw in the order they are added, so the sticky header
                        // decoration, added last, draws over the others.
                        addItemDecoration(RectColorDecoration(TabColorProvider(this, this@MenuTabFragment)))
                        addItemDecoration(
                            SpacingDecoration(
                                MenuSpacingConfigurationProvider(
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                                    this@MenuTabFragment.adapter!!
                                )
                            )
                        )
                        addItemDecoration(MenuSpacingDecoration())
                        headerDecoration?.run { addItemDecoration(this) }
                        // Comparing with false means a missing InitModel (null) also skips the
                        // sticky decoration, not just an explicit true.
                        if (initModel?.disableStickyDecoration == false) {
                            stickyDecoration = StickyHeaderDecoration(this@MenuTabFragment.adapter, viewModel, menuFragmentListener)
                            addItemDecoration(stickyDecoration!!)
                        }
                    }
                }

                // Stops the MENU_RENDERED traces, tagged with the menu repo's resId or an empty
                // string when there is none. It then clears the cart and hides the loader.
                recyclerView?.runAfterAnimations {
                    val recyclerTracer = "MENU_RENDERED"
                    val menuResId = viewModel?.getMenuRepo()?.resId?.toString() ?: ""
                    TraceManager.stopTrace(recyclerTracer, hashMapOf("res_id" to menuResId))
                    JumboPerfTrace.stopTrace("MENU_RENDERED", JumboPerfTrace.PageName.MENU, JumboPerfTrace.BusinessType.O2, viewModel?.getMenuRepo()?.resId?.toString())
                    viewModel?.clearCart()
                    viewModel?.hideLoading()
                }
            }
        }

        viewModel?.run {
            // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed and never touches a dead RecyclerView.
            getItemsLiveData().observe(viewLifecycleOwner, MenuRenderedObserver(this@MenuTabFragment))
            getFilterSearchData().observe(viewLifecycleOwner, MenuFilterSearchObserver(this@MenuTabFragment))
            getShowLoaderEvent().observe(viewLifecycleOwner, ShimmerObserver(this@MenuTabFragment))
            itemCount?.observe(viewLifecycleOwner, PreviousOrderRailObserver(this@MenuTabFragment))
            getUpdateItemEvent().observe(viewLifecycleOwner, MenuTabObserver<Any?>(this@MenuTabFragment))
            getHeaderPayloadEvent().observe(viewLifecycleOwner, MenuHeaderObserver(this@MenuTabFragment))
            getHideSeparatorEvent().observe(viewLifecycleOwner, MenuTabHideSeparatorObserver<Any?>(this@MenuTabFragment))
            // When items are added, they are inserted just after position. Runnable 0 is scheduled
            // at 450 ms only if shouldScroll, and runnable 1 is always scheduled at 550 ms.
            // Otherwise exactly three rows after position are removed: for position 7, rows 8 to
            // 10 go.
            getRecommendedItemScrollEvent().observe(viewLifecycleOwner, DataObserverAdapter<RecommendedItemScrollData> { positionItemsPair ->
                positionItemsPair.run {
                    if (isAdded) {
                        adapter?.addItems(position.plus(1), items)
                        if(shouldScroll){
                            handler.postDelayed(RecommendedItemScrollRunnable(0, this@MenuTabFragment, positionItemsPair), 450L)
                        }
                        handler.postDelayed(
                            RecommendedItemScrollRunnable(
                                1,
                                this@MenuTabFragment,
                                positionItemsPair
                            ), 550L
                        )
                    } else {
                        adapter?.removeItems(position.plus(1), 3)
                    }
                }
            })
            // Unlike the recommended rail, insertion and removal here start at position itself. A
            // null item list inserts nothing, and removal takes removeCount rows.
            getFavItemScrollEvent().observe(
                viewLifecycleOwner,
                DataObserverAdapter<FavItemScrollData> {
                    it.run {
                        if(isAdded){
                            items?.let { it1 -> adapter?.addItems(position, it1) }
                        }else{
                            adapter?.removeItems(position, removeCount)
                        }
                    }
                }
            )
            // Finds the first row the builder reports as visible for itemId and scrolls to it.
            // indexOfFirst gives -1 when nothing matches, which passes the null check but fails
            // the range check, so only the dismiss event fires.
            getHighlightEvent().observe(
                viewLifecycleOwner,
                DataObserverAdapter<String> { itemId ->
                    val position = adapter?.items?.indexOfFirst {
                        viewModel?.getMenuCartRvBuilder()?.isItemVisible(itemId, it) == true
                    }
                    if (position != null) {
                        (viewModel?.getDismissEvent() as? SingleLiveEvent<Void>)?.value = null
                        if(position >= 0 && position < (adapter?.itemCount ?: 0)) {
                            val fragmentRecyclerView = recyclerView
                            val v = (fragmentRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            // Far targets are jumped to first, landing one row short on the side
                            // nearest the current view. For example, a target of 60 with first
                            // visible row 10 differs by 50, which is over 20, so the list jumps to
                            // 59. ScrollPositionRunnable then finishes 50 ms later.
                            if (abs(position - v) > scrollThreshold) {
                                if (position > v)
                                    fragmentRecyclerView.scrollToPosition(position - 1)
                                else
                                    fragmentRecyclerView.scrollToPosition(position + 1)
                            }
                            handler.postDelayed(ScrollPositionRunnable(this@MenuTabFragment, position), 50L)
                        }
                    }
                }
            )
            getLoginRequiredEvent().observe(viewLifecycleOwner, MenuTabEventObserver<Any?>(0, this@MenuTabFragment))
            getAutoScrollEvent().observe(viewLifecycleOwner, ScrollToSectionObserver(this@MenuTabFragment))
            // Acts only when headerData is present. An in-range header row is marked with the new
            // expanded state, replaced by the new header data, and refreshed with it as payload.
            // Child rows are then inserted after the header when expanding, or removed when
            // collapsing.
            getCollapsibleItemEvent().observe(viewLifecycleOwner, DataObserverAdapter<MenuCollapsibleItemData> { collapsibleData ->
                adapter?.let { adapter ->
                    collapsibleData.takeIf { it.headerData != null }?.let { data ->
                        val position = data.position
                        if (position >= 0 && position < adapter.itemCount) {
                            (adapter.items[position] as? BaseExpandableHeaderData)?.expanded = collapsibleData.expand
                            adapter.items[position] = data.headerData!!
                            adapter.notifyItemChanged(position, data.headerData)
                        }
                        if (data.expand) {
                            this@MenuTabFragment.adapter?.addItems(data.position + 1, data.items)
                        } else if (data.headerData != null) {
                            this@MenuTabFragment.adapter?.items?.let { items ->
                                this@MenuTabFragment.adapter?.removeItems(
                                    data.position + 1,
                                    this@MenuTabFragment.viewModel?.getMenuCartRvBuilder()?.findCollapsibleIndex(items, data) ?: 0
                                )
                            }
                        }
                        // Posted on the root view 200 ms later, after the inserts or removals
                        // above have been issued.
                        root?.postDelayed(CollapsibleItemRunnable(data, adapter, this@MenuTabFragment, collapsibleData), 200L)
                    }
                }
            })
            // Replaces the add-ons row with the same groupId by its remaining items, or just
            // removes it when there are none. A missing row gives -1, which takeIf turns into
            // null, so nothing changes.
            getAddOnsCollapsibleEvent().observe(viewLifecycleOwner, DataObserverAdapter<AddOnsCollapsibleData> { addOnsData ->
                val pos = adapter?.items?.indexOfFirst { it is AddOnsCollapsibleData && it.groupId == addOnsData.groupId }?.takeIf { it >= 0 }
                pos?.let {
                    (adapter)?.removeItem(pos)
                    adapter?.addItems(pos, addOnsData.remainingItems ?: emptyList())
                }
            })
            // The pair's first value is the adapter position and its second is passed as the
            // change payload.
            getToggleEvent().observe(viewLifecycleOwner, DataObserverAdapter<Pair<Int,Boolean>> { visibilityData ->
                adapter?.notifyItemChanged(visibilityData.first, visibilityData.second)
            })
            scrollPosition?.observe(viewLifecycleOwner, StringIntPairObserver(this))
            getFavoriteCategoryData().observe(viewLifecycleOwner, FavoriteCategoryObserver(this))
            getFabItemViewEvent().observe(viewLifecycleOwner, ProOfferObserver(0, this@MenuTabFragment))
            getFabItemClickEvent().observe(viewLifecycleOwner, ProOfferObserver(1, this@MenuTabFragment))
            getScrollToHighlightEvent().observe(viewLifecycleOwner, TextInputObserver(this))
            buttonEnabled?.observe(viewLifecycleOwner, CartStateObserver(1, this@MenuTabFragment))
            getItemPairEvent().observe(viewLifecycleOwner, ItemPairObserver(this@MenuTabFragment))
            getSectionItemsEvent().observe(viewLifecycleOwner, MenuTabPairObserver(this@MenuTabFragment))
            getClearCartEvent().observe(viewLifecycleOwner, ClearCartSheetObserver(this@MenuTabFragment))
            getOrderScheduleEvent().observe(viewLifecycleOwner, ScheduleSelectorObserver(this@MenuTabFragment))
            getMenuColorConfigLiveData().observe(viewLifecycleOwner, MenuColorObserver2(this@MenuTabFragment))
            getOrderTypeLiveData().observe(viewLifecycleOwner, OrderTypeObserver<Any?>(this@MenuTabFragment))
            // No blocker observer is registered when the repo or its menuInfoLD is null.
            viewModel?.getMenuRepo()?.menuInfoLD?.observe(viewLifecycleOwner, MenuTabBlockerObserver(this, this@MenuTabFragment))
            retryEvent.observe(viewLifecycleOwner, MenuTabEventObserver<Any?>(1, this@MenuTabFragment))
            showEmptyEvent.observe(viewLifecycleOwner, CartStateObserver(0, this@MenuTabFragment))
        }
        // Subscribes even when no view model was created. onDetach undoes this.
        EventBus.subscribe(BookmarkUpdateEvent, bookmarkObserver)
    }

    override fun bindItem(
        recyclerView: RecyclerView,
        view: View,
        adapter: UniversalAdapter,
        itemSizeProvider: ItemSizeProvider
    ) {
        // Row binding goes to the same animation controller that receives the lifecycle states
        // from onPause and onResume.
        animController.bindItem(recyclerView, view, adapter, itemSizeProvider)
    }

    /**
     * Serializable so it can travel in the fragment arguments Bundle under INIT_MODEL. Only
     * menuTabId is required, and the other settings default to off or unset.
     */
    class InitModel(
        val menuTabId: String,
        val disableStickyDecoration: Boolean = false,
        val disableRvNestedScroll: Boolean = false,
        val menuTabRvPaddingLayoutConfigData: LayoutConfigData? = null,
        val menuTabRvClipPadding: Boolean? = null
    ) : Serializable

    companion object {
        /**
         * Bundle key used to read the InitModel in onViewCreated.
         */
        private const val INIT_MODEL = "INIT_MODEL"
    }
}

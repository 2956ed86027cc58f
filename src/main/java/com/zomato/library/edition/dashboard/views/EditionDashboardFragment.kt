/*
 * Shows a paged dashboard in a grid RecyclerView backed by one UniversalAdapter, whose renderers
 * each get a listener wrapping this fragment, so snippet taps and actions come back to methods
 * such as handleAction and onSwitchClicked. The view model's LiveData is observed through observer
 * objects built in onViewInflated, each holding this fragment. onAttach collects optional host
 * references, onViewInflated binds views, observers and an event-bus listener before starting the
 * load, and onDetach releases those references and listeners. refreshPage and RefreshEventHandler
 * both empty the adapter before asking the view model to reload, so reloaded items always land in
 * an empty list.
 */
package com.zomato.library.edition.dashboard.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.events.Event
import app.events.EventBus
import app.resources3.ResourceUtils
import app.edition.deeplink.EditionApi
import app.edition.deeplink.EditionDeeplinkRouter
import app.lib.modules.edition.dashboard.EditionDashboardCallback
import f.b.b.b.dashboard.EditionDashboardViewModel
import app.lib.modules.edition.dashboard.callbacks.AnimationPauserListener
import edition.dashboard.listeners.BannerActionListener
import edition.dashboard.listeners.ButtonClickHandler
import edition.dashboard.listeners.CategoryStateListener
import edition.dashboard.listeners.EditionSnippetActionListener
import edition.dashboard.listeners.EditionStateObserver
import app.lib.modules.edition.dashboard.callbacks.ImageTextClickListener
import edition.dashboard.listeners.OverlayObserver
import edition.dashboard.listeners.PullToRefreshListener
import edition.dashboard.listeners.RefreshEventObserver
import edition.dashboard.listeners.SnippetClickListener
import edition.dashboard.listeners.SpanItemProvider
import edition.dashboard.listeners.TextDataObserver
import edition.dashboard.listeners.TextSnippetActionHandler
import edition.dashboard.listeners.TransactionClickHandler
import edition.dashboard.listeners.UniversalAdapterCallback
import app.lib.modules.edition.dashboard.renderers.EditionDashboardCardRenderer
import app.lib.modules.edition.dashboard.renderers.EditionListItemRenderer
import app.lib.modules.edition.dashboard.renderers.EditionSwitcherRenderer
import app.lib.modules.edition.dashboard.renderers.EditionTransactionRenderer
import app.lib.modules.edition.dashboard.state.DashboardRequestState
import app.lib.modules.edition.misc.events.EditionEventKeys
import edition.ui.contract.EditionToolbarListener
import app.lib.modules.edition.misc.renderers.EditionBannerRenderer
import edition.snippets.ImageTextVerticalAdapter
import edition.snippets.ZV2ImageTextSnippetAdapter
import edition.data.repository.EditionListRepository
import app.ui.rv.ScrollHelper
import app.ui.rv.SpacingDecoration
import f.b.a.b.a.a.r.bind.ListItemGroup
import app.lib.ui.components.base.BottomPaddingProvider
import com.zomato.ui.android.listeners.OrderItemListener
import app.base.ui.snippets.common.organisms.progress.renderer.ProgressRenderer
import app.ui.util.Countable
import app.lib.ui.snippets.organisms.imagetext.renderers.ActionSnippetRenderer
import app.ui.imagetext.snippets.ImageTextType12Delegate
import app.ui.views.SeparatorSnippetRenderer
import shared.app.ui.lib.universal.rv.renderers.ZTextViewRenderer as TextSnippetRenderer
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.models.EditionDashboardCardBoxModel
import com.zomato.library.edition.dashboard.models.EditionDashboardCardSnippetModel
import com.zomato.library.edition.dashboard.models.EditionDashboardRequestModel
import com.zomato.library.edition.dashboard.models.EditionSwitchData
import com.zomato.library.edition.dashboard.models.EditionSwitcherModel
import com.zomato.library.edition.form.models.EditionCreditLimitData
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionGenericBannerData
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel
import com.zomato.library.edition.misc.models.EditionZV2ImageTextSnippetDataType55
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.runAfterAnimations
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.progress.ZProgressCircleDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import unnamed.DashboardObserver
import unnamed.EditionDashboardObserver
import unnamed.MenuPostBackParams

class EditionDashboardFragment : LazyStubFragment(), OrderItemListener {

    companion object {
        /**
         * Stores the card-activation flag under "activate_card" and, only when it is non-null, the
         * sheet response under "sheet_data"; onViewInflated copies both into the view model,
         * reading a missing flag as false.
         */
        fun newInstance(
            activateCard: Boolean,
            sheetData: EditionGenericListResponse?,
            bundle: Bundle? = null
        ) =
            EditionDashboardFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("activate_card", activateCard)
                    if (sheetData != null) {
                        putSerializable("sheet_data", sheetData)
                    }

                }
            }

        /**
         * Pixel sizes resolved once, when the companion is first used; the padding observer in
         * onViewInflated adds them together to get the bottom padding.
         */
        @JvmField val sizeSmall = (ResourceUtils.getDimensionPixelSize(R.dimen.size_54))
        val sizeLarge = (ResourceUtils.getDimensionPixelSize(R.dimen.size_52))

    }

    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance survives
     * configuration changes; it is created lazily on first access.
     */
    val viewModel: EditionDashboardViewModel by lazy {
        ViewModelProvider(this).get(EditionDashboardViewModel::class.java)

    }

    /**
     * Built when the fragment is constructed, before any view exists, so each listener keeps only
     * this fragment. It is a fragment property and is not recreated with the view, so shown items
     * stay until clearItems is called.
     */
    @JvmField val adapter = UniversalAdapter(
        listOf(
            EditionBannerRenderer(BannerActionListener(this)),
            EditionDashboardCardRenderer(TextSnippetActionHandler(this)),
            TextSnippetRenderer(),
            EditionTransactionRenderer(TransactionClickHandler(this)),
            EditionSwitcherRenderer(CategoryStateListener(this)),
            ImageTextType12Delegate(SnippetClickListener()),
            ImageTextVerticalAdapter(interaction = ButtonClickHandler(this)),
            ProgressRenderer(),
            ZV2ImageTextSnippetAdapter(ImageTextClickListener(this)),
            SeparatorSnippetRenderer(),
            ActionSnippetRenderer(EditionSnippetActionListener(this)),
            ListItemGroup(
                listOf(EditionListItemRenderer(UniversalAdapterCallback(this)))
            )
        )
    )

    /**
     * View references set in onViewInflated; they stay null until the layout has been inflated.
     */
    @JvmField var swipeRefreshLayout: SwipeRefreshLayout? = null
    @JvmField var shimmer: EditionDashboardShimmer? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var monthContainer: FrameLayout? = null

    /**
     * Set in onAttach only when the host context implements EditionToolbarListener, and cleared in
     * onDetach.
     */
    var listener: EditionToolbarListener? = null

    // Observer for refresh-pages events from the event bus.
    var refreshObserver: Observer<Event>? = null
    /**
     * Comes from a host that implements BottomPaddingProvider and is null otherwise;
     * paddingObserver is attached to it with the view lifecycle and removed in onDetach.
     */
    var paddingLiveData: LiveData<Boolean>? = null
    var paddingObserver: Observer<Boolean>? = null

    /**
     * Found through getFromParent in onAttach; its limit is added to the bottom padding, or 0 is
     * added when it is null.
     */
    var parentHost: Countable? = null
    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_edition_dashboard
    }

    /**
     * Returns ScrollHelper's result for the current list and adapter; before inflation the list
     * passed is null.
     */
    override fun goToTopLevel(): Boolean {
        return ScrollHelper.handleGoToTopLevel(recyclerView, adapter)
    }

    /**
     * Clearing first makes the reload start from an empty list, so addToList takes its empty-list
     * path and adds every item in order.
     */
    fun refreshPage() {
        adapter.clearItems()
        viewModel.refresh()
    }

    /**
     * Merges a batch into the list. When the list is empty, items are added in order, and card
     * models are first filled from the view model's stored card values if either value is set.
     * When items are already shown, a card model updates the first shown card in place, banners go
     * to the top and everything else is appended.
     */
    fun addToList(list: List<UniversalRvData>) {
        // Load-more is marked FINISHED on every call, whatever the batch holds.
        adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        val currentItems = adapter.items
        if (currentItems.isEmpty()) {
            // Items are added exactly as they come only when both stored card values are null.
            if (viewModel.cardImageValue == null && viewModel.cardSectionValue == null) {
                adapter.addItems(list)
            } else {
                // Fill the card models with the values kept in the view model
                for (data in list) {
                    if (data is EditionDashboardCardSnippetModel) {
                        if (data.cardImageModel != null) {
                            data.cardSectionModel = EditionDashboardCardBoxModel(
                                null, null, null, null, null, null, null, null,
                                viewModel.cardSectionValue
                            )
                        }
                        if (data.cardSectionModel != null) {
                            data.cardImageModel = EditionCreditLimitData(
                                null, null, null, null, null, null, null,
                                viewModel.cardImageValue
                            )
                        }
                    }
                    // Every item, card or not, is added in its batch order.
                    adapter.addItem(data)
                }
            }
        } else {
            for (data in list) {
                // Each card in a batch targets the same index: the first card already shown.
                if (data is EditionDashboardCardSnippetModel) {
                    // Update the card already shown instead of adding a new one
                    val index = currentItems.indexOfFirst { it is EditionDashboardCardSnippetModel }
                    // When no card is on screen, the incoming card is skipped rather than added.
                    if (index == -1) continue
                    val existingModel = adapter.getItem(index) as? EditionDashboardCardSnippetModel
                    val cardImageModel = data.cardImageModel
                    val cardSectionModel = data.cardSectionModel
                    // Only non-null parts replace the shown card's parts, so a batch carrying only
                    // one part keeps the other.
                    if (cardImageModel != null && existingModel != null) {
                        existingModel.cardImageModel = cardImageModel
                    }
                    if (cardSectionModel != null && existingModel != null) {
                        existingModel.cardSectionModel = cardSectionModel
                    }
                    if (existingModel != null) {
                        // Updating at the same index redraws the card without moving it.
                        adapter.updateItem(index, existingModel)
                    }
                } else if (data is EditionGenericBannerData) {
                    // Each banner is inserted at position 0, so several banners in one batch end
                    // up reversed: [B1, B2] leaves B2 at 0 and B1 at 1.
                    adapter.addItem(0, data)
                } else {
                    adapter.addItem(data)
                }
            }
        }
        // After every batch, scrolls back to the top once pending item animations have run.
        recyclerView?.runAfterAnimations {
            recyclerView?.smoothScrollToPosition(0)
        }
    }

    /**
     * Applies the flags to the first EditionSwitcherModel in the list. Disabled is the negation of
     * each flag, so (true, false) enables the left action and disables the right one; null actions
     * are left untouched.
     */
    fun updateSwitcherState(isLeftEnabled: Boolean, isRightEnabled: Boolean) {
        val index = adapter.items.indexOfFirst { it is EditionSwitcherModel }
        (adapter.getItem(index) as? EditionSwitcherModel)?.let { switcher ->
            switcher.leftAction?.isDisabled = !isLeftEnabled
            switcher.rightAction?.isDisabled = !isRightEnabled
            // The model is mutated in place, so the adapter has to be told which row changed
            // before it redraws.
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Loads dashboard data for another switch entry; a null switchData or a null id returns
     * without changing anything.
     */
    fun onSwitchClicked(switchData: EditionSwitchData?, position: Int) {
        val dateIdentifier = switchData?.id ?: return
        // The request state is reset and the selected position stored before the request goes out.
        viewModel.requestState = DashboardRequestState()
        viewModel.selectedSwitchPosition = position
        val repository = viewModel.repository
        val request = EditionDashboardRequestModel(null, dateIdentifier)
        // Loading is posted before the call is enqueued, so observers of dashboardResource see the
        // loading state before EditionDashboardCallback delivers a result.
        repository.dashboardResource.postValue(Resource.loading())
        repository.service.getDashboardData(EditionDeeplinkRouter.getLifecyclePagePath(), request)
            .enqueue(EditionDashboardCallback(repository))
    }

    /**
     * Nothing happens when the data is null, the fragment is not added, or the activity is
     * finishing or destroyed.
     */
    fun handleAction(actionItemData: ActionItemData?, fromClick: Boolean) {
        if (actionItemData == null || !isAdded) return
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        when (actionItemData.actionType) {
            "refresh_page" -> {
                // refresh_page reloads this page in place and never reaches the navigator.
                refreshPage()
                return
            }
            "refresh_pages" -> {
                (actionItemData.actionData as? List<*>)?.forEach { item ->
                    ((item as? RefreshPagesData)?.refreshPageData as? EditionRefreshPagesModel)?.let {
                        // Posts one REFRESH_PAGES event for each list entry whose refreshPageData
                        // is an EditionRefreshPagesModel; other entries, or actionData that is not
                        // a list, post nothing.
                        EventBus.post(Event(EditionEventKeys.REFRESH_PAGES, it))
                    }
                }
                return
            }
        }
        // Every other action type goes to the navigator; when navigator is null, the safe call
        // skips it.
        EditionDeeplinkRouter.navigator?.handleActionItem(activity, actionItemData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only for request 100 with RESULT_OK (-1) and an EditionAPIData extra under
        // "sheet_data".
        if (requestCode == 100) {
            if (resultCode == -1) {
                val componentData = data?.getSerializableExtra("sheet_data") as? EditionAPIData
                componentData?.let {
                    if (isAdded) {
                        activity?.apply {
                            if (!this.isFinishing && !this.isDestroyed) {
                                val url = it.url
                                // The sheet is shown only when the returned data carries a url and
                                // the activity is still alive.
                                if (url != null) {
                                    EditionDeeplinkRouter.showDynamicSheet(
                                        supportFragmentManager,
                                        url,
                                        EditionListRepository(
                                            RetrofitHelper.createService(EditionApi::class.java)
                                        ),
                                        it.requestType,
                                        it.body
                                    )
                                }
                            }
                        }
                    }
                    // Runs whenever the extra is present, even when the fragment is not added or
                    // no sheet was shown.
                    refreshPage()
                }
            }
        }
    }

    /**
     * Each host reference is optional, so a host that provides none leaves listener,
     * paddingLiveData and parentHost null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EditionToolbarListener) {
            listener = context
        }
        paddingLiveData = (context as? BottomPaddingProvider)?.getBottomPaddingLiveData()
        parentHost = getFromParent(Countable::class.java)
    }

    /**
     * Undoes onAttach and the event-bus registration made in onViewInflated, so no REFRESH_PAGES
     * events or padding updates reach the fragment after it detaches.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
        refreshObserver?.let {
            EventBus.removeListener(EditionEventKeys.REFRESH_PAGES, it)
        }
        refreshObserver = null
        paddingObserver?.let { paddingLiveData?.removeObserver(it) }
        paddingLiveData = null
        parentHost = null
    }

    /**
     * Binds views, adapter and observers, then starts loading. The adapter and layout manager are
     * set before any items can arrive, and every observer is attached before loadFirstPage and
     * loadNextPage are called.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh_dashboard)
        shimmer = view.findViewById(R.id.shimmer_dashboard)
        overlay = view.findViewById(R.id.overlay_edition_dashboard)
        recyclerView = view.findViewById(R.id.rv_edition_dashboard)
        monthContainer = view.findViewById(R.id.fl_dashboard_month)

        swipeRefreshLayout?.setOnRefreshListener(PullToRefreshListener(this))

        recyclerView?.adapter = adapter
        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(activity, spanLayoutConfigProvider = SpanItemProvider(this))

        recyclerView?.visibility = View.VISIBLE
        // Progress circles get extra spacing at the top and bottom. Type-29 snippets get base
        // spacing at the top and extra at the bottom, and both of these return Int.MIN_VALUE for
        // the sides. Type-55 snippets get base spacing on the left, right and bottom and macro
        // spacing at the top. Every other item uses its own spacing configuration, or none.
        recyclerView?.addItemDecoration(SpacingDecoration(object : SpacingDecoration.SpacingProvider {
            override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
                val item = adapter.getItem(position)
                return when (item) {
                    is ZProgressCircleDataType1 -> object : SpacingConfiguration {
                        override fun getBottomSpacing(): Int {
                            return resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                        }

                        override fun getLeftSpacing(): Int {
                            return Int.MIN_VALUE
                        }

                        override fun getRightSpacing(): Int {
                            return Int.MIN_VALUE
                        }

                        override fun getTopSpacing(): Int {
                            return resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                        }

                    }
                    is V2ImageTextSnippetDataType29 -> object : SpacingConfiguration {
                        override fun getBottomSpacing(): Int {
                            return resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                        }

                        override fun getLeftSpacing(): Int {
                            return Int.MIN_VALUE
                        }

                        override fun getRightSpacing(): Int {
                            return Int.MIN_VALUE
                        }

                        override fun getTopSpacing(): Int {
                            return resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        }

                    }
                    is EditionZV2ImageTextSnippetDataType55 -> object : SpacingConfiguration {
                        override fun getBottomSpacing(): Int {
                            return resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        }

                        override fun getLeftSpacing(): Int {
                            return resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        }

                        override fun getRightSpacing(): Int {
                            return resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        }

                        override fun getTopSpacing(): Int {
                            return resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                        }

                    }
                    // Thick separators get no spacing
                    is SnippetConfigSeparatorType ->
                        if ((adapter.getItem(position) as? SnippetConfigSeparatorType)?.type != "thick") {
                            (adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
                        } else {
                            null
                        }
                    else -> (adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
                }

            }
        }))

        // With no item animator, list changes are applied without animation.
        recyclerView?.itemAnimator = null
        adapter.registerAdapterDataObserver(AnimationPauserListener(this))
        // The list starts with load-more finished, and addToList keeps it that way.
        adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)

        viewModel.apply {
            // A missing argument bundle or a missing flag reads as false.
            includeFiltered = arguments?.getBoolean("activate_card", false) ?: false
            genericResponse = arguments?.getSerializable("sheet_data") as? EditionGenericListResponse
        }

        // Bottom padding is sizeSmall + sizeLarge when visible and sizeSmall when not, plus
        // parentHost's limit; for example, limit 10 and false give sizeSmall + 10. Null values are
        // ignored, and nothing is applied when the fragment is not added or the activity is
        // finishing or destroyed.
        paddingObserver = Observer<Boolean> { isVisible ->
            if (isVisible != null) {
                val extraPadding = parentHost?.limit ?: 0
                if (isAdded) {
                    activity?.apply {
                        if (!this.isFinishing && !this.isDestroyed) {
                            val bottomPadding = if (isVisible) sizeSmall + sizeLarge else sizeSmall
                            // The padding goes on the root view passed to onViewInflated, which
                            // this lambda captures.
                            view.setPadding(0, 0, 0, bottomPadding + extraPadding)
                        }
                    }
                }
            }
        }
        // Every observer is bound to viewLifecycleOwner, so it stops with the view and is added
        // again on the next inflation.
        viewModel.isFirstPageLoading.observe(
            viewLifecycleOwner, DashboardObserver(
                1,
                this
            )
        )
        viewModel.isNextPageLoading.observe(
            viewLifecycleOwner, DashboardObserver(
                2,
                this
            )
        )
        viewModel.firstPageItems.observe(
            viewLifecycleOwner, EditionDashboardObserver(
                2,
                this
            )
        )
        viewModel.nextPageItems.observe(
            viewLifecycleOwner, EditionDashboardObserver(
                3,
                this
            )
        )
        viewModel.isLoadComplete.observe(
            viewLifecycleOwner, DashboardObserver(
                3,
                this
            )
        )
        viewModel.firstPageErrorState.observe(
            viewLifecycleOwner, MenuPostBackParams(
                0,
                this
            )
        )
        viewModel.nextPageErrorState.observe(
            viewLifecycleOwner, MenuPostBackParams(
                1,
                this
            )
        )
        viewModel.overlayState.observe(viewLifecycleOwner, OverlayObserver(this))
        viewModel.isTransactionsLoading.observe(
            viewLifecycleOwner, DashboardObserver(
                4,
                this
            )
        )
        viewModel.transactionsItems.observe(
            viewLifecycleOwner, EditionDashboardObserver(
                0,
                this
            )
        )
        viewModel.paginationState.observe(
            viewLifecycleOwner, EditionStateObserver(
                this
            )
        )
        viewModel.secondaryItems.observe(
            viewLifecycleOwner, EditionDashboardObserver(
                1,
                this
            )
        )
        viewModel.pageTitle.observe(viewLifecycleOwner, TextDataObserver(this))
        viewModel.isSecondaryLoading.observe(
            viewLifecycleOwner, DashboardObserver(
                0,
                this
            )
        )

        // Any listener left from an earlier inflation is removed before the new one is added, so
        // only one observer is registered for REFRESH_PAGES at a time.
        refreshObserver?.let { EventBus.removeListener(EditionEventKeys.REFRESH_PAGES, it) }
        val eventObserver: Observer<Event> = RefreshEventObserver<Event>(this)
        refreshObserver = eventObserver
        EventBus.addListener(EditionEventKeys.REFRESH_PAGES, eventObserver)
        // Attached only if onAttach found a BottomPaddingProvider; viewLifecycleOwner ends the
        // observation with the view.
        paddingObserver?.let { paddingLiveData?.observe(viewLifecycleOwner, it) }

        // When a sheet response came in the arguments, it is shown as a dynamic sheet on every
        // view inflation while the activity is alive.
        viewModel.genericResponse?.let {
            if (isAdded) {
                activity?.apply {
                    if (!this.isFinishing && !this.isDestroyed) {
                        val response = viewModel.genericResponse
                        EditionDeeplinkRouter.showDynamicSheet(
                            supportFragmentManager,
                            null,
                            EditionListRepository(
                                RetrofitHelper.createService(EditionApi::class.java)
                            ),
                            null,
                            null,
                            null,
                            response
                        )
                    }
                }
            }
        }

        // The first page is requested before the next page, and only after every observer is
        // attached.
        viewModel.loadFirstPage()
        viewModel.loadNextPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun shouldShowZalvorixInFragment() = false
}

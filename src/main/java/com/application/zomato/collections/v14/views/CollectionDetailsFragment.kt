/*
 * Shows one collection as a grid list of restaurant and header snippets, with the load and data
 * fetch run by a view model. onViewInflated reads the bundle from the fragment arguments and picks
 * a backend by collection type. It then starts the load, subscribes to resource and item-update
 * events, and builds the adapter, layout manager, spacing and scroll listeners. The click and
 * toggle callbacks that the snippet delegates receive are routed to a.handleActionItemData or to
 * the view model. The resume, pause, bind and scroll hooks all share one animation controller. The
 * lateinit fields exist only once onViewInflated has run.
 */
package com.application.zomato.collections.v14.views

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.application.zomato.collections.v14.models.CollectionType
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.home.BaseAnimControllerImpl
import com.library.zomato.ordering.home.HomeSpacingConfigV2 as HomeSpacingConfigurationProvider
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType6
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ZV2RestaurantCardType6
import q8.b0.a
import shared.app.main.collections.details.CollectionViewModel
import shared.app.main.collections.details.DefaultCollectionViewModel
import shared.app.main.collections.details.ZomalandCollectionViewModel
import app.collection.network.CollectionApi
import app.collection.model.CollectionApiResponseV2
import shared.app.main.collections.details.snippets.CollectionHeaderDelegate
import app.collection.ui.CollectionInteractionHandler
import app.collection.ui.PageSelectionListener
import shared.app.main.collections.details.views.AdapterItemListener
import shared.app.main.collections.details.views.BaseCartItemViewHolder
import shared.app.main.collections.details.views.CollectionResourceObserver
import shared.app.main.collections.details.views.OverlayClickHandler
import shared.app.main.collections.details.views.SpanConfigProvider
import app.resources3.ResourceUtils
import shared.platform.ui.account.session.UserSession
import shared.platform.ui.recycler.lifecycle.LifecycleEvents
import shared.platform.ui.recycler.lifecycle.cache.ScreenCache
import app.ui.rv.SpacingDecoration
import app.ui.rv.data.ItemClickHandler
import app.ui.rv.data.ItemSizeProvider
import app.snippet.callbacks.ActionItemCallback
import app.snippet.callbacks.ToggleCallback
import shared.platform.ui.snippets.renderers.restaurant.cards.ImageTextSnippetDelegate
import app.ui.imagetext.snippets.SimpleRestaurantCardType1Delegate
import app.ui.imagetext.snippets.V2RestaurantCardType3Delegate
import app.ui.imagetext.snippets.V2RestaurantCardType6Delegate
import shared.platform.utils.lists.handleScrollAnimations
import shared.platform.utils.lists.repopulateListForUpdateComplete

/**
 * Implements the snippet, page, toggle and lifecycle callback interfaces so that every delegate
 * and listener built with `this` in onViewInflated calls back into this one instance.
 */
class CollectionDetailsFragment :
    LazyStubFragment(),
    ActionItemCallback,
    ZV2RestaurantCardType6.ActionListener,
    PageSelectionListener,
    ItemClickHandler,
    ToggleCallback,
    LifecycleEvents.LifecycleCallback {

    companion object {
        /**
         * Argument key that collectionBundle reads; callers must store a CollectionBundleDataClass
         * under it or the default backend is built with a null bundle.
         */
        const val TRIGGER_COLLECTION_DATA_BUNDLE_CLASS = "TRIGGER_COLLECTION_DATA_BUNDLE_CLASS"
    }

    /**
     * Both lateinit fields are assigned only in onViewInflated; reading either before then throws
     * UninitializedPropertyAccessException, which is why onResume and onPause check
     * ::adapter.isInitialized.
     */
    lateinit var collectionDetailsViewModel: CollectionViewModel
    lateinit var adapter: UniversalAdapter

    private var scrollOffset = 0
    private var currentPage = 0
    lateinit var homeNitroOverlay: NitroOverlay<NitroOverlayData>
    /**
     * One controller is shared by onResume, onPause, handleAnimations and bindItem, so it sees
     * both the lifecycle state and the scroll events for the same adapter.
     */
    private val animController = BaseAnimControllerImpl()

    /**
     * When logged in, the toggle goes to the view model; otherwise only a login request is made
     * and the toggle itself is not forwarded or replayed here.
     */
    override fun onToggleInteracted(data: ToggleButtonData, sourceId: String) {
        if (UserSession.isLoggedIn()) {
            data?.let { collectionDetailsViewModel.onToggleInteracted(it, sourceId) }
        } else {
            // Toggling needs a logged-in user, so hand over to the login flow
            val orderSdk = OrderSDK.getInstance()
            val fragmentActivity = activity!!
            orderSdk.loginHandler?.requestLogin(fragmentActivity, false, "")
        }
    }

    /**
     * Appends to the end of listItems rather than replacing it; a null collectionItems leaves the
     * list unchanged, and null entries are dropped before curation.
     */
    fun appendSearchResults(
        response: CollectionApiResponseV2,
        listItems: MutableList<UniversalRvData>
    ) {
        response.collectionItems?.let {
            listItems.addAll(
                SearchResultCurator.curateResults(
                    it.filterNotNull(), null
                )
            )
        }
    }

    /**
     * Recomputed on every access; the as? cast yields null when there are no arguments, the key is
     * absent or the stored value has another type.
     */
    val collectionBundle: CollectionBundleDataClass?
        get() = arguments?.get(TRIGGER_COLLECTION_DATA_BUNDLE_CLASS) as? CollectionBundleDataClass

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        homeNitroOverlay = view.findViewById(com.library.zomato.ordering.R.id.homeNitroOverlay)
        homeNitroOverlay.setItem(NitroOverlayData().apply {
            overlayType = 2
            sizeType = 1
        })
        homeNitroOverlay.setOverlayClickInterface(OverlayClickHandler(this))

        // Only the Zomaland type is built from the collection id alone; every other type,
        // including a null bundle (null == TYPE_ZOMALAND is false), gets the default backend with
        // the whole bundle.
        collectionDetailsViewModel = if (collectionBundle?.type == CollectionType.TYPE_ZOMALAND) {
            CollectionViewModel(
                ZomalandCollectionViewModel(
                    RetrofitHelper.create(CollectionApi::class.java),
                    collectionBundle?.collectionId
                )
            )
        } else {
            CollectionViewModel(
                DefaultCollectionViewModel(
                    RetrofitHelper.create(CollectionApi::class.java),
                    collectionBundle
                )
            )
        }
        // Both observers below are bound to viewLifecycleOwner, so they stop receiving events when
        // the view is destroyed even if the fragment lives on.
        collectionDetailsViewModel.start(0)
        // Tied to the view lifecycle, so this observer is removed once the view is destroyed.
        collectionDetailsViewModel.getCollectionResource().observe(viewLifecycleOwner, CollectionResourceObserver(this))

        // ObserverChanges reads fragment.adapter, which is assigned only a few lines further down.
        collectionDetailsViewModel.getUpdateItemEvent().observe(viewLifecycleOwner, ObserverChanges(this))

        // Each delegate receives the fragment as its callback target, which is how card clicks
        // reach the onRestaurantClick and onZV2ResCardType6 methods below.
        adapter = UniversalAdapter(
            arrayListOf(
                SimpleRestaurantCardType1Delegate(this),
                ImageTextSnippetDelegate(this),
                V2RestaurantCardType3Delegate(this),
                V2RestaurantCardType6Delegate(this),
                CollectionHeaderDelegate(this)
            )
        ).apply {
            // The load-more handler also wraps the fragment rather than the adapter.
            setLoadMoreHandler(AdapterItemListener(this@CollectionDetailsFragment))
        }

        // If the view is null, this whole block is skipped and the list gets no layout manager,
        // adapter or decoration; the span provider and the spacing config both read the same
        // adapter to size and space items.
        this.view?.findViewById<RecyclerView>(R.id.collection_details_rv)?.run {
            layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    this@CollectionDetailsFragment.context,
                    spanLayoutConfigProvider = SpanConfigProvider(this@CollectionDetailsFragment.adapter)
                )
            adapter = this@CollectionDetailsFragment.adapter
            addItemDecoration(
                SpacingDecoration(
                    HomeSpacingConfigurationProvider(
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                        this@CollectionDetailsFragment.adapter
                    )
                )
            )
        }
        // requireView throws when there is no view, unlike the null-tolerant lookups around it;
        // the list ends up with two scroll listeners, and both receive every scroll event.
        requireView().findViewById<RecyclerView>(R.id.collection_details_rv).addOnScrollListener(
            BaseCartItemViewHolder(
                this
            )
        )
        // The RecyclerView handed to ScrollListener is the same one it is attached to, so its view
        // and the recyclerView argument of onScrolled are one instance.
        this.view?.findViewById<RecyclerView>(R.id.collection_details_rv)
            ?.let { it.addOnScrollListener(ScrollListener(it, this)) }
    }

    override fun getLayoutResourceId() = R.layout.collection_details_fragment

    override fun onPageSelected2(position: Int) {
        this.scrollOffset = position
    }

    /**
     * Does nothing when the fragment has no context, whereas the click callbacks below use
     * requireContext, which throws in that case.
     */
    fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        context?.apply {
            a.handleActionItemData(this, actionItemData, null, 4)
        }
    }

    /**
     * All action callbacks pass the same null and 4 arguments to a.handleActionItemData; only the
     * source of the ActionItemData differs.
     */
    override fun onActionItem1Clicked(actionItemData: ActionItemData) {
        actionItemData?.apply {
            a.handleActionItemData(requireContext(), this, null, 4)
        }
    }

    override fun onActionItem2Clicked(actionItemData: ActionItemData) {
        actionItemData?.apply {
            a.handleActionItemData(requireContext(), this, null, 4)
        }
    }

    /**
     * A null action is ignored.
     */
    override fun onZV2ResCardType6ActionButtonClicked(actionItemData: ActionItemData?) {
        actionItemData?.run {
            a.handleActionItemData(requireContext(), this, null, 4)
        }
    }

    /**
     * Only the card's clickAction is dispatched; the topLeft and topRight actions are not used.
     */
    override fun onZV2ResCardType6Clicked(
        v2Data: V2RestaurantCardDataType6?,
        topLeft: ActionItemData?,
        topRight: ActionItemData?
    ) {
        v2Data?.
            clickAction?.
            apply {
                a.handleActionItemData(requireContext(), this, null, 4)
            }
    }

    /**
     * Same routing as the type 6 card: clickAction only, ignored when the card data or its action
     * is null.
     */
    override fun onRestaurantClick(
        zResCardItemData: ZResCardBaseData?,
        topRight: ActionItemData?,
        topLeft: ActionItemData?
    ) {
        zResCardItemData?.
            clickAction?.
            apply {
                a.handleActionItemData(requireContext(), this, null, 4)
            }
    }

    override fun onResume() {
        super.onResume()
        // The adapter only exists once the lazy view has been inflated
        animController.notifyLifecycleStateChanged(
            if (::adapter.isInitialized) adapter else null,
            Lifecycle.State.RESUMED
        )
    }

    override fun onPause() {
        super.onPause()
        // Pausing moves a fragment from RESUMED back to STARTED, so that state is reported here,
        // with null standing for an adapter that has not been created yet.
        animController.notifyLifecycleStateChanged(
            if (::adapter.isInitialized) adapter else null,
            Lifecycle.State.STARTED
        )
    }

    override fun handleAnimations(
        view: RecyclerView,
        newState: View?,
        adapter: UniversalAdapter,
        sizeProvider: ItemSizeProvider?
    ) {
        animController.handleAnimations(view, newState, adapter, sizeProvider)
    }

    override fun bindItem(recycler: RecyclerView, parent: View, adapter: UniversalAdapter, sizeProvider: ItemSizeProvider) {
        animController.bindItem(recycler, parent, adapter, sizeProvider)
    }

    override fun onDestroy() {
        // Runs in onDestroy, not onDestroyView, so the cache is not cleared when only the view is
        // torn down and later recreated.
        ScreenCache.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Accepts any payload and lets repopulateListForUpdateComplete use the view model's
     * shouldUpdateItem as the test for which adapter items to replace.
     */
    internal class ObserverChanges(private val fragment: CollectionDetailsFragment) : Observer<Any> {
        override fun onChanged(o: Any) {
            with(fragment) {
                adapter.repopulateListForUpdateComplete(
                    o,
                    collectionDetailsViewModel::shouldUpdateItem
                )
            }
        }
    }

    internal class ScrollListener(
        private val view: RecyclerView,
        private val fragment: CollectionDetailsFragment
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Runs on every scroll callback, passing null as the state argument together with the
            // fragment's shared adapter.
            fragment.handleScrollAnimations(view, null, fragment.adapter)
        }
    }
}

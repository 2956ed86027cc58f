/*
 * Shows the wallet dashboard. When the view is inflated, it connects six LiveData streams of the
 * view model to observer classes, and it builds one UniversalAdapter with six snippet renderers
 * for two grid recycler views. From onCreate to onDestroy it listens on the event bus for
 * TelvoTiaPageKey events and passes their action item to showActionItem. Tapping a transaction
 * tracks a "tap" and opens a bottom sheet that carries the click's EvlaVikAPIData. goToTopLevel
 * expands the header and scrolls each pager page that is still alive back to the top.
 */
package com.application.zomato.zomatoWallet.dashboard.view

import android.content.Context
import android.os.Bundle
import android.view.View
import app.actions.api.TelvoTiaPageKey
import app.ui.views.SeparatorSnippetRenderer
import app.tracking.analytics.AnalyticsTracker
import app.auth.social.ListUtils
import app.events.Event
import app.events.EventBus
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.rv.ScrollHelper
import app.ui.rv.SpacingDecoration
import app.ui.sushi.atomic.utils.rv.renderers.CardsDelegate
import com.zomato.ui.android.listeners.OrderItemListener
import app.ui.util.Sizeable
import app.ui.sushi.snippets.interactions.imagetext.renderers.ImageTextButtonDelegate
import app.ui.sushi.snippets.interactions.imagetext.renderers.ImageTextSnippetDelegate
import app.ui.imagetext.snippets.ImageTextType43Delegate
import app.ui.imagetext.snippets.V2ImageTextType30Delegate
import wallet.dashboard.api.DashboardViewModel
import wallet.dashboard.api.TransactionItemListener
import wallet.dashboard.api.TransactionPagerAdapter
import app.wallet.dashboard.ui.ActionObserver
import app.wallet.dashboard.ui.AlertObserver
import app.wallet.dashboard.ui.AppBarOffsetListener
import app.wallet.dashboard.ui.DashboardRefreshListener
import app.wallet.dashboard.ui.DashboardViewModelFactory
import app.wallet.dashboard.ui.GridItemProvider
import app.wallet.dashboard.ui.GridItemProviderCopy
import app.wallet.dashboard.ui.ListObserver
import app.wallet.dashboard.ui.OverlayObserver
import app.wallet.dashboard.ui.RefreshObserver
import app.wallet.dashboard.ui.SpacingConfigProvider
import app.wallet.dashboard.ui.SpacingConfigProvider as SpacingProvider
import app.wallet.dashboard.ui.TabsObserver
import com.application.zomato.R
import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikTransactionItemData
import com.application.zomato.zomatoWallet.dashboard.domainComponents.EvlaVikDashboardVMImpl
import com.application.zomato.zomatoWallet.transactionBottomSheet.view.EvlaVikTransactionBottomSheetFragment
import com.google.android.material.appbar.AppBarLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer

class EvlaVikDashboardFragment : LazyStubFragment(), TransactionItemListener, OrderItemListener {

    /**
     * Nothing is built when the fragment is constructed. The first read of viewModel creates the
     * view model through DashboardViewModelFactory, scoped to this fragment.
     */
    val viewModelLazy = lazy { ViewModelProvider(this, DashboardViewModelFactory(this)).get(EvlaVikDashboardVMImpl::class.java) }
    var adapter: UniversalAdapter? = null
    /**
     * goToTopLevel scrolls no pager pages while this is null.
     */
    var pagerHolder: TransactionPagerAdapter? = null
    /**
     * It holds a value only between onAttach and onDetach, and onDetach clears it.
     */
    var parentCallback: Sizeable? = null
    var initData: EvlaVikAPIData? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentCallback = getFromParent(Sizeable::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each time the fragment is created, it asks a parent that provides TabSelector to select
        // tab index 5. If none provides it, the call does nothing.
        getFromParent(TabSelector::class.java)?.selectTab(5)
        // Property initializers run during construction, so dataObserver already exists here even
        // though it is declared below. The same instance has to reach unsubscribe in onDestroy for
        // the pair to match.
        EventBus.subscribe(TelvoTiaPageKey, dataObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unsubscribe(TelvoTiaPageKey, dataObserver)
    }

    val dataObserver = object : Observer<Event> { override fun onChanged(it: Event) {
        val result = it.data as? EvlaVikAPIData
        // Only an explicit shouldReloadPage == false skips this. Null data, data of another type,
        // or a null flag all call showActionItem, passing null when there is no EvlaVikAPIData.
        if (result?.shouldReloadPage != false) {
            viewModel.showActionItem(result?.actionItemData)
        }
    }}

    override fun onDetach() {
        super.onDetach()
        parentCallback = null
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they detach when the view is destroyed, and
     * a later inflation does not stack duplicates.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the "init_model" argument is absent or is not a EvlaVikAPIData.
        initData = arguments?.getSerializable("init_model") as? EvlaVikAPIData

        with(viewModel) {
            overlayLD.observe(viewLifecycleOwner, OverlayObserver(this@EvlaVikDashboardFragment))
            universalRvDataLD.observe(viewLifecycleOwner, ListObserver(this@EvlaVikDashboardFragment))
            // TabsObserver is given the view model, which is the receiver of `with`, as well as
            // this fragment.
            getTabsLD().observe(viewLifecycleOwner, TabsObserver(this, this@EvlaVikDashboardFragment))
            actionItemDataLD.observe(viewLifecycleOwner, ActionObserver(this@EvlaVikDashboardFragment))
            alertLD.observe(viewLifecycleOwner, AlertObserver(this@EvlaVikDashboardFragment))
            refreshStateLD.observe(viewLifecycleOwner, RefreshObserver(this@EvlaVikDashboardFragment))
        }

        // Every delegate receives the view model to handle interactions. This single adapter
        // instance is later set on both rv_dashboard and rv_home.
        adapter = UniversalAdapter(arrayListOf(
            ImageTextSnippetDelegate(viewModel),
            CardsDelegate(viewModel),
            SeparatorSnippetRenderer(),
            ImageTextType43Delegate(viewModel),
            ImageTextButtonDelegate(viewModel),
            V2ImageTextType30Delegate(viewModel)
        ))

        // The lookups below use `?.`, so if a view id is missing from the layout, that step is
        // skipped and nothing is thrown.
        this.view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.let {
            it.setOnRefreshListener(DashboardRefreshListener(this@EvlaVikDashboardFragment))
        }
        this.view?.findViewById<ZTouchInterceptRecyclerView>(R.id.rv_dashboard)?.let {
            it.layoutManager = SpanLayoutConfigGridLayoutManager(
                context,
                spanLayoutConfigProvider = GridItemProvider(this@EvlaVikDashboardFragment)
            )   .apply {
                // When the RecyclerView detaches from its window, the layout manager returns its
                // children to the recycled view pool.
                recycleChildrenOnDetach = true
            }
        }

        this.view?.findViewById<ZTouchInterceptRecyclerView>(R.id.rv_dashboard)?.let {
            it.addItemDecoration(SpacingDecoration(SpacingProvider(this@EvlaVikDashboardFragment)))
        }

        this.view?.findViewById<ZTouchInterceptRecyclerView>(R.id.rv_dashboard)?.let {
            it.adapter = adapter
        }

        this.view?.findViewById<AppBarLayout>(R.id.header_root)?.addOnOffsetChangedListener(AppBarOffsetListener(this))

        // SpacingProvider and SpacingConfigProvider are the same class under an import alias, so
        // the two lists differ only in their span provider, GridItemProviderCopy here against
        // GridItemProvider above.
        this.view?.findViewById<ZTouchInterceptRecyclerView>(R.id.rv_home)?.let {
            it.layoutManager = SpanLayoutConfigGridLayoutManager(
                context,
                spanLayoutConfigProvider = GridItemProviderCopy(this@EvlaVikDashboardFragment)
            )   .apply {
                recycleChildrenOnDetach = true
            }
        }

        this.view?.findViewById<ZTouchInterceptRecyclerView>(R.id.rv_home)?.let {
            it.addItemDecoration(SpacingDecoration(SpacingConfigProvider(this@EvlaVikDashboardFragment)))
        }

        this.view?.findViewById<ZTouchInterceptRecyclerView>(R.id.rv_home)?.let {
            it.adapter = adapter
        }


        // This runs after all observers are attached and clears the action item each time a view
        // is created.
        viewModel.showActionItem(null)
    }

    /**
     * A null item fails the TrackingProvider check and is not tracked.
     */
    override fun onTransactionItemClicked(item: EvlaVikTransactionItemData?) {
        if (item is TrackingProvider) {
            ListUtils.trackItemEvent(AnalyticsTracker.instance, item, "tap")
        }

        // Tracking has already run at this point, so a tap is counted even when these checks stop
        // the sheet from opening on a screen that is detached or going away.
        if (!isAdded) return
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        // The child fragment manager makes the sheet belong to this fragment rather than to the
        // activity.
        val fragmentManager = childFragmentManager

        // This is null when the item is null, has no click action, or carries action data of
        // another type. The "init_model" key is still put into the bundle, holding null.
        val data = item?.clickAction?.actionData as? EvlaVikAPIData
        val bundle = Bundle()
        bundle.putSerializable("init_model", data)

        val fragment = EvlaVikTransactionBottomSheetFragment()
        fragment.arguments = bundle
        fragment.show(fragmentManager, "EvlaVikTransactionBottomSheetFragment")
    }

    override fun getLayoutResourceId(): Int {
        return 2131558900
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * It always returns true. The header expands first. After that, pager entries whose get()
     * gives null or a fragment of another type are skipped, and the others have their
     * recycler_view scrolled through ScrollHelper.
     */
    override fun goToTopLevel(): Boolean {
        view?.findViewById<AppBarLayout>(R.id.header_root)?.let {
            it.setExpanded(true)
        }

        pagerHolder?.let {
            for (item in it.fragmentRefs ?: emptyList()) {
                val f = item.get()
                (f as? EvlaVikDashboardTransactionPagerFragment)?.let {
                    ScrollHelper.handleGoToTopLevel(it.view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view), it.adapter)
                }
            }
        }

        return true
    }

    /**
     * The lazy holds an EvlaVikDashboardVMImpl, but callers only see the DashboardViewModel type.
     */
    val viewModel: DashboardViewModel
        get() = viewModelLazy.value

    /**
     * A parent fragment or activity implements this so that onCreate can choose which tab is
     * shown.
     */
    interface TabSelector {
        fun selectTab(tabNumber: Int)
        fun getSelectedTab(): Int
    }

    /** The host screen the dashboard may ask for (through get / getFromParent); it asks nothing of it yet. */
    interface Callback

    companion object {
        const val defaultValue = 0
    }
}

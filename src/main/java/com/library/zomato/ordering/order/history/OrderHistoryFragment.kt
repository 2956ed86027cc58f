/*
 * Shows a paged, analytics-tracked list of past orders and routes taps on each card to tracking,
 * menu, summary or rating screens. onViewInflated reads the header flag, builds a new presenter
 * with this fragment as its callbacks and an optional MQTT client, wraps the root view and asks
 * the presenter to load orders. The presenter then calls back into updateOrderList, showNoResults,
 * showRefreshState, setCurrentPage and resetPagination. The adapter and scroll listener are
 * created lazily on the first cached update and then shared by those callbacks, so paging calls
 * before that point do nothing.
 */
package com.library.zomato.ordering.order.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import app.navigation.ActionHandlers
import app.orderhistory.OrderHistoryCallbacks
import app.orderhistory.OrderHistoryParams
import app.orderhistory.OrderHistoryPresenter
import app.orderhistory.OrderHistoryScrollListener
import app.orderhistory.OrderHistoryViews
import com.ordering.base.features.order.history.adapter.OrderHistoryAdapter
import com.ordering.base.features.order.history.adapter.OrderHistoryAdapter.OrderAdapterListener
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import userlogin.events.ClickListener
import app.ui.recyclerview.EndlessScrollListener as EndlessRecyclerViewScrollListener
import com.zomato.ui.android.listeners.OrderItemListener
import app.ui.mqtt.MqttClientHolder
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment

import app.ui.rv.ScrollHelper
import q8.b0.a

class OrderHistoryFragment : LazyStubFragment(), OrderItemListener, OrderHistoryCallbacks, OrderAdapterListener {

    /**
     * Null until onViewInflated runs, which is why every view access goes through safe calls.
     */
    private var views: OrderHistoryViews? = null

    /**
     * Recreated on every onViewInflated; the previous instance is released first so only the
     * newest one stays live.
     */
    var presenter: OrderHistoryPresenter? = null

    private var adapter: OrderHistoryAdapter? = null

    /**
     * Assigned only on the first cached pass of updateOrderList; setCurrentPage and
     * resetPagination act only when it is an EndlessRecyclerViewScrollListener.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Inverted and passed to getOrderItems on the cached path, while the non-cached path always
     * passes false.
     */
    private var disablePageHeader = false

    companion object {

        /**
         * The history type and both flags go into the fragment arguments, and
         * a.orderHistoryParams(arguments).firstFlag is later handed to the adapter.
         */
        fun create(config: OrderHistoryParams):
                com.library.zomato.ordering.order.history.OrderHistoryFragment {
            val fragment = OrderHistoryFragment()
            fragment.arguments = a.orderHistoryArguments(
                    config.orderHistoryType,
                    config.firstFlag,
                    config.secondFlag
            )
            return fragment
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        val args = arguments

        // Get whether the page header is disabled
        disablePageHeader = args?.getBoolean("KEY_DISABLE_PAGE_HEADER") ?: false

        // Get MqttClient
        val mqttClient = activity?.let {
            // Without an attached activity the presenter receives a null client.
            MqttClientHolder.getClient(it)
        }

        // Initialize presenter
        presenter?.release()
        presenter = OrderHistoryPresenter(this, mqttClient)

        views = OrderHistoryViews(view.findViewById(R.id.root))

        // Load orders
        presenter?.loadOrders(arguments)
    }

    /**
     * Before the list is first built, scrollListener is null and the page number is dropped.
     */
    override fun setCurrentPage(nextPage: Int) {
        if (scrollListener is EndlessRecyclerViewScrollListener) {
            (scrollListener as EndlessRecyclerViewScrollListener).currentPage = nextPage
        }
    }

    override fun openOrderTracking(
            position: Int,
            orderItemCardData: OrderItemCardData,
            isRateNowClick: Boolean
    ) {
        // Track order card tap
        trackCardTap(orderItemCardData, position, reorder = false)

        // With no activity, neither navigation nor trackAction runs, although trackCardTap above
        // has already logged the tap.
        activity?.let {
            CrystalActivityV2.startTabActivity(
                    it,
                    orderItemCardData.tabId,
                    "order_history"
            )

            // Track action
            presenter?.trackAction(false, position, orderItemCardData)
        }
    }

    override fun openMenu(bundle: Bundle) {
        activity?.let {
            // The caller's bundle is changed in place, so it keeps the source key after the call.
            bundle.putString("MenuPageSource", "Order_History")
            ActionHandlers.activityNavigator?.openMenuCart(it, bundle)
        }
    }

    override fun openOrderSummary(position: Int, data: OrderItemCardData?) {
        // open order summary page
        val activity = activity
        // Both the activity and the data must be present, and only tabId is forwarded to the
        // summary screen.
        if (activity != null && data != null) {
            val intent = Intent(activity, OrderSummaryActivity::class.java)
            val bundle = Bundle()
            bundle.putString("tabId", data.tabId)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    override fun onRateNowClicked(position: Int, orderItemCardData: OrderItemCardData) {
        // Track rate now snippet click
        val builder = AnalyticsEvent.builder()
        builder.eventName = "order_history_snippet_rate_now_tapped"
        builder.var1 = orderItemCardData.tabId
        builder.var3 = orderItemCardData.orderStatusText
        builder.var4 = position.toString()

        AnalyticsTracker.track(builder.build(), "")

        // Open rate now when clicked on rate now
        context?.let { context ->
            orderItemCardData.ratingNowSnippetData?.button?.clickAction?.let { clickAction ->
                ActionHandlers.activityNavigator?.let {
                    it.handleAction(context, clickAction, null)
                }
            }
        }
    }

    override fun onReorderClicked(position: Int, orderItemCardData: OrderItemCardData) {
        // Track reorder card tap
        trackCardTap(orderItemCardData, position, reorder = true)

        // The menu is opened through the presenter's callbacks, so with no presenter only the card
        // tap is tracked.
        presenter?.let {
            val bundle = Bundle()
            bundle.putInt("res_id", orderItemCardData.resId)
            bundle.putString("order_id", orderItemCardData.tabId)
            // Open the restaurant menu for reordering
            it.callbacks?.openMenu(bundle)
            it.trackAction(true, position, orderItemCardData)
        }
    }

    /**
     * On the cached path, an attached adapter only gets new items; otherwise the adapter, layout
     * manager and scroll listener are built once. On the non-cached path, existing items are
     * replaced with getOrderItems(false).
     */
    override fun updateOrderList(shouldContinueWithCached: Boolean) {
        // Restore cached/new items
        if (shouldContinueWithCached) {
            val adapter = views?.recyclerView?.adapter

            if (adapter != null) {
                (adapter as OrderHistoryAdapter).updateItems(presenter?.getOrderItems(!disablePageHeader))
                // Returning here on later cached calls keeps a second scroll listener from being
                // added to the same list.
                return
            }

            val linearLayoutManager = LinearLayoutManager(context)
            this.adapter = OrderHistoryAdapter(
                    presenter?.getOrderItems(!disablePageHeader),
                    this,
                    a.orderHistoryParams(arguments).firstFlag
            )

            views?.recyclerView?.layoutManager = linearLayoutManager
            views?.recyclerView?.adapter = this.adapter

            // Initialize scroll listener
            val orderHistoryScrollListener =
                    OrderHistoryScrollListener(this, linearLayoutManager, linearLayoutManager)
            scrollListener = orderHistoryScrollListener
            views?.recyclerView?.addOnScrollListener(orderHistoryScrollListener)
        } else if (adapter != null && presenter != null) {

            val orderItemList = presenter?.getOrderItems(false)
            // A null or empty new list leaves the current items on screen instead of blanking
            // them.
            if (adapter!!.items == null || orderItemList == null || orderItemList.size == 0) {
                return
            }

            // Clearing before setting makes the new list replace the old one rather than extend
            // it.
            adapter!!.clearItems()
            adapter!!.setItems(orderItemList)
        }
    }

    override fun showNoResults(show: Boolean) {
        views?.emptyState?.let {
            it.root.visibility = if (show) View.VISIBLE else View.GONE
            // This and showRefreshState always hide each other's panel, so at most one of the two
            // is shown.
            it.showRefresh(false)
            it.showNoResults(show)
        }
    }

    override fun getLayoutResourceId(): Int =
        R.layout.fragment_order_history

    override fun onDestroy() {
        super.onDestroy()
        // release presenter
        presenter?.release()
    }

    override fun resetPagination() {
        val scrollListener = scrollListener
        // Items are cleared only together with a pagination reset; without an endless listener
        // nothing changes.
        if (scrollListener is EndlessRecyclerViewScrollListener) {
            scrollListener.reset()
            adapter?.clearItems()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter?.isResumed = true
    }

    override fun goToTopLevel(): Boolean {
        val recyclerView = views?.recyclerView
        return ScrollHelper.handleGoToTopLevel(recyclerView, null)
    }

    override fun reloadOrders() {
        presenter?.loadOrders(arguments)
    }

    override fun showRefreshState(show: Boolean) {
        views?.emptyState?.let {
            it.root.visibility = if (show) View.VISIBLE else View.GONE
            it.showNoResults(false)
            it.showRefresh(show)
            // The retry listener is set again on every call and reloads with the same arguments as
            // the first load.
            it.noResults.setOnRefreshClickListener(object : ClickListener {
                override fun onClick(view: View) {
                    presenter?.loadOrders(arguments)
                }
            })
        }
    }

    /**
     * Shared by order-tracking and reorder taps; var5 records which of the two was tapped.
     */
    fun trackCardTap(clickedItem: OrderItemCardData, position: Int, reorder: Boolean) {
        // Track card tap
        val builder = AnalyticsEvent.builder()
        builder.eventName = "order_history_snippet_tapped"
        builder.var1 = clickedItem.tabId
        builder.var2 = clickedItem.resId.toString()
        builder.var3 = clickedItem.orderStatusText
        builder.var4 = position.toString()
        // For example, a reorder tap at position 3 sends var4 "3" and var5 "reorder_button".
        builder.var5 = if (reorder) "reorder_button" else "order_card"

        AnalyticsTracker.track(builder.build(), "")
    }
}

package app.orderhistory

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.auth.token.NetworkUtils
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.ordering.base.features.order.history.adapter.OrderHistoryAdapter
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.mqtt.ZMqttClient
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import q8.b0.a
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the user's past orders a page at a time and drives [callbacks]: the first page fills the
 * list, later pages extend it, an empty first page shows "no results" and a failed first page the
 * retry state. The page's arguments (see [a.orderHistoryArguments]) pick all or favourite orders.
 */
class OrderHistoryPresenter(var callbacks: OrderHistoryCallbacks?, private val mqttClient: ZMqttClient?) {

    private val api: OrderHistoryApi by lazy { RetrofitHelper.createService(OrderHistoryApi::class.java) }

    private val orders = ArrayList<OrderItemCardData>()
    private var headerTitle: String? = null
    private var params: OrderHistoryParams = a.orderHistoryParams(null)
    private var call: Call<OrderHistoryResponse>? = null

    /** Set by the page while it is in front. */
    var isResumed = false

    /** Whether the last page said more orders follow. */
    var canLoadMore = false
        private set

    /** The page a scroll to the end asks for. */
    var nextPage = 1
        private set

    /** Starts over from the first page with the page's [arguments]. */
    fun loadOrders(arguments: Bundle?) {
        params = a.orderHistoryParams(arguments)
        canLoadMore = false
        nextPage = 1
        callbacks?.resetPagination()
        loadOrders(1)
    }

    fun loadOrders(page: Int) {
        call?.cancel()
        // No further page is asked for while this one loads.
        canLoadMore = false
        val request = api.getOrderHistory(page, params.orderHistoryType.name.lowercase(), NetworkUtils.getVersionMap())
        call = request
        request.enqueue(object : Callback<OrderHistoryResponse> {
            override fun onResponse(call: Call<OrderHistoryResponse>, response: Response<OrderHistoryResponse>) {
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    onFailed(page)
                    return
                }
                if (page == 1) {
                    orders.clear()
                    headerTitle = body.headerTitle
                }
                orders.addAll(body.orders ?: emptyList())
                canLoadMore = body.hasMore
                nextPage = page + 1
                callbacks?.setCurrentPage(page)
                if (orders.isEmpty()) {
                    callbacks?.showNoResults(true)
                } else {
                    callbacks?.showNoResults(false)
                    callbacks?.updateOrderList(true)
                }
            }

            override fun onFailure(call: Call<OrderHistoryResponse>, t: Throwable) {
                if (!call.isCanceled) onFailed(page)
            }
        })
    }

    /** A failed first page shows the retry state; a failed later page can be asked for again. */
    private fun onFailed(page: Int) {
        if (page == 1 && orders.isEmpty()) {
            callbacks?.showRefreshState(true)
        } else {
            canLoadMore = true
        }
    }

    /** The list rows: the page header (when [includeHeader] and the server sent one), then the orders. */
    fun getOrderItems(includeHeader: Boolean): ArrayList<UniversalRvData> {
        val items = ArrayList<UniversalRvData>()
        val title = headerTitle
        if (includeHeader && !title.isNullOrBlank()) {
            items.add(OrderHistoryAdapter.HeaderData(title))
        }
        items.addAll(orders)
        return items
    }

    /** Records which order was opened from the list, and whether it was for a reorder. */
    fun trackAction(isReorder: Boolean, position: Int, data: OrderItemCardData) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = if (isReorder) "order_history_reorder_opened" else "order_history_order_opened"
        builder.var1 = data.tabId
        builder.var2 = data.resId.toString()
        builder.var3 = position.toString()
        builder.var4 = params.orderHistoryType.name
        AnalyticsTracker.track(builder.build(), "")
    }

    /** Stops the running request and lets go of the page. */
    fun release() {
        call?.cancel()
        call = null
        callbacks = null
    }
}

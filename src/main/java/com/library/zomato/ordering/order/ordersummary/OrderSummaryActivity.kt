/*
 * Shows one past order. onCreate reads the extras, wires the back, support and reorder views,
 * attaches an OrderSummaryAdapter through AdapterHost, then asks an OrderSummaryPresenter for the
 * tab. The presenter answers through this activity's OrderSummaryView methods, which switch
 * between the loading overlay and the list and replace the list's rows. showTab and makeCall share
 * resId and the phone fields with the click listeners and presenter handed this activity.
 */
package com.library.zomato.ordering.order.ordersummary

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.clickaction.ButtonLoaderCallback
import app.navigation.ActionHandlers
import app.ordersummary.adapter.BackClickListener
import app.ordersummary.adapter.OrderSummaryAdapter
import app.ordersummary.adapter.OrderSummaryPresenter
import app.ordersummary.adapter.OrderSummaryView
import app.ordersummary.adapter.ReorderClickListener
import app.ordersummary.adapter.SupportClickListener
import app.utils.AndroidUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZTab
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.MenuItemRvData
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryOrderDetailsData
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryRestHeaderData
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The summary of one past order (tab): loads the tab by its id and lists it. Reached from order
 * history, the order-tracking page, the navigator and deeplinks, all passing the id as "tabId".
 */
class OrderSummaryActivity : AppCompatActivity(), OrderSummaryView {

    /**
     * start writes these keys, and onCreate reads the tab, restaurant, status and tracking ones
     * back with getString, so the values must stay Strings.
     */
    companion object {
        const val TAB_ID = "tabId"
        const val RES_ID = "res_id"
        const val ORDER_STATUS = "order_status"
        const val DELIVERY_STATUS = "delivery_status"
        const val TRACKING_SOURCE = "tracking_source"
        const val SOURCE = "source"
        const val FROM_CRYSTAL = "from_crystal"

        @JvmStatic
        fun start(
            activity: Activity?,
            tabId: String?,
            resId: String?,
            orderStatus: String?,
            deliveryStatus: String?,
            trackingSource: String?,
            source: String?,
            fromCrystal: Boolean
        ) {
            // A null activity starts nothing.
            val context = activity ?: return
            val intent = Intent(context, OrderSummaryActivity::class.java)
            intent.putExtra(TAB_ID, tabId)
            intent.putExtra(RES_ID, resId)
            intent.putExtra(ORDER_STATUS, orderStatus)
            intent.putExtra(DELIVERY_STATUS, deliveryStatus)
            intent.putExtra(TRACKING_SOURCE, trackingSource)
            intent.putExtra(SOURCE, source)
            intent.putExtra(FROM_CRYSTAL, fromCrystal)
            context.startActivity(intent)
        }
    }

    /** The adapter's host: gives the list's click listeners this activity and its presenter. */
    class AdapterHost(@JvmField val activity: OrderSummaryActivity) : OrderSummaryAdapter.OrderSummaryHost {

        /**
         * Null until onCreate creates the presenter.
         */
        override fun getPresenter(): OrderSummaryPresenter? = activity.presenter

        /**
         * The loader is told it started, then finished, around one direct call, so onFinished runs
         * as soon as the action handling returns.
         */
        fun handleClickAction(action: ActionItemData?, callback: ButtonLoaderCallback?) {
            callback?.onStarted()
            AndroidUtils.handleActionItemData(action, activity)
            callback?.onFinished()
        }
    }

    @JvmField var presenter: OrderSummaryPresenter? = null
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var tabId: String? = null
    @JvmField var orderId: String? = null
    @JvmField var resId: String? = null
    @JvmField var orderStatus: String? = null
    @JvmField var deliveryStatus: String? = null
    @JvmField var trackingSource: String? = null
    @JvmField var phoneNumbers: String? = null
    @JvmField var callMaskingEnabled: Boolean = false

    private var overlay: NitroOverlay<*>? = null
    private var titleView: TextView? = null
    private var reorderButton: TextView? = null
    private var reorderSubtitle: TextView? = null
    private var adapter: OrderSummaryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_summary)
        // Without extras, every value read below is null.
        val extras = intent.extras ?: Bundle()
        tabId = extras.getString(TAB_ID)
        // The tab is fetched by its id, so the order id the listeners pass along is the tab id.
        orderId = tabId
        resId = extras.getString(RES_ID)
        orderStatus = extras.getString(ORDER_STATUS)
        deliveryStatus = extras.getString(DELIVERY_STATUS)
        trackingSource = extras.getString(TRACKING_SOURCE)

        overlay = findViewById(R.id.order_summary_overlay)
        titleView = findViewById(R.id.order_summary_title)
        reorderButton = findViewById(R.id.order_summary_reorder_button)
        reorderSubtitle = findViewById(R.id.order_summary_reorder_subtitle)
        findViewById<View>(R.id.order_summary_back)?.setOnClickListener(BackClickListener(this))
        findViewById<View>(R.id.order_summary_support)?.setOnClickListener(SupportClickListener(this))
        reorderButton?.setOnClickListener(ReorderClickListener(this))

        // The adapter is attached before the presenter exists, so any show call the presenter
        // makes has a list to fill.
        val orderSummaryAdapter = OrderSummaryAdapter(AdapterHost(this))
        adapter = orderSummaryAdapter
        recyclerView = findViewById<RecyclerView>(R.id.order_summary_recycler_view)?.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = orderSummaryAdapter
        }

        presenter = OrderSummaryPresenter(this)
        // The overlay and list stay as the layout has them until the presenter calls setLoading or
        // one of the show and failure methods.
        presenter?.fetchTab(orderId, true)
    }

    fun getProgressHelper(): NitroOverlay<*>? = overlay

    /** Dials the restaurant; [position] picks the number when several are joined by commas. */
    fun makeCall(phoneNumbers: String?, position: Int, callMaskingEnabled: Boolean) {
        // Blank entries are dropped, so "111, 222,," gives ["111", "222"].
        val numbers = phoneNumbers?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        if (numbers.isEmpty()) return
        // An out-of-range position, negative or too large, falls back to the first number; with
        // the list above, position 1 gives "222" and position 5 gives "111".
        val number = numbers.getOrElse(position) { numbers[0] }
        // The masked lookup is asynchronous; the call is placed later in showMaskedNumber.
        if (callMaskingEnabled) {
            presenter?.fetchMaskedNumber(orderId, number, "restaurant")
            return
        }
        // ACTION_CALL places the call directly instead of opening the dialer, which Android allows
        // only with the CALL_PHONE permission.
        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$number")))
    }

    /**
     * One "order_summary_tapped" event per tap: var1 is the order id, var2 the restaurant id, var3
     * the tapped element.
     */
    fun trackTap(orderId: String?, resId: String?, element: String?) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "order_summary_tapped"
        builder.var1 = orderId
        builder.var2 = resId
        builder.var3 = element
        AnalyticsTracker.track(builder.build(), "")
    }

    /**
     * Only the overlay is hidden; whatever rows the list already had stay, and a toast reports the
     * error.
     */
    override fun onOrderLoadFailed() {
        overlay?.visibility = View.GONE
        Toast.makeText(this, R.string.error_try_again, Toast.LENGTH_SHORT).show()
    }

    /**
     * The list is shown again and the title becomes the error text.
     */
    override fun onTabLoadFailed() {
        setLoading(false)
        titleView?.text = getString(R.string.error_try_again)
    }

    override fun openReorderScreen(bundle: Bundle) {
        openRestaurantMenu(bundle, bundle.getInt("res_id"))
    }

    override fun openRestaurantMenu(bundle: Bundle, resId: Int) {
        // If no navigator is registered, nothing opens.
        ActionHandlers.activityNavigator?.openMenuCart(this, bundle)
    }

    override fun setLoading(loading: Boolean) {
        // The overlay and the list are never visible together.
        overlay?.visibility = if (loading) View.VISIBLE else View.GONE
        recyclerView?.visibility = if (loading) View.GONE else View.VISIBLE
    }

    override fun showFavoriteItems(items: ArrayList<OrderItem>?, title: String?) {
        showOrderItems(items)
    }

    override fun showMaskedNumber(response: MaskedNumberApiResponse?) {
        // The masked number wins, then the stored phoneNumbers; with neither, no call is made.
        val number = response?.maskedNumber ?: phoneNumbers ?: return
        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$number")))
    }

    override fun showOrderItems(items: ArrayList<OrderItem>?) {
        // The whole list is replaced by dish rows only; null items give an empty list.
        adapter?.setItems(ArrayList<CustomRecyclerViewData>().also { addDishes(it, items) })
    }

    /** The order's dishes as summary rows: name, fixed quantity and the line's price. */
    private fun addDishes(rows: ArrayList<CustomRecyclerViewData>, items: ArrayList<OrderItem>?) {
        items?.forEach {
            rows.add(MenuItemRvData(it.item_name, getColor(R.color.sushi_grey_900), null, null, it.price_display_text,
                null, it.itemTagImageUrl, null, null, null, it.quantity, true))
        }
    }

    override fun showReorderButton(enabled: Boolean, text: String?, subtitle: String?) {
        reorderButton?.visibility = View.VISIBLE
        reorderButton?.isEnabled = enabled
        reorderButton?.text = text
        reorderSubtitle?.text = subtitle
    }

    /**
     * The page of the tab: the restaurant, the refund block where the order has one, the dishes,
     * the bill's total, the order's details and the line that calls the restaurant.
     */
    override fun showTab(tab: ZTab) {
        setLoading(false)
        titleView?.text = getString(R.string.order_details)
        val rows = ArrayList<CustomRecyclerViewData>()
        val restaurant = tab.restaurant
        if (restaurant != null) {
            // The tab's restaurant id replaces the one from the extras.
            resId = restaurant.id.toString()
            // The row's view type is set after construction.
            rows.add(OrderSummaryRestHeaderData(restaurant.name, restaurant.locality, null).apply { type = 2 })
        }
        // The refund data goes in as its own row, only when the tab has one.
        tab.refund?.let { rows.add(it) }
        // The "your order" header is placed before the dishes.
        adapter?.addHeader(rows, getString(R.string.your_order), true)
        addDishes(rows, tab.order?.dishes)
        tab.order?.total?.forEach { rows.add(BillItemData(it.item_name, it.price_display_text)) }
        // The order number is the tab id; the payment line exists only when a method is set; the
        // address slot holds an empty pair rather than null.
        rows.add(
            OrderSummaryOrderDetailsData(
                KeyValueStringPairData(0, getString(R.string.order_number), tab.id),
                tab.paymentMethod?.let { KeyValueStringPairData(0, getString(R.string.payment_mode), it) },
                null, null, KeyValueStringPairData(0, null, null), null
            )
        )
        // The call row appears only for a non-blank phone string, which may hold several
        // comma-joined numbers for makeCall to split.
        if (!restaurant?.phone.isNullOrBlank()) {
            rows.add(OrderSummaryCallData(getString(R.string.call_restaurant_name, restaurant?.name.orEmpty()), restaurant?.phone, tab.isCallMaskingEnabled))
        }
        // setItems replaces any rows shown before, such as an earlier showOrderItems list.
        adapter?.setItems(rows)
    }

    override fun showPopUpItems(items: ArrayList<OrderItem>?) = showPopUpItemsWithTitle(items, null)

    /** One line per item: its name and its cost. */
    override fun showPopUpItemsWithTitle(items: ArrayList<OrderItem>?, title: String?) {
        // Each line is the item name, two spaces, then its total cost; a null list gives an empty
        // dialog.
        val lines = items.orEmpty().map { "${it.item_name.orEmpty()}  ${it.total_cost}" }.toTypedArray()
        // The items have no click handler; the OK button just closes the dialog.
        AlertDialog.Builder(this).setTitle(title).setItems(lines, null).setPositiveButton(android.R.string.ok, null).show()
    }
}

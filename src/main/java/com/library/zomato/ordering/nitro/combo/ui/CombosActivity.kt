/*
 * Opens the combos listing. onCreate parses the query extra into parameters, hands them to a
 * CombosPresenter and starts loading from offset 0 at the cached location. The presenter calls
 * back into showProgress, showCombos, showError and updateCartButton. Taps on cards reach
 * ItemActionListener, which reads the shared MenuSingleton to decide between opening the combo,
 * switching menus, or asking before switching. The cart bar and each card's count are rebuilt from
 * MenuSingleton when the screen is created and every time it resumes.
 */
package com.library.zomato.ordering.nitro.combo.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import app.actions.api.OrderUtils
import app.combo.CombosPresenter
import app.combo.activity.CombosHeaderViews
import app.combo.activity.CombosScrollListener
import app.combo.activity.CombosSpanSizeLookup
import app.combo.activity.MenuInfoCallback
import app.combo.activity.RestaurantChangeListener
import app.combo.activity.RestaurantSwitchConfirmListener
import app.combo.activity.ViewCartClickListener
import app.location.LocationCacheManager
import app.menu.ordering.list.callback.MenuItemClickCallback
import app.resources3.ResourceUtils
import com.application.zomato.tabbed.home.ZBaseActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.combo.api.data.CombosResponse
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboMenuItemVHData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.menu.MenuSingleton
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import com.zomato.zimageloader.ZImageLoader

/**
 * The combos listing, opened with the link's query as an extra: a header, a two-column grid of
 * restaurants' combos loaded page by page, and the cart bar. A tapped combo goes into the cart of
 * its restaurant's menu (after asking, when the cart holds another restaurant's dishes).
 */
class CombosActivity : ZBaseActivity() {

    /**
     * Null until onCreate builds it, so onResume and the tap handler check it before use.
     */
    @JvmField
    var presenter: CombosPresenter? = null

    /**
     * Built when the activity is constructed, with a listener that holds this activity, so taps
     * can reach the presenter and the adapter's rows.
     */
    @JvmField
    val adapter = CombosAdapter(ItemActionListener(this))

    /**
     * Set in onCreate. Any method here that touches the views before that point throws.
     */
    private lateinit var views: CombosHeaderViews

    /** A restaurant's name above its combos. */
    class RestaurantTitleData(val name: String?) : CustomRecyclerViewData(CombosAdapter.TYPE_TITLE)

    /** Taps on combo cards. */
    class ItemActionListener(@JvmField val `this$0`: CombosActivity) : MenuItemClickCallback {

        /**
         * Rows that are not combos, combos without an item or menu, and taps before the presenter
         * exists all return without doing anything.
         */
        override fun onMenuItemClicked(data: MenuPageMenuItemRvData, imageProperties: ImageProperties?) {
            val combo = data as? ComboMenuItemVHData ?: return
            val item = combo.data ?: return
            val newInfo = combo.menuInfo ?: return
            val activity = `this$0`
            val presenter = activity.presenter ?: return
            val singleton = MenuSingleton.instance
            val currentInfo = singleton.menuInfo
            // Index of the tapped row in the adapter, or -1 when the row is no longer there.
            val position = activity.adapter.items.indexOf(data)
            when {
                // The branches are tried in order. For example, with restaurant 42's menu open, a
                // combo from 42 opens directly. restaurantId is a non-null Int, so a combo whose
                // restaurant is null never matches here.
                currentInfo != null && singleton.restaurantId == newInfo.restaurant?.id -> presenter.openMenuItem(item)
                // With no menu open or an empty cart, nothing would be lost, so the menu switches
                // without a dialog.
                currentInfo == null || singleton.cartItems.isEmpty() -> presenter.switchMenu(newInfo, MenuInfoCallback(this, item))
                else -> AlertDialog.Builder(activity)
                    .setMessage(ResourceUtils.getString(R.string.combos_switch_restaurant, currentInfo.restaurant?.name, newInfo.restaurant?.name))
                    .setPositiveButton(R.string.ok, RestaurantSwitchConfirmListener(this, currentInfo, newInfo, position, item))
                    .setNegativeButton(R.string.cancel, RestaurantChangeListener(currentInfo, newInfo, position))
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_combos)
        views = CombosHeaderViews(window.decorView)
        setToolbar(views.toolbar, ResourceUtils.getString(R.string.combos_title), true, 0)
        // A missing extra leaves the parameter map empty.
        val query = intent?.extras?.getString(OrderUtils.queryParamsKey)
        val params = LinkedHashMap<String, String>()
        // Splits pairs without URL-decoding them. For "a=1&b=&c=x=y&&", this gives a→"1", b→"",
        // c→"x=y". Empty pairs are skipped, and a repeated key keeps its last value.
        query?.split("&")?.forEach { pair ->
            val parts = pair.split("=", limit = 2)
            if (parts[0].isNotEmpty()) params[parts[0]] = parts.getOrElse(1) { "" }
        }
        val combosPresenter = CombosPresenter(this, params)
        presenter = combosPresenter
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = CombosSpanSizeLookup(this)
        views.recyclerView.layoutManager = layoutManager
        views.recyclerView.adapter = adapter
        views.recyclerView.addOnScrollListener(CombosScrollListener(this))
        views.menuButton.setCheckoutClickListener(ViewCartClickListener(this))
        // Retry reloads from offset 0, the same as the first load.
        views.overlayHolder.refreshView.setOnRefreshClickListener(View.OnClickListener {
            combosPresenter.loadCombos(0, LocationCacheManager.currentLocation)
        })
        // Draws the cart bar before the first page arrives, so it reflects the cart already held.
        updateCartButton(combosPresenter.getCartCount(), combosPresenter.getCartSubtotal())
        combosPresenter.loadCombos(0, LocationCacheManager.currentLocation)
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so cart changes made while the screen was hidden show up.
        presenter?.let { updateCartButton(it.getCartCount(), it.getCartSubtotal()) }
    }

    fun showProgress() {
        views.overlayHolder.showOverlay(true)
        views.overlayHolder.showLoader(true)
        views.overlayHolder.showError(false)
    }

    /**
     * Only the overlay is hidden; the loader and error states stay as they were.
     */
    private fun hideProgress() {
        views.overlayHolder.showOverlay(false)
    }

    /** A failed first page covers the page with the retry box; a later page only stops loading. */
    fun showError(firstPage: Boolean) {
        if (firstPage) {
            views.overlayHolder.showOverlay(true)
            views.overlayHolder.showLoader(false)
            views.overlayHolder.showError(true)
        } else {
            // An empty append that does not replace only removes the progress row, so the rows
            // already loaded stay.
            adapter.showRows(emptyList(), false)
        }
    }

    fun showCombos(response: CombosResponse, rows: List<CustomRecyclerViewData>, firstPage: Boolean) {
        hideProgress()
        // The header is filled only from the first page.
        if (firstPage) {
            response.favourite?.let { favourite ->
                views.titleView.text = favourite.pageTopTitle
                views.subTitleView.text = favourite.pageTopSubTitle
                ZImageLoader.loadImage(views.headerImage, favourite.pageTopBackgroundImage)
                ZImageLoader.loadImage(views.iconView, favourite.pageTopRightImage)
            }
        }
        adapter.showRows(rows, firstPage)
        // Only hasMore equal to 1 shows the hint.
        showScrollHint(response.hasMore == 1)
    }

    fun showScrollHint(show: Boolean) {
        // If the layout has no such view, the call does nothing.
        findViewById<View>(R.id.scroll_hint)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The cart bar (how many dishes and their total; it takes taps only with dishes in the cart)
     * and each card's count of its combo in the cart.
     */
    fun updateCartButton(count: Int, subtotal: Double) {
        val singleton = MenuSingleton.instance
        // Sums quantities per dish across cart lines. For example, lines for item 5 with
        // quantities 2 and 1 (different choices) give 5→3.
        val inCart = singleton.cartItems.groupBy { it.item_id }.mapValues { entry -> entry.value.sumOf { it.quantity } }
        adapter.items.filterIsInstance<ComboMenuItemVHData>().forEach { row ->
            row.quantity = if (row.menuInfo?.restaurant?.id == singleton.restaurantId) inCart[row.data?.id] ?: 0 else 0
        }
        // Redraws every row, since any card's count may have changed.
        adapter.notifyDataSetChanged()
        val menuButton = views.menuButton
        menuButton.visibility = if (count > 0) View.VISIBLE else View.GONE
        menuButton.setItemCount(count)
        val info = MenuSingleton.instance.menuInfo
        // With no menu open, the currency is empty and not a suffix.
        menuButton.setPrice(CombosPresenter.formatPrice(info?.currency ?: "", info?.isCurrencySuffix == true, subtotal))
        menuButton.setNextMessage("")
        menuButton.updateEnabled(count > 0)
    }

    /**
     * Enables or disables the cart button without changing the count, price or visibility that
     * updateCartButton set.
     */
    fun setViewCartEnabled(enabled: Boolean) {
        views.menuButton.updateEnabled(enabled)
    }
}

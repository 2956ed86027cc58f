package app.combo

import android.content.Intent
import app.menu.ordering.MenuPresenter
import app.resources3.PrefsHelper
import com.library.zomato.ordering.nitro.cart.OrderCartActivity
import com.library.zomato.ordering.nitro.menu.MenuSingleton
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.nitro.combo.api.CombosApi
import com.library.zomato.ordering.nitro.combo.api.data.CombosResponse
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboMenuItemVHData
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the combos listing page by page ([PAGE_SIZE] restaurants a page) and turns each
 * restaurant's combos into rows: the restaurant's name, then one card per combo.
 * [queryParams] are the link's own parameters, sent with every page.
 */
class CombosPresenter(view: CombosActivity, private val queryParams: Map<String, String>) : MenuPresenter(view) {

    /** The last page received; null before the first. */
    @JvmField
    var response: CombosResponse? = null

    @JvmField
    var isLoading: Boolean = false

    /** How many restaurants have been listed so far. */
    private var loadedCount = 0

    /** The start of the page after the ones loaded. */
    fun getNextPage(): Int = loadedCount

    /**
     * Opens the order cart of the combos picked: the cart's dishes become the order, and who
     * orders is read from the signed-in user's details.
     */
    override fun openCart() {
        val activity = view as? CombosActivity ?: return
        val singleton = MenuSingleton.instance
        if (singleton.menuInfo == null || singleton.cartItems.none { it.quantity > 0 }) return
        singleton.updateCart()
        singleton.refreshTotals()
        singleton.userPhone = PrefsHelper.getString("phone", "")
        singleton.phoneVerified = PrefsHelper.getBoolean("is_phone_verified", false)
        singleton.userName = PrefsHelper.getString("delivery_alias", "")
        singleton.countryId = PrefsHelper.getInt("phone_country_id", 1)
        singleton.isCartOpen = true
        activity.startActivity(Intent(activity, OrderCartActivity::class.java)
            .putExtra("res_id", singleton.restaurantId))
    }

    fun loadCombos(start: Int, location: ZomatoLocation?) {
        isLoading = true
        if (start == 0) (view as? CombosActivity)?.showProgress()
        RetrofitHelper.create(CombosApi::class.java)
            .getCombos(start, PAGE_SIZE, location?.getLocationParams() ?: emptyMap(), queryParams)
            .enqueue(object : Callback<CombosResponse> {
                override fun onResponse(call: Call<CombosResponse>, result: Response<CombosResponse>) {
                    val body = result.body()
                    if (result.isSuccessful && body != null) onCombos(start, body) else onFailure(call, null)
                }

                override fun onFailure(call: Call<CombosResponse>, t: Throwable?) {
                    isLoading = false
                    (view as? CombosActivity)?.showError(start == 0)
                }
            })
    }

    private fun onCombos(start: Int, body: CombosResponse) {
        isLoading = false
        response = body
        val restaurants = body.restaurantsCombos.orEmpty()
        loadedCount = start + restaurants.size
        val rows = ArrayList<CustomRecyclerViewData>()
        restaurants.forEach { rows.addAll(buildRows(it)) }
        (view as? CombosActivity)?.showCombos(body, rows, start == 0)
    }

    /** The restaurant's title row, then a card per combo of its menus. */
    private fun buildRows(menuInfo: ZMenuInfo): List<CustomRecyclerViewData> {
        val items = menuInfo.menus.orEmpty().flatMap { menu ->
            menu.categories.orEmpty().flatMap { it.items.orEmpty() }
        }
        if (items.isEmpty()) return emptyList()
        val rows = ArrayList<CustomRecyclerViewData>()
        rows.add(CombosActivity.RestaurantTitleData(menuInfo.restaurant?.name))
        val currency = menuInfo.currency ?: ""
        items.forEach { item ->
            val price = formatPrice(currency, menuInfo.isCurrencySuffix, item.price)
            val discounted = item.displayItemPrice.takeIf { it > 0 && it < item.price }
                ?.let { formatPrice(currency, menuInfo.isCurrencySuffix, it) } ?: ""
            rows.add(ComboMenuItemVHData(item, menuInfo, price, discounted))
        }
        return rows
    }

    override fun onCartChanged() {
        (view as? CombosActivity)?.updateCartButton(getCartCount(), getCartSubtotal())
    }

    companion object {
        const val PAGE_SIZE = 10

        fun formatPrice(currency: String, suffix: Boolean, amount: Double): String {
            val value = if (amount % 1.0 == 0.0) amount.toLong().toString() else String.format("%.2f", amount)
            return if (suffix) value + currency else currency + value
        }
    }
}

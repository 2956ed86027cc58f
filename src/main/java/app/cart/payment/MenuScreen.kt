package app.cart.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.order.network.CartActionListener
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData


/**
 * The menu page's repository as its screens see it: the cart contracts (CustomisationCart
 * already extends MenuCartData) plus CartActionListener, the loaded menu and its index, the
 * menu's live data, search options and the recommendation rails.
 */
interface MenuScreen : MenuCartData, CustomisationCart, CartActionListener {

    /**
     * Exposed as MutableLiveData rather than LiveData, so any holder of this interface can push
     * values into it.
     */
    val universalRvDataLD: MutableLiveData<UniversalRvData>

    // items
    fun getItemIdsForCategory(itemId: String, itemSlug: String): List<String>?
    fun getCategoryNameForItem(itemId: String, itemSlug: String): String?
    /** The menu's dish [itemId]; the dish must be on the loaded menu. */
    fun getMenuItem(itemId: String): ZMenuItem
    /** Whether a menu answer has been loaded. */
    fun isMenuLoaded(): Boolean
    /** The id of the menu's selected tab (the tab the answer marks selected), null with none. */
    fun getSelectedTabId(): String? = menuInfo?.menuTabs?.firstOrNull { it?.isSelected == true }?.id
    /** Marks the menu answer's auto-scroll section as scrolled to. */
    fun setAutoScrollHandled(handled: Boolean)
    /** Takes one unit of the dish [itemId] (its latest cart line) out of the cart. */
    fun removeItemFromCart(itemId: String)
    /** The cart's dishes at their listed prices, before discounts. */
    fun getPreDiscountSubtotal(): Double = getLocalSubtotal(selectedItems)
    /** What the cart's dishes cost after their discounts. */
    fun getCartPrice(): Double = getDiscountedSubtotal(selectedItems)
    /**
     * The predicate receives each item with its menu.
     */
    fun filterItems(isItemValidForFilter: (ZMenuItem, ZMenu) -> Boolean)
    fun updateMenuRefreshData(data: MenuRefreshPageData?)
    fun updateUiSnippet(universalRvData: UniversalRvData, data: SnippetResponseData?)

    // live data

    val menuInfoLD: LiveData<Resource<ZMenuInfo>>
    val favPayloadLD: LiveData<MenuItemFavPayload>
    fun getFavoriteToggleLD(): LiveData<Pair<String, Boolean>>
    val buttonDataLD: LiveData<ButtonData>
    val errorMessageLD: LiveData<String>

    fun setSelectedItemId(itemId: String)
    fun removeSelectedItemId(itemId: String)
    fun onPaymentComplete()
    fun setBookmarkEnabled(enable: Boolean)
    fun setLoadingVisible(isVisible: Boolean)
    fun setItemsLoading(isLoading: Boolean)
    var pageSource: String?
    var recommendedItemsResponse: RecommendedItemsResponse?
    var recommendCartAddOnTrackHelper: RecommendCartAddOnTrackHelper
    val menuInfo: ZMenuInfo?
    val menuColorConfig: MenuColorConfig?
    val itemsById: Map<String, ZMenuItem>

    //menu search option state
    val menuFilter: MenuFilter?
    /**
     * LinkedHashSet keeps the order in which options were added, so iteration follows selection
     * order.
     */
    val selectedOptions: Map<String, LinkedHashSet<String>>
    val categoryOptions: Map<String, LinkedHashSet<String>>
    val optionMap: Map<String, Pair<String, Set<String>>>

    val isMenuLoading: Boolean
}

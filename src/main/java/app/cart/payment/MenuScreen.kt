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
 * CustomisationCart already extends MenuCartData, so this type covers both cart contracts plus
 * CartActionListener.
 */
interface MenuScreen : MenuCartData, CustomisationCart, CartActionListener {

    /**
     * Exposed as MutableLiveData rather than LiveData, so any holder of this interface can push
     * values into it.
     */
    val universalRvDataLD: MutableLiveData<UniversalRvData>

    // items
    fun getItemIdsForCategory(categoryId: String, itemId: String): List<String>
    fun getCategoryNameForItem(categoryId: String, itemId: String): String
    /**
     * The predicate receives each item with its menu, and the menu may be null.
     */
    fun filterItems(filter: (ZMenuItem, ZMenu?) -> Boolean)
    fun updateMenuRefreshData(menuRefreshPageData: MenuRefreshPageData)
    fun updateUiSnippet(item: UniversalRvData, snippet: SnippetResponseData)
    fun updateSearchQuery(query: String)

    // live data

    val menuInfoLD: LiveData<Resource<ZMenuInfo>>
    val favPayloadLD: LiveData<MenuItemFavPayload>
    val bookmarkStatusLD: LiveData<Pair<String, Boolean>>
    val buttonDataLD: LiveData<ButtonData>
    val errorMessageLD: LiveData<String>

    // direct field access
    fun onBookmarkCleared(id: String)
    fun setSelectedItemId(id: String)
    val recommendedItems: RecommendedItemsResponse
    val searchQuery: String
    fun setBookmarkEnabled(enabled: Boolean)
    fun setMenuRefreshing(refreshing: Boolean)
    fun setItemsLoading(setLoading: Boolean)
    var recommendTrackHelper: RecommendCartAddOnTrackHelper?
    val menuInfo: ZMenuInfo?
    val menuColorConfig: MenuColorConfig
    val itemsById: Map<String, ZMenuItem>

    //menu search option state
    val menuFilter: MenuFilter
    /**
     * LinkedHashSet keeps the order in which options were added, so iteration follows selection
     * order.
     */
    val selectedOptions: Map<String, LinkedHashSet<String>>
    val categoryOptions: Map<String, LinkedHashSet<String>>
    val optionMap: Map<String, Pair<String, Set<String>>>

    val isMenuLoading: Boolean
}

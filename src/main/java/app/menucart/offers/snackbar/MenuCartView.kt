package app.menucart.offers.snackbar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.menu.filter.MenuExpandableHeaderViewHolder
import com.library.zomato.ordering.data.AutoScrollToSectionData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.rv.data.FavItemScrollData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemHideSeparatorPayload
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Implementers must also supply everything in MenuViewModel, OfferUnlockView and the header
 * communicator.
 */
interface MenuCartView : MenuViewModel, OfferUnlockView, MenuExpandableHeaderViewHolder.HeaderCommunicator {
    fun showError(data: String)
    fun showEmptyCart()
    fun isCartEmpty(): Boolean
    fun clearCart()
    fun hideLoading()
    fun dismissLoader()
    fun refreshMenu3()
    fun highlightItem(id: String, position: Int)
    fun updateCollapsibleItems(id: List<UniversalRvData>, itemData: MenuCollapsibleItemData)
    fun setItemSelected(id: String, isSelected: Boolean)
    fun showFabList(fabListData: MenuFab.FabListData, tabName: String)
    fun hideFabList(fabListData: MenuFab.FabListData, tabName: String)
    fun updateItemCount(itemId: String, isAdd: Boolean, quantity: Int)

    val rvItems: LiveData<ArrayList<UniversalRvData>>
    val positionedRvItems: LiveData<Pair<Int, List<UniversalRvData>>>
    val itemPairEvent: LiveData<Pair<UniversalRvData, UniversalRvData>>
    val selectedTabName: String
    /**
     * Carries no payload; only the firing matters.
     */
    val voidEvent: SingleLiveEvent<Void>
    /**
     * These three are mutable, so callers can post to them directly, unlike the read-only LiveData
     * members.
     */
    val favItemScrollEvent: MutableLiveData<Resource2<FavItemScrollData>>
    val recommendedScrollEvent: MutableLiveData<Resource2<RecommendedItemScrollData>>
    val hideSeparatorEvent: LiveData<MenuItemHideSeparatorPayload>
    val stringEvent: LiveData<Resource2<String>>
    val itemVisibilityEvent: LiveData<Resource2<Pair<Int, Boolean>>>
    val autoScrollEvent: MutableLiveData<AutoScrollToSectionData>
    val collapsibleItemEvent: LiveData<Resource2<MenuCollapsibleItemData>>
    val menuHeaderEvent: LiveData<MenuHeaderPayload>
    val addOnsCollapsibleEvent: LiveData<Resource2<AddOnsCollapsibleData>>
}

/*
 * Declares the contract between a menu tab screen and its view model, which merges the menu view
 * model, offer-unlock and expandable-header contracts. It has commands the screen calls for cart,
 * loading, FAB list, search, tab and item changes. It also has LiveData getters the screen
 * observes for list updates, scrolls, highlights and toggles.
 */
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
import app.menu.analytics.CartRepository
import app.payments.upi.common.Event
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

interface MenuCartView : MenuViewModel, OfferUnlockView, MenuExpandableHeaderViewHolder.HeaderCommunicator {
    fun showError(data: String)
    fun showEmptyCart()
    /**
     * Marked override because an inherited interface already declares it.
     */
    override fun isCartEmpty(): Boolean
    fun clearCart()
    fun hideLoading()
    fun dismissLoader()
    fun refreshMenu3()
    fun highlightItem(itemId: String, pos: Int)
    /**
     * Delivers the new row list together with the collapsible item it belongs to.
     */
    fun onItemsUpdated(updatedList: List<UniversalRvData>, data: MenuCollapsibleItemData)
    fun setItemSelected(id: String, isSelected: Boolean)
    fun showFabList(fabListData: MenuFab.FabListData, tabName: String)
    fun hideFabList(fabListData: MenuFab.FabListData, tabName: String)
    fun updateItemCount(itemId: String, isAdd: Boolean, quantity: Int)

    fun getItemsLiveData(): LiveData<ArrayList<UniversalRvData>>
    fun getSectionItemsEvent(): LiveData<Pair<Int, List<UniversalRvData>>>
    fun getItemPairEvent(): LiveData<Pair<UniversalRvData, UniversalRvData>>
    fun getSelectedTabName(): String
    /**
     * Typed Void, so it carries no data and observers act on the emission alone.
     */
    fun getLoginRequiredEvent(): SingleLiveEvent<Void>
    /**
     * Returned as MutableLiveData, so callers can set values as well as observe them; the
     * recommended-item and auto-scroll getters are the same.
     */
    fun getFavItemScrollEvent(): MutableLiveData<Event<FavItemScrollData>>
    fun getRecommendedItemScrollEvent(): MutableLiveData<Event<RecommendedItemScrollData>>
    fun getHideSeparatorEvent(): LiveData<MenuItemHideSeparatorPayload>
    fun getHighlightEvent(): LiveData<Event<String>>
    /**
     * Also declared by an inherited interface; each value pairs a String with a Boolean.
     */
    override fun getItemVisibilityEvent(): LiveData<Event<Pair<String, Boolean>>>
    fun getAutoScrollEvent(): MutableLiveData<AutoScrollToSectionData>
    fun getCollapsibleItemEvent(): LiveData<Event<MenuCollapsibleItemData>>
    fun getHeaderPayloadEvent(): LiveData<MenuHeaderPayload>
    fun getAddOnsCollapsibleEvent(): LiveData<Event<AddOnsCollapsibleData>>
    fun afterPause()
    fun onBookmarkToggled(item: MenuItemData, position: Int)
    /**
     * Takes the same Int and Boolean pair shape that getToggleEvent emits.
     */
    fun onItemToggled(pair: Pair<Int, Boolean>)
    fun updateHighlightId(highlightId: String)
    fun onSearchCleared()
    fun handleAutoScroll()
    fun onFabListItemClicked(fabListData: MenuFab.FabListData, menuTabId: String)
    fun onFavoriteStateChanged(id: String, isFavorite: Boolean, positionInRail: Int)
    fun addBlankStateData()
    fun clearRecommendations()
    fun onFabListItemSelected(fabListData: MenuFab.FabListData, menuTabId: String)
    fun onMenuTabSelected(selectedMenuTabId: String, isFrom: Boolean)
    fun onLinkButtonClick(menuId: String?)
    fun afterResume()
    fun getToggleEvent(): LiveData<Event<Pair<Int, Boolean>>>
    /**
     * Nullable, so callers must cope with having no tracker.
     */
    fun getTracker(): CartRepository?
    fun getMenuTabId(): String
    /** The cart's last count and whether the menu must refresh for it (the last cart/checkout state). */
    fun getCartCountState(): Pair<Int?, Boolean?>
}

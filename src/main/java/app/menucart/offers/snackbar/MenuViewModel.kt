package app.menucart.offers.snackbar

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.cart.messages.MenuCartRvBuilder
import app.cart.payment.MenuScreen
import app.quaretix.actions.SearchActions
import app.menu.analytics.CartRepository
import app.menu.filter.CartContract
import app.menu.filter.VegFilterHolder
import app.menucart.callbacks.SnackbarActionHandler
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.models.CallServerStateData
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.ClearCartBottomSheetData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

/**
 * Base ViewModel interface for Menu screen.
 */
interface MenuViewModel : SnackbarActionHandler, SearchActions, CartContract.CartActions, VegFilterHolder.FilterChangeListener {
    /**
     * Void has no instances, so this event carries no payload; observers react only to the
     * emission itself.
     */
    val showEmptyEvent: LiveData<Void>
    /**
     * Exposed as SingleLiveEvent, not plain LiveData, so callers depend on that concrete class.
     */
    val retryEvent: SingleLiveEvent<Void>
    val snackbarMessage: LiveData<Resource2<String>>
    /**
     * Every layer may be null: the property, the Resource2, the pair and each element. Observers
     * must check each one.
     */
    val videoPlaybackData: LiveData<Resource2<Pair<BaseVideoData?, PlaybackInfo?>?>?>?
    val tabsLayoutData: LiveData<Resource2<MenuTabsLayoutUiData?>?>?
    val singleRvData: LiveData<UniversalRvData?>?
    val loadCachedCart: LiveData<Resource2<Void?>?>?
    val loadingState: MutableLiveData<Boolean>
    val fabData: LiveData<MenuFabData?>?
    val updateItemEvent: LiveData<Any>
    val fabSelection: LiveData<Pair<MenuFab.FabListData?, String?>?>?
    val fabClickEvent: LiveData<Pair<MenuFab.FabListData?, String?>?>?
    val errorEvent: LiveData<Resource2<Int?>?>?
    val selectedCategory: LiveData<ZMenuCategory?>?
    val promoDetailsEvent: LiveData<Resource2<PromoDetailsFragment.InitModel?>?>?
    val rvDataList: LiveData<ArrayList<UniversalRvData?>?>?
    val filterSearchData: LiveData<MenuFilterSearchData?>?
    val favoriteCategoryData: LiveData<FavoriteCategoryData?>?
    val customizationDataEvent: LiveData<Resource2<CustomizationHelperData?>?>?
    val customizationPopupEvent: LiveData<Resource2<CustomizationHelperData?  >?  >?
    val alertPopupData: LiveData<Resource2<CustomAlertPopupData?  >?  >?
    val genericBottomSheetData: LiveData<Resource2<GenericBottomSheetData?>?>?
    val alertActionData: LiveData<AlertActionData?>?
    val callServerStates: LiveData<Pair<HashMap<String?, CallServerStateData?>?, String?>?>?
    val goldActionData: LiveData<Resource2<GoldActionWithTrackingData?>?>?
    val goldUnlockEvent: LiveData<Resource2<GoldUnlockPopupData?  >?  >?
    val customizationSheetEvent: LiveData<Resource2<CustomizationHelperData?>?>?
    val scrollToTopEvent: LiveData<Void>
    /**
     * Unlike showEmptyEvent and scrollToTopEvent, the property itself may be null.
     */
    val refreshEvent: LiveData<Void?>?
    val openIndividualPhotoEvent: LiveData<Resource2<Bundle?  >?  >?
    val placeholderText: LiveData<Resource2<String?>?>?
    val actionItemEvent: LiveData<Resource2<ActionItemData?>?>?
    val scrollPosition: LiveData<Pair<String?, Int?  >?  >?
    val goldElementData: LiveData<GoldElementData?>?
    val buttonData: LiveData<ButtonData?>?
    val secondaryButtonData: LiveData<ButtonData?>?
    val isCartEmpty: LiveData<Boolean?>?
    val restaurantData: LiveData<Resource2<Restaurant?>?>?
    val itemCount: LiveData<Int?>?
    val cartCount: LiveData<Int?>?
    val checkoutVisibility: LiveData<Boolean?>?
    val searchQueryEvent: SingleLiveEvent<String?>?
    val toastData: LiveData<Pair<String?, String?>?>?
    val searchBarData: LiveData<SearchBarData?>?
    val customizationEvent: q8.r.s<Resource2<CustomizationHelperData?>?>?
    val customizationDialogData: LiveData<Resource2<CustomizationHelperData?  >?  >?
    val checkoutButtonData: LiveData<MenuCheckoutButtonData?  >?
    val cartRepository: CartRepository
    val buttonEnabled: LiveData<Boolean?>?
    val hideCartEvent: LiveData<Void?>?
    val downloadState: LiveData<Resource2<Pair<String?, Boolean?>?>?>?
    val genericStatusEvent: LiveData<Resource2<Resource.Status?>?>?
    val orderStatusText: LiveData<String?>?
    val showConfirmClearSheet: LiveData<Pair<ClearCartBottomSheetData?, ClearCartBottomSheet.ClearCartActionListener?>?  >?
    val restaurantId: String?
    val menuRepository: MenuScreen?
    val cartInteractor: CartRepository
    /**
     * Nullable, unlike retryEvent, so callers must check it before observing.
     */
    val navigateBackEvent: SingleLiveEvent<Void?>?
    val closeEvent: LiveData<Void?>?
    val scheduleOrderSheetEvent: LiveData<Pair<OrderScheduleSelectorFragment.InitModel?, OrderScheduleSelectorFragment.Listener?>?  >?
    val restaurantEvent: LiveData<Resource2<Pair<String?, Restaurant?  >?  >?>?
    val retryCartEvent: SingleLiveEvent<Void?>?
    val menuData: LiveData<ZMenu?>?
    val snackBarCartShow: LiveData<OfferSnackBarData?  >?
    val actionAddItem: LiveData<Pair<ActionItemData?, OfferSnackBarData?  >?  >?
    val overlayLD: LiveData<NitroOverlayData?>?
    val customizationEditEvent: LiveData<Resource2<CustomizationHelperData?>?>?
    val customizationRepeatEvent: LiveData<Resource2<CustomizationHelperData?>?>?
    val dismissSheetEvent: LiveData<Void?>?
    val backPressedEvent: LiveData<Void?>?
    val errorMessageEvent: LiveData<Resource2<String?>?>?
    val headerText: LiveData<String?>?
    val menuSource: String?
    val menuColorConfig: LiveData<MenuColorConfig?>?
    val searchBottomSheetColorConfig: LiveData<SearchBottomSheetColorConfig?>?
    val titleData: LiveData<TextData?>?
    val orderType: LiveData<OrderType?>?
    val goldPlanSheetEvent: LiveData<Resource2<GoldPlanBottomSheetFragment.InitModel?>?>?
    val subcategoryRailFlow: kotlinx.coroutines.flow.Flow<MenuSubcategoryRailData?>?

    fun setSearchEnabled(enabled: Boolean)
    /**
     * Most handlers take nullable data, so implementations must accept null and treat it as a
     * no-op or a default.
     */
    fun onCategoryHeaderClicked(data: MenuCategoryHeaderData?)
    fun onCollapsibleToggled(data: MenuCollapsibleItemData?)
    fun onAddOnsToggled(data: AddOnsCollapsibleData?)
    fun onItemViewed(item: MenuItemData?  )
    /**
     * handleActionClick, resolveActionItem and handleActionItem all accept a null ActionItemData.
     */
    fun handleActionClick(actionItemData: ActionItemData?)
    /**
     * May return null, so callers cannot assume a builder exists.
     */
    fun getRvBuilder(): MenuCartRvBuilder?
    fun clearSearch()
    fun onBackClicked()
    fun clearPopups()
    fun onSearchQuery(query: String?)
    fun scrollToSearchResult(searchAction: MenuSearchScrollToAction?)
    fun scrollToCategory(category: ZMenuCategory?)
    fun onCategoryClicked(categoryId: String?)
    /**
     * The quantity is a plain Int and always supplied, while the item may be null.
     */
    fun removeItem(item: MenuItemData?, quantity: Int)
    override fun refreshMenu()
    /**
     * Both the list and its entries may be null.
     */
    fun showBlockers(blockers: List<BlockerItemData?  >?)
    /**
     * Takes the same pair shape that getCartItemCount returns, so that result can be passed
     * straight in.
     */
    fun updateCartState(state: Pair<Int?, Boolean?>?)
    fun updateCheckoutState(state: Pair<Int?, Boolean?>?)
    /**
     * The quantity is non-null, as in removeItem and updateItemCount.
     */
    fun addItem(item: MenuItemData?, quantity: Int)
    /**
     * The argument has the same type as the promoDetailsEvent payload.
     */
    fun openPromoDetails(initModel: PromoDetailsFragment.InitModel?)
    /**
     * The FAB entry is non-null here, unlike most parameters of this interface.
     */
    fun onFabItemChanged(fabItem: MenuFab.FabListData, fabIndex: Int)
    fun onFabClicked(fabItem: MenuFab.FabListData)
    fun onFabIndexChanged(fabItem: MenuFab.FabListData, index: Int)
    fun updateItemCount(item: MenuItemData?, quantity: Int)
    override fun refreshCart()
    /**
     * The argument has the same type as the genericBottomSheetData payload.
     */
    fun showBottomSheet(bsData: GenericBottomSheetData?)
    fun setLoadingVisible(isLoading: Boolean)
    fun resolveActionItem(actionItem: ActionItemData?)
    fun handleActionItem(actionItemData: ActionItemData?)
    fun dismissSheet()
    fun onRetryClicked()
    fun showMessage(message: String?)
    fun onCartOpened()
    fun onCheckoutClicked()
    /**
     * The pair has the same shape as the restaurantEvent payload.
     */
    fun onRestaurantResolved(restaurant: Pair<String?, Restaurant?  >?)
    /**
     * Must return an Int even when the category is null or not found.
     */
    fun getCategoryPosition(category: ZMenuCategory?): Int
    fun hideLoader()
    fun applyFilter(filterItem: FilterObject.FilterItem?)
    fun updateCurrentCategoryOnScroll(topCategoryPosition: Int)
    fun onOrderFlowChanged(orderType: OrderType?)
    fun onRefreshPage(data: MenuRefreshPageData?)
    /**
     * Returns null when no tab matches the id.
     */
    fun findTabById(tabId: String?): ZMenuTab?
    fun onNoInternet()
    fun refreshRestaurantPage()
    /**
     * The argument is the full rail entry, not a bare id string.
     */
    fun onSubcategorySelected(categoryId: MenuSubcategoryRailData?)
    fun clearCartData()
    /**
     * The pair has the same shape as the showConfirmClearSheet payload.
     */
    fun showClearCartAlert(cartAction: Pair<ClearCartBottomSheetData?, ClearCartBottomSheet.ClearCartActionListener?>?)
    /**
     * Non-null, so implementations must answer even before any cart data has loaded.
     */
    fun cartHasItems(): Boolean
    /**
     * canDeleteFromCart is a required flag, so callers must decide it at the call site.
     */
    fun showCustomisationPage(item: MenuItemData?, interId: String?, canDeleteFromCart: Boolean)
    fun getCartItemCount(): Pair<Int?, Boolean?>?
    fun showToast(data: Pair<String?, String?>?)
    /**
     * Both the list and its entries may be null. The show flag is passed separately from the list.
     */
    fun updateFabList(fabList: List<MenuFab.FabListData?>?, title: String?, show: Boolean)
    fun onOfferUnlockPopupShown(popupData: CustomAlertPopupData?)
}

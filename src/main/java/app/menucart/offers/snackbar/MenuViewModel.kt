/*
 * Declares the menu page's view model contract: it joins the snackbar, search, cart-action and
 * veg-filter listener interfaces and adds the page's own outputs and inputs. Outputs reach the
 * view as LiveData, one Flow and a suspend cart observer. Most are typed read-only, so only an
 * implementation can post to them, but a few are MutableLiveData that callers may write. Inputs
 * arrive as plain methods that the view and the listeners in this package call, for example
 * loadMenu from the click and refresh listeners. The interface holds no state of its own, and its
 * one default member, currentCategoryName, reads another member's current value.
 */
package app.menucart.offers.snackbar

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.cart.messages.MenuCartRvBuilder
import app.cart.messages.MenuRvDataProvider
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
import androidx.lifecycle.ViewModel
import app.payments.upi.common.Event
import com.library.zomato.ordering.menucart.gold.data.GoldActionData

/**
 * Base ViewModel interface for Menu screen.
 */
interface MenuViewModel : SnackbarActionHandler, SearchActions, CartContract.CartActions, VegFilterHolder.FilterChangeListener {
    /**
     * Void LiveData carries only null, so observers of this and the other Void events learn just
     * that something fired, not any payload.
     */
    val showEmptyEvent: LiveData<Void>
    val retryEvent: SingleLiveEvent<Void>
    val snackbarMessage: LiveData<Resource2<String>>
    fun getVideoPlaybackEvent(): LiveData<Event<Pair<BaseVideoData, PlaybackInfo>>>
    fun getTabsLayoutEvent(): LiveData<Event<MenuTabsLayoutUiData>>
    fun getHeaderData(): LiveData<UniversalRvData>
    fun getLoadCachedCart(): LiveData<Event<Void>>
    /**
     * Mutable, so any caller holding the interface can set the loading flag; loadingEvent,
     * setLoadingVisible and getShimmerVisibility are separate loading signals declared alongside
     * it.
     */
    val loadingState: MutableLiveData<Boolean>
    fun getFabData(): LiveData<MenuFabData>
    fun getUpdateItemEvent(): LiveData<Any>
    fun getFabItemViewEvent(): LiveData<Pair<MenuFab.FabListData, String>>
    fun getFabItemClickEvent(): LiveData<Pair<MenuFab.FabListData, String>>
    val errorEvent: LiveData<Resource2<Int?>?>
    /**
     * The default currentCategoryName reads value from whatever this returns at call time, without
     * observing it; if it holds a category named Desserts, the name returned is Desserts.
     */
    fun getScrollToCategoryEvent(): LiveData<ZMenuCategory>
    /** The name of the category the menu last moved to (null before any). */
    val currentCategoryName: String? get() = getScrollToCategoryEvent().value?.name
    fun getPromoDetailsEvent(): LiveData<Event<PromoDetailsFragment.InitModel>>
    /**
     * Both the list and each element may be null, so consumers must skip null rows.
     */
    val rvDataList: LiveData<ArrayList<UniversalRvData?>?>
    fun getFilterSearchData(): LiveData<MenuFilterSearchData>
    fun getFavoriteCategoryData(): LiveData<FavoriteCategoryData>
    /**
     * Spelled with s and returning MutableLiveData of Event, while customizationEvent below uses z
     * and Resource2. With the same spelling, that property's JVM getter and this function would
     * share a signature and fail to compile, so renames must keep them apart.
     */
    fun getCustomisationEvent(): MutableLiveData<Event<CustomizationHelperData>>
    /**
     * The Resource2 wrapper and its payload may both be null, as in alertPopupData and
     * customizationDialogData.
     */
    val customizationPopupEvent: LiveData<Resource2<CustomizationHelperData?  >?  >
    val alertPopupData: LiveData<Resource2<CustomAlertPopupData?  >?  >
    fun getGenericBottomSheetEvent(): LiveData<Event<GenericBottomSheetData>>
    fun getAlertEvent(): LiveData<AlertActionData>
    /**
     * Carries a whole map keyed by String plus a separate String, while updateCallServerState and
     * getCallServerStateText use a plain String pair instead.
     */
    fun getCallServerState(): LiveData<Pair<HashMap<String, CallServerStateData>, String>>
    fun getGoldActionEvent(): LiveData<Event<GoldActionWithTrackingData>>
    fun getGoldUnlockPopupEvent(): LiveData<Event<GoldUnlockPopupData>>
    fun getCustomisationSheetEvent(): LiveData<Event<CustomizationHelperData>>
    fun getScrollToTopEvent(): LiveData<Void>
    fun getRefreshEvent(): LiveData<Void>
    fun getOpenIndividualPhotoEvent(): LiveData<Event<Bundle>>
    fun getSearchHint(): LiveData<String>
    fun getActionItemEvent(): LiveData<Event<ActionItemData>>
    /**
     * The LiveData itself is nullable, as are the pair and both halves, so readers need a null
     * check at every level.
     */
    val scrollPosition: LiveData<Pair<String?, Int?  >?  >?
    fun getGoldElementData(): LiveData<GoldElementData>
    val buttonData: LiveData<ButtonData?>
    fun getFooterButtonData(): LiveData<ButtonData>
    /**
     * A synchronous check, unlike the LiveData counts below, so it answers from the state at call
     * time.
     */
    fun isCartEmpty(): Boolean
    val restaurantData: LiveData<Resource2<Restaurant?>?>
    /**
     * Nullable LiveData: an implementation may return null for this and the other LiveData members
     * typed with a trailing ?, and callers must check before observing.
     */
    val itemCount: LiveData<Int?>?
    val cartCount: LiveData<Int?>?
    val checkoutVisibility: LiveData<Boolean?>?
    val searchQueryEvent: SingleLiveEvent<String?>
    val toastData: LiveData<Pair<String?, String?>?>?
    fun getSearchBarData(): LiveData<SearchBarData>
    val customizationEvent: MutableLiveData<Resource2<CustomizationHelperData?>?>
    val customizationDialogData: LiveData<Resource2<CustomizationHelperData?  >?  >
    fun getCheckoutButtonData(): LiveData<ButtonData>
    /**
     * cartRepository, cartInteractor and the nullable getMenuTracker all share the CartRepository
     * type; whether they return one instance is up to the implementation.
     */
    val cartRepository: CartRepository
    val buttonEnabled: LiveData<Boolean?>?
    val hideCartEvent: LiveData<Void?>
    fun getPageStatus(): LiveData<Event<Resource.Status>>
    val genericStatusEvent: LiveData<Resource2<Resource.Status?>?>?
    val orderStatusText: LiveData<String?>?
    fun getClearCartEvent(): LiveData<Pair<ClearCartBottomSheetData, ClearCartBottomSheet.ClearCartActionListener>>
    val restaurantId: String?
    fun getMenuRepo(): MenuScreen
    val cartInteractor: CartRepository
    fun getBackPressEvent(): SingleLiveEvent<Void>
    fun getCloseEvent(): LiveData<Void>
    /**
     * Like the clear-cart event, pairs the sheet's InitModel with the listener that will receive
     * its result.
     */
    fun getOrderScheduleEvent(): LiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.Listener>>
    fun getRestaurantEvent(): LiveData<Event<Restaurant>>
    val retryCartEvent: SingleLiveEvent<Void?>
    fun getMenuLiveData(): LiveData<ZMenu>
    fun getOfferSnackbarData(): LiveData<OfferSnackBarData>
    fun getOfferSnackbarAction(): LiveData<Pair<ActionItemData, OfferSnackBarData>>
    fun getOverlayLD(): LiveData<NitroOverlayData>
    fun getEditCustomisationEvent(): LiveData<Event<CustomizationHelperData>>
    fun getRepeatCustomisationEvent(): LiveData<Event<CustomizationHelperData>>
    fun getDismissEvent(): LiveData<Void>
    val backPressedEvent: LiveData<Void?>?
    val errorMessageEvent: LiveData<Resource2<String?>?>?
    val headerText: LiveData<String?>
    fun getPageSource(): String
    fun getMenuColorConfigLiveData(): LiveData<MenuColorConfig>
    fun getSearchBottomSheetColorConfig(): LiveData<SearchBottomSheetColorConfig>
    fun getHeaderTitle(): LiveData<TextData>
    /**
     * Read-only in type, yet ClearCartListener casts the same-named method's result on
     * MenuFragmentViewModelImpl to MutableLiveData and sets it, so that implementation must return
     * a MutableLiveData or the cast throws ClassCastException; the set must run on the main
     * thread.
     */
    fun getOrderTypeLiveData(): LiveData<OrderType>
    fun getGoldPlanEvent(): LiveData<Event<GoldPlanBottomSheetFragment.InitModel>>
    /**
     * A Flow rather than LiveData, so it must be collected from a coroutine and is not tied to a
     * lifecycle unless the collector does so.
     */
    fun getSubcategoryRailFlow(): kotlinx.coroutines.flow.Flow<MenuSubcategoryRailData>

    fun setSearchEnabled(enabled: Boolean)
    fun onCategoryHeaderClicked(item: MenuCategoryHeaderData)
    fun onCollapsibleItemUpdated(data: MenuCollapsibleItemData)
    fun onAddOnsCollapsibleClicked(item: AddOnsCollapsibleData)
    fun onItemViewed(item: MenuItemData)
    /**
     * One of several action entry points (handleActionItem, resolveActionItem, handleAction,
     * onActionClicked, onHeaderActionClicked, onBottomButtonClicked); this one and
     * handleActionItem accept null, so implementations must tolerate a missing action.
     */
    fun handleActionClick(actionItemData: ActionItemData?)
    /**
     * Nullable, unlike getMenuCartRvBuilder, so callers must handle a missing builder here.
     */
    fun getRvBuilder(): MenuCartRvBuilder?
    fun clearSearch()
    fun onBackClicked()
    fun dismissPopups()
    fun onSearchQuery(query: String)
    fun onSearchScrollToAction(item: MenuSearchScrollToAction)
    fun scrollToCategory(category: ZMenuCategory?)
    fun onCategoryClicked(category: ZMenuCategory)
    fun removeItem(item: MenuItemData, position: Int)
    /**
     * The override modifier marks this and refreshCart as redeclarations of members from one of
     * the extended interfaces, so their signatures must stay in step with that supertype.
     */
    override fun refreshMenu()
    fun showBlockerItems(errors: List<BlockerItemData>)
    /**
     * The pair and both its halves may be null; updateCheckoutState takes the same shape.
     */
    fun updateCartState(state: Pair<Int?, Boolean?>?)
    fun updateCheckoutState(state: Pair<Int?, Boolean?>?)
    fun addItem(item: MenuItemData, position: Int)
    fun openPromoDetails(initmodel: PromoDetailsFragment.InitModel)
    fun onFabItemChanged(fabItem: MenuFab.FabListData, fabIndex: Int)
    fun onFabClicked()
    fun onFabIndexChanged(fabItem: MenuFab.FabListData, index: Int)
    fun updateItemCount(item: MenuItemData?, quantity: Int)
    override fun refreshCart()
    fun showGenericBottomSheet(genericBottomSheetData: GenericBottomSheetData)
    fun setLoadingVisible(isLoading: Boolean)
    fun resolveActionItem(action: ActionItemData)
    fun handleActionItem(actionItemData: ActionItemData?)
    fun dismissSheet()
    fun onRetryClicked()
    fun showMessage(message: String?)
    fun onCartOpened()
    fun onCheckoutClicked()
    /**
     * Takes a nullable pair with nullable halves, while onRestaurantChanged takes a non-null
     * String and Restaurant, matching the pair type of getRestaurantSwitchEvent.
     */
    fun onRestaurantResolved(restaurant: Pair<String?, Restaurant?  >?)
    fun getCategoryPosition(category: ZMenuCategory): Int
    fun hideLoader()
    fun applyFilter(filterItem: FilterObject.FilterItem?)
    fun updateCurrentCategoryOnScroll(topCategoryPosition: Int)
    /**
     * ClearCartListener calls the same-named method on MenuFragmentViewModelImpl right after
     * writing the new type into the order-type LiveData, so at that point getOrderTypeLiveData
     * already holds orderType.
     */
    fun onOrderFlowChanged(orderType: OrderType)
    /**
     * Needs non-null refresh data, unlike loadMenu, which accepts null.
     */
    fun refreshPage(cuisineToRefreshData: MenuRefreshPageData)
    /**
     * May return null, and callers must handle that.
     */
    fun getMenuTab(tabId: String): ZMenuTab?
    fun onNoInternet()
    fun refreshRestaurantPage()
    fun onSubcategoryRailClicked(data: MenuSubcategoryRailData)
    fun clearCartData()
    fun showClearCartSheet(pair: Pair<ClearCartBottomSheetData, ClearCartBottomSheet.ClearCartActionListener>)
    fun cartHasItems(): Boolean
    fun showCustomisationPage(item: MenuItemData?, interId: String?, canDeleteFromCart: Boolean)
    fun getCartItemCount(): LiveData<Int>
    fun showToast(message: String)
    fun updateFabList(menuFabList: List<MenuFab.FabListData>, tabId: String, isFrom: Boolean)
    fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData)
    fun getShimmerVisibility(): LiveData<Boolean>
    fun handleAction(action: ActionItemData)
    fun getRemoveCustomisationEvent(): LiveData<Event<CustomizationHelperData>>
    fun getHeaderItems(): LiveData<ArrayList<UniversalRvData>>
    fun onMenuItemsLoaded()
    fun getOpenCartEvent(): SingleLiveEvent<Void>
    fun getMenuReadyState(): LiveData<Boolean>
    fun openCustomisation(item: MenuItemData, tabId: String, isFrom: Boolean)
    fun updateCallServerState(stateData: Pair<String, String>)
    fun onCartUpdated()
    fun getCallServerStateText(): LiveData<Pair<String, String>>
    fun current(): Boolean
    fun getActiveMenuTabId(): String?
    fun onOfferSnackbarButtonClicked(buttonData: ButtonData?, offerSnackBarData: OfferSnackBarData)
    fun onActionClicked(action: ActionItemData)
    fun getMenuCartRvBuilder(): MenuCartRvBuilder
    fun onBottomButtonClicked(data: ActionItemData)
    fun getOfferUnlockPopupEvent(): LiveData<Event<CustomAlertPopupData>>
    fun getHideKeyboardEvent(): LiveData<Void>
    fun onCartButtonClicked()
    /**
     * Same parameters as onOfferSnackbarButtonClicked: the button may be null, but the snackbar
     * data may not.
     */
    fun onOfferSnackbarDismissed(buttonData: ButtonData?, offerSnackBarData: OfferSnackBarData)
    fun getScrollOffset(): LiveData<Int>
    fun onRestaurantChanged(pair: Pair<String, Restaurant>)
    /**
     * Returns MutableLiveData, so callers may write search visibility directly.
     */
    fun getSearchVisibility(): MutableLiveData<Boolean>
    fun showErrorMessage(string: String)
    fun onTabChanged(position: Int)
    fun getAddCustomisationEvent(): LiveData<Event<CustomizationHelperData>>
    fun onMenuTabChanged(menuTabId: String)
    fun onFilterItemRemoved(item: FilterObject.FilterItem)
    fun getDeeplinkEvent(): LiveData<Event<String>>
    fun onFabItemSelected(fabListData: MenuFab.FabListData)
    fun getHideLoaderEvent(): LiveData<Void>
    fun onSearchClosed()
    fun onScrolled()
    fun getOpenDeeplinkEvent(): SingleLiveEvent<String>
    fun getShowLoaderEvent(): LiveData<Void>
    fun getRestaurantSwitchEvent(): LiveData<Event<Pair<String, Restaurant>>>
    fun onSearchOpened()
    fun setMembershipItemPresent(isPresent: Boolean)
    fun getMenuTracker(): CartRepository?
    fun getScrollToPositionEvent(): LiveData<Event<Int>>
    fun setCheckoutButtonVisibility(menuCheckoutButtonVisibility: Boolean)
    fun getShowSearchEvent(): SingleLiveEvent<Void>
    fun onCartCleared()
    fun onDishTagClicked(tag: FilterObject.FilterItem)
    fun onGoldActionButtonClicked(action: GoldActionData)
    /**
     * Reports the finished animation by popup id and action id; onGoldUnlockCancelClicked
     * identifies the popup by the same Int id.
     */
    fun onGoldUnlockAnimationComplete(goldUnlockPopupId: Int, actionId: Int)
    fun onGoldUnlockCancelClicked(goldUnlockPopupId: Int)
    fun getDisabledItemPopupEvent(): LiveData<Event<String>>
    fun removeGoldMembership()
    fun getTabItemCount(): LiveData<Pair<String, Int>>
    fun getCheckoutButtonLiveData(): LiveData<MenuCheckoutButtonData>
    fun onHeaderActionClicked(action: ActionItemData)
    fun getShowToastEvent(): LiveData<Event<String>>
    fun onFabItemBound(fabListData: MenuFab.FabListData, type: Int)
    fun getCustomisationUpdateEvent(): LiveData<Event<CustomizationHelperData>>
    fun onCartRefreshed()
    fun onFabItemVisible(fabListData: MenuFab.FabListData, categoryId: Int)
    fun getScrollToHighlightEvent(): LiveData<String>
    fun getGoldVisibility(): LiveData<Boolean>
    fun onGoldClicked()
    fun getLoginEvent(): LiveData<Event<Void>>
    /**
     * The only var here: implementations must back it with storage, and since it is non-null it
     * needs an initial pair.
     */
    var scrollState: Pair<Int, Boolean>
    fun getItemVisibilityEvent(): LiveData<Event<Pair<String, Boolean>>>

    // The menu page's own members, in the form MenuFragment reads them.
    val actionEvent: LiveData<Event<() -> Unit>>
    val loadingEvent: LiveData<Event<Boolean>>
    val dismissSnippetDialogEvent: LiveData<Event<Boolean>>
    val hideSubcategoryRailEvent: LiveData<Event<Boolean>>
    val bottomBarVisibilityEvent: LiveData<Event<Boolean>>
    val scrollToMenuIdEvent: LiveData<Event<String>>
    val selectTabEvent: LiveData<Event<Int>>
    val buttonPopupEvent: LiveData<Event<ButtonData>>
    /** Loads the menu, with a refresh's data when given. */
    fun loadMenu(refreshData: MenuRefreshPageData?)
    /**
     * Both cart-event methods take Any, so implementations must check the runtime type of data
     * themselves.
     */
    fun handleCartEvent(pageTitle: String, data: Any)
    fun onCartEvent(data: Any)
    fun getRvDataProvider(): MenuRvDataProvider
    /**
     * isSubcategoryRailShown, onSubcategoryRailHidden, hideSubcategoryRailEvent and
     * getSubcategoryRailFlow together cover the rail: the view can query it, report that it was
     * hidden, and be told to hide it.
     */
    fun isSubcategoryRailShown(): Boolean
    fun onSubcategoryRailHidden()

    /** A message for the cart's bottom button (the button's kind, the text shown as a toast). */
    val cartItemPair: LiveData<Pair<app.menucart.callbacks.BottomButtonType, String>>

    /** Brings the page's cart count and button up to the cart as it stands when [owner] shows the page. */
    suspend fun observeCartChanges(owner: androidx.lifecycle.LifecycleOwner)
}

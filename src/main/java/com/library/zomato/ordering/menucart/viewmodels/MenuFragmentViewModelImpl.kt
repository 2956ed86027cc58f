/*
 * Keeps the menu page's state in LiveData fields fed by the repository, and turns the page's and
 * tabs' callbacks into posts on those fields. Construction registers two permanent observers on
 * the repository. A successful menu resource runs onMenuInfoLoaded, which posts the tabs, header,
 * colours and list rows and then the cart summary; each change to a cart line runs onCartChanged
 * plus a per-dish update. Adds, removes, clears, refreshes and most cart callbacks also end in
 * onCartChanged, which rebuilds the count, subtotal and checkout button from the repository's
 * selectedItems. Reloads of every kind go through loadMenu, and their answer returns only through
 * the repository's menu LiveData.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.actions.api.RefreshDispatcher
import app.menucart.offers.snackbar.MenuRefreshListener
import app.cart.messages.CartMessageHelper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.cart.messages.CartUtils
import app.cart.messages.MenuCartRvBuilder
import app.cart.messages.MenuRvDataSource
import app.cart.messages.MenuRvDataProvider
import app.cart.payment.MenuScreen
import app.menu.analytics.CartRepository
import app.menu.filter.CartContract
import app.menu.filter.VegFilterHolder
import app.menucart.callbacks.SnackbarActionHandler
import app.menucart.offers.snackbar.MenuListener
import app.menucart.offers.snackbar.MenuViewModel
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import app.payments.upi.common.Event
import app.quaretix.actions.SearchActions
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldState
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
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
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
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The menu page's view model: the menu from the repository (its tabs, categories and header),
 * the cart the menu's dishes go into (add, remove, count and the checkout button) and the page's
 * one-shot events, which the page and its tabs (MenuTabFragmentViewModelImpl forwards here)
 * observe.
 */
class MenuFragmentViewModelImpl(
    val repository: MenuScreen,
    private val rvBuilder: MenuCartRvBuilder,
    private val tracker: CartRepository?,
    private val listener: MenuListener?,
) : ViewModel(), MenuViewModel {

    /**
     * ViewModelProvider calls create only when the owner holds no instance of this view model yet.
     * The four dependencies given here therefore reach only that first instance; later lookups
     * return the instance already kept.
     */
    class ViewModelFactory(
        private val repository: MenuScreen,
        private val rvBuilder: MenuCartRvBuilder,
        private val tracker: CartRepository?,
        private val listener: MenuListener?,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not consulted: every call builds a MenuFragmentViewModelImpl and casts it
         * to T. The compiler cannot check that cast, hence the suppression.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MenuFragmentViewModelImpl(repository, rvBuilder, tracker, listener) as T
    }

    private val videoPlaybackEventLiveData = MutableLiveData<Event<Pair<BaseVideoData, PlaybackInfo>>>()
    private val tabsLayoutEventLiveData = MutableLiveData<Event<MenuTabsLayoutUiData>>()
    private val headerDataLiveData = MutableLiveData<UniversalRvData>()
    private val loadCachedCartLiveData = MutableLiveData<Event<Void>>()
    private val fabDataLiveData = MutableLiveData<MenuFabData>()
    /**
     * Typed Any. cartObserver posts a MenuItemPayload here with the changed dish's id and its
     * total quantity across its cart lines.
     */
    private val updateItemEventLiveData = MutableLiveData<Any>()
    private val fabItemViewEventLiveData = MutableLiveData<Pair<MenuFab.FabListData, String>>()
    private val fabItemClickEventLiveData = MutableLiveData<Pair<MenuFab.FabListData, String>>()
    private val scrollToCategoryEventLiveData = MutableLiveData<ZMenuCategory>()
    private val promoDetailsEventLiveData = MutableLiveData<Event<PromoDetailsFragment.InitModel>>()
    private val filterSearchDataLiveData = MutableLiveData<MenuFilterSearchData>()
    private val favoriteCategoryDataLiveData = MutableLiveData<FavoriteCategoryData>()
    private val customisationEventLiveData = MutableLiveData<Event<CustomizationHelperData>>()
    private val genericBottomSheetEventLiveData = MutableLiveData<Event<GenericBottomSheetData>>()
    private val alertEventLiveData = MutableLiveData<AlertActionData>()
    private val callServerStateLiveData = MutableLiveData<Pair<HashMap<String, CallServerStateData>, String>>()
    /**
     * Relays what the repository puts on actionItemDataLD through GoldActionObserver, which is
     * given this mediator and this view model. MediatorLiveData listens to its source only while
     * it has an active observer of its own.
     */
    private val goldActionEventLiveData = MediatorLiveData<Event<GoldActionWithTrackingData>>().also {
        it.addSource(repository.actionItemDataLD, GoldActionObserver(it, this))
    }

    val goldUnlockPopupEventLiveData = MutableLiveData<Event<GoldUnlockPopupData>>()
    private val customisationSheetEventLiveData = MutableLiveData<Event<CustomizationHelperData>>()
    /**
     * The SingleLiveEvent<Void> fields carry no payload. Callers set the value to null, and
     * observers react to the emission itself, as in onFabClicked and onBackClicked.
     */
    private val scrollToTopEventLiveData = SingleLiveEvent<Void>()
    private val refreshEventLiveData = SingleLiveEvent<Void>()
    private val openIndividualPhotoEventLiveData = MutableLiveData<Event<Bundle>>()
    private val searchHintLiveData = MutableLiveData<String>()
    private val actionItemEventLiveData = MutableLiveData<Event<ActionItemData>>()
    private val goldElementDataLiveData = MutableLiveData<GoldElementData>()
    private val footerButtonDataLiveData = MutableLiveData<ButtonData>()
    private val searchBarDataLiveData = MutableLiveData<SearchBarData>()
    private val checkoutButtonDataLiveData = MutableLiveData<ButtonData>()
    /**
     * Same pattern for the page status: ResourceStatusObserver turns each menuInfoLD resource into
     * a status Event here. onNoInternet also writes ERROR directly, so whichever is posted last is
     * what the page sees.
     */
    private val pageStatusLiveData = MediatorLiveData<Event<Resource.Status>>().also {
        it.addSource(repository.menuInfoLD, ResourceStatusObserver(it))
    }

    private val clearCartEventLiveData = MutableLiveData<Pair<ClearCartBottomSheetData, ClearCartBottomSheet.ClearCartActionListener>>()
    private val backPressEventLiveData = SingleLiveEvent<Void>()
    private val closeEventLiveData = SingleLiveEvent<Void>()
    private val orderScheduleEventLiveData = MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.Listener>>()
    private val restaurantEventLiveData = MutableLiveData<Event<Restaurant>>()
    private val menuLiveData = MutableLiveData<ZMenu>()
    private val offerSnackbarDataLiveData = MutableLiveData<OfferSnackBarData>()
    private val offerSnackbarActionLiveData = MutableLiveData<Pair<ActionItemData, OfferSnackBarData>>()
    private val overlayLDLiveData = MutableLiveData<NitroOverlayData>()
    private val editCustomisationEventLiveData = MutableLiveData<Event<CustomizationHelperData>>()
    private val repeatCustomisationEventLiveData = MutableLiveData<Event<CustomizationHelperData>>()
    private val dismissEventLiveData = SingleLiveEvent<Void>()
    private val menuColorConfigLiveData = MutableLiveData<MenuColorConfig>()
    private val searchBottomSheetColorConfigLiveData = MutableLiveData<SearchBottomSheetColorConfig>()
    private val headerTitleLiveData = MutableLiveData<TextData>()
    private val orderTypeLiveData = MutableLiveData<OrderType>()
    private val goldPlanEventLiveData = MutableLiveData<Event<GoldPlanBottomSheetFragment.InitModel>>()
    /**
     * One of three counts that onCartChanged sets to the same value, together with cartCount and
     * itemCount.
     */
    private val cartItemCountLiveData = MutableLiveData<Int>()
    private val shimmerVisibilityLiveData = MutableLiveData<Boolean>()
    private val removeCustomisationEventLiveData = MutableLiveData<Event<CustomizationHelperData>>()
    private val headerItemsLiveData = MutableLiveData<ArrayList<UniversalRvData>>()
    private val openCartEventLiveData = SingleLiveEvent<Void>()
    /**
     * Becomes true after the first postMenuRows and is never set back to false in this class.
     */
    private val menuReadyStateLiveData = MutableLiveData<Boolean>()
    private val callServerStateTextLiveData = MutableLiveData<Pair<String, String>>()
    private val offerUnlockPopupEventLiveData = MutableLiveData<Event<CustomAlertPopupData>>()
    private val hideKeyboardEventLiveData = SingleLiveEvent<Void>()
    private val scrollOffsetLiveData = MutableLiveData<Int>()
    private val searchVisibilityLiveData = MutableLiveData<Boolean>()
    private val addCustomisationEventLiveData = MutableLiveData<Event<CustomizationHelperData>>()
    private val deeplinkEventLiveData = MutableLiveData<Event<String>>()
    private val hideLoaderEventLiveData = SingleLiveEvent<Void>()
    private val openDeeplinkEventLiveData = SingleLiveEvent<String>()
    private val showLoaderEventLiveData = SingleLiveEvent<Void>()
    private val restaurantSwitchEventLiveData = MutableLiveData<Event<Pair<String, Restaurant>>>()
    private val scrollToPositionEventLiveData = MutableLiveData<Event<Int>>()
    private val showSearchEventLiveData = SingleLiveEvent<Void>()
    private val disabledItemPopupEventLiveData = MutableLiveData<Event<String>>()
    private val tabItemCountLiveData = MutableLiveData<Pair<String, Int>>()
    private val checkoutButtonLiveData = MutableLiveData<MenuCheckoutButtonData>()
    private val showToastEventLiveData = MutableLiveData<Event<String>>()
    private val customisationUpdateEventLiveData = MutableLiveData<Event<CustomizationHelperData>>()
    private val scrollToHighlightEventLiveData = MutableLiveData<String>()
    private val goldVisibilityLiveData = MutableLiveData<Boolean>()
    private val loginEventLiveData = MutableLiveData<Event<Void>>()
    private val itemVisibilityEventLiveData = MutableLiveData<Event<Pair<String, Boolean>>>()

    /**
     * The get… methods hand out private fields typed as LiveData. The interface's val members, by
     * contrast, are public MutableLiveData that the page itself can also write.
     */
    override val showEmptyEvent: SingleLiveEvent<Void> = SingleLiveEvent<Void>()
    override val retryEvent: SingleLiveEvent<Void> = SingleLiveEvent<Void>()
    override val snackbarMessage: MutableLiveData<Resource2<String>> = MutableLiveData<Resource2<String>>()
    override fun getVideoPlaybackEvent(): LiveData<Event<Pair<BaseVideoData, PlaybackInfo>>> = videoPlaybackEventLiveData
    override fun getTabsLayoutEvent(): LiveData<Event<MenuTabsLayoutUiData>> = tabsLayoutEventLiveData
    override fun getHeaderData(): LiveData<UniversalRvData> = headerDataLiveData
    override fun getLoadCachedCart(): LiveData<Event<Void>> = loadCachedCartLiveData
    /**
     * Written together with loadingEvent in setLoadingVisible. This field holds the latest state,
     * while the Event marks each change.
     */
    override val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    override fun getFabData(): LiveData<MenuFabData> = fabDataLiveData
    @Suppress("UNCHECKED_CAST")
    override fun getUpdateItemEvent(): LiveData<Any> = updateItemEventLiveData as LiveData<Any>
    override fun getFabItemViewEvent(): LiveData<Pair<MenuFab.FabListData, String>> = fabItemViewEventLiveData
    override fun getFabItemClickEvent(): LiveData<Pair<MenuFab.FabListData, String>> = fabItemClickEventLiveData
    override val errorEvent: MutableLiveData<Resource2<Int?>?> = MutableLiveData<Resource2<Int?>?>()
    override fun getScrollToCategoryEvent(): LiveData<ZMenuCategory> = scrollToCategoryEventLiveData
    override fun getPromoDetailsEvent(): LiveData<Event<PromoDetailsFragment.InitModel>> = promoDetailsEventLiveData
    /**
     * Replaced as a whole new list on each postMenuRows, never edited in place in this class.
     */
    override val rvDataList: MutableLiveData<ArrayList<UniversalRvData?>?> = MutableLiveData<ArrayList<UniversalRvData?>?>()
    override fun getFilterSearchData(): LiveData<MenuFilterSearchData> = filterSearchDataLiveData
    override fun getFavoriteCategoryData(): LiveData<FavoriteCategoryData> = favoriteCategoryDataLiveData
    override fun getCustomisationEvent(): MutableLiveData<Event<CustomizationHelperData>> = customisationEventLiveData
    override val customizationPopupEvent: MutableLiveData<Resource2<CustomizationHelperData?  >?  > = MutableLiveData<Resource2<CustomizationHelperData?  >?  >()
    override val alertPopupData: MutableLiveData<Resource2<CustomAlertPopupData?  >?  > = MutableLiveData<Resource2<CustomAlertPopupData?  >?  >()
    override fun getGenericBottomSheetEvent(): LiveData<Event<GenericBottomSheetData>> = genericBottomSheetEventLiveData
    override fun getAlertEvent(): LiveData<AlertActionData> = alertEventLiveData
    override fun getCallServerState(): LiveData<Pair<HashMap<String, CallServerStateData>, String>> = callServerStateLiveData
    override fun getGoldActionEvent(): LiveData<Event<GoldActionWithTrackingData>> = goldActionEventLiveData
    override fun getGoldUnlockPopupEvent(): LiveData<Event<GoldUnlockPopupData>> = goldUnlockPopupEventLiveData
    override fun getCustomisationSheetEvent(): LiveData<Event<CustomizationHelperData>> = customisationSheetEventLiveData
    override fun getScrollToTopEvent(): LiveData<Void> = scrollToTopEventLiveData
    override fun getRefreshEvent(): LiveData<Void> = refreshEventLiveData
    override fun getOpenIndividualPhotoEvent(): LiveData<Event<Bundle>> = openIndividualPhotoEventLiveData
    override fun getSearchHint(): LiveData<String> = searchHintLiveData
    override fun getActionItemEvent(): LiveData<Event<ActionItemData>> = actionItemEventLiveData
    override val scrollPosition: MutableLiveData<Pair<String?, Int?  >?  > = MutableLiveData<Pair<String?, Int?  >?  >()
    override fun getGoldElementData(): LiveData<GoldElementData> = goldElementDataLiveData
    override val buttonData: MutableLiveData<ButtonData?> = MutableLiveData<ButtonData?>()
    override fun getFooterButtonData(): LiveData<ButtonData> = footerButtonDataLiveData
    /**
     * Read straight from the repository on each call, so it reflects the cart even between cart
     * LiveData updates.
     */
    override fun isCartEmpty(): Boolean = repository.isCartEmpty
    override val restaurantData: MutableLiveData<Resource2<Restaurant?>?> = MutableLiveData<Resource2<Restaurant?>?>()
    override val itemCount: MutableLiveData<Int?> = MutableLiveData<Int?>()
    override val cartCount: MutableLiveData<Int?> = MutableLiveData<Int?>()
    override val checkoutVisibility: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    /**
     * Holds a query string while searching. Null, posted by clearSearch or onSearchClosed, means
     * the query is gone.
     */
    override val searchQueryEvent: SingleLiveEvent<String?> = SingleLiveEvent<String?>()
    override val toastData: MutableLiveData<Pair<String?, String?>?> = MutableLiveData<Pair<String?, String?>?>()
    override fun getSearchBarData(): LiveData<SearchBarData> = searchBarDataLiveData
    override val customizationEvent: MutableLiveData<Resource2<CustomizationHelperData?>?> = MutableLiveData()
    override val customizationDialogData: MutableLiveData<Resource2<CustomizationHelperData?  >?  > = MutableLiveData<Resource2<CustomizationHelperData?  >?  >()
    override fun getCheckoutButtonData(): LiveData<ButtonData> = checkoutButtonDataLiveData
    /**
     * Never null: without an injected tracker it falls back to the MenuAnalyticsTracker object.
     * cartInteractor returns this same value.
     */
    override val cartRepository: CartRepository get() = tracker ?: app.menu.analytics.MenuAnalyticsTracker
    override val buttonEnabled: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    override val hideCartEvent: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()
    override fun getPageStatus(): LiveData<Event<Resource.Status>> = pageStatusLiveData
    override val genericStatusEvent: MutableLiveData<Resource2<Resource.Status?>?> = MutableLiveData<Resource2<Resource.Status?>?>()
    override val orderStatusText: MutableLiveData<String?> = MutableLiveData<String?>()
    override fun getClearCartEvent(): LiveData<Pair<ClearCartBottomSheetData, ClearCartBottomSheet.ClearCartActionListener>> = clearCartEventLiveData
    /**
     * Never null despite the String? type, since toString always returns text.
     */
    override val restaurantId: String? get() = repository.resId.toString()
    override fun getMenuRepo(): MenuScreen = repository
    override val cartInteractor: CartRepository get() = cartRepository
    override fun getBackPressEvent(): SingleLiveEvent<Void> = backPressEventLiveData
    override fun getCloseEvent(): LiveData<Void> = closeEventLiveData
    override fun getOrderScheduleEvent(): LiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.Listener>> = orderScheduleEventLiveData
    override fun getRestaurantEvent(): LiveData<Event<Restaurant>> = restaurantEventLiveData
    override val retryCartEvent: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()
    override fun getMenuLiveData(): LiveData<ZMenu> = menuLiveData
    override fun getOfferSnackbarData(): LiveData<OfferSnackBarData> = offerSnackbarDataLiveData
    override fun getOfferSnackbarAction(): LiveData<Pair<ActionItemData, OfferSnackBarData>> = offerSnackbarActionLiveData
    override fun getOverlayLD(): LiveData<NitroOverlayData> = overlayLDLiveData
    override fun getEditCustomisationEvent(): LiveData<Event<CustomizationHelperData>> = editCustomisationEventLiveData
    override fun getRepeatCustomisationEvent(): LiveData<Event<CustomizationHelperData>> = repeatCustomisationEventLiveData
    override fun getDismissEvent(): LiveData<Void> = dismissEventLiveData
    override val backPressedEvent: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()
    override val errorMessageEvent: MutableLiveData<Resource2<String?>?> = MutableLiveData<Resource2<String?>?>()
    override val headerText: MutableLiveData<String?> = MutableLiveData<String?>()
    override fun getPageSource(): String = repository.pageSource ?: ""
    override fun getMenuColorConfigLiveData(): LiveData<MenuColorConfig> = menuColorConfigLiveData
    override fun getSearchBottomSheetColorConfig(): LiveData<SearchBottomSheetColorConfig> = searchBottomSheetColorConfigLiveData
    override fun getHeaderTitle(): LiveData<TextData> = headerTitleLiveData
    override fun getOrderTypeLiveData(): LiveData<OrderType> = orderTypeLiveData
    override fun getGoldPlanEvent(): LiveData<Event<GoldPlanBottomSheetFragment.InitModel>> = goldPlanEventLiveData
    override fun getSubcategoryRailFlow(): kotlinx.coroutines.flow.Flow<MenuSubcategoryRailData> = subcategoryRailFlow

    /**
     * Writes the same field that getSearchVisibility hands out as mutable, so the page may also
     * change it directly.
     */
    override fun setSearchEnabled(enabled: Boolean) {
        searchVisibilityLiveData.value = enabled
    }

    /**
     * Header ids are matched against every category of every menu. A null id or an unknown one
     * scrolls nowhere.
     */
    override fun onCategoryHeaderClicked(item: MenuCategoryHeaderData) {
        item.id?.let { id -> findCategory(id)?.let { scrollToCategory(it) } }
    }

    override fun onCollapsibleItemUpdated(data: MenuCollapsibleItemData) {
    }

    override fun onAddOnsCollapsibleClicked(item: AddOnsCollapsibleData) {
    }

    override fun onItemViewed(item: MenuItemData) {
    }

    /**
     * A null action is dropped. handleActionItem, handleAction, onActionClicked,
     * onBottomButtonClicked, onHeaderActionClicked and onActionItemClicked post to the same field,
     * so the page handles all of them through one observer of getActionItemEvent.
     */
    override fun handleActionClick(actionItemData: ActionItemData?) {
        actionItemData?.let { actionItemEventLiveData.value = Event(it) }
    }

    override fun getRvBuilder(): MenuCartRvBuilder? = rvBuilder

    /**
     * The null tells the page the query is gone; onSearchClosed posts the same.
     */
    override fun clearSearch() {
        searchQueryEvent.value = null
    }

    override fun onBackClicked() {
        backPressEventLiveData.value = null
    }

    override fun dismissPopups() {
        dismissEventLiveData.value = null
    }

    override fun onSearchQuery(query: String) {
        searchQueryEvent.value = query
    }

    override fun onSearchScrollToAction(item: MenuSearchScrollToAction) {
    }

    /**
     * A null category is ignored. This is plain LiveData rather than an Event, so the last
     * category is handed again to any observer that subscribes later.
     */
    override fun scrollToCategory(category: ZMenuCategory?) {
        category?.let { scrollToCategoryEventLiveData.value = it }
    }

    override fun onCategoryClicked(category: ZMenuCategory) {
        scrollToCategory(category)
    }

    /**
     * position is not read. If selectedItems has no lines for the dish, nothing changes and
     * onCartChanged is skipped. Example: lines [A×2, B×1] for one dish lead to removeItemInCart(B,
     * 1); what happens to a line that reaches zero is left to the repository.
     */
    override fun removeItem(item: MenuItemData, position: Int) {
        // The dish's latest line in the cart loses one.
        val orderItem = repository.selectedItems[item.id]?.lastOrNull() ?: return
        repository.removeItemInCart(orderItem, 1)
        onCartChanged()
    }

    /**
     * A plain reload with no refresh data, as onRetryClicked, refreshRestaurantPage and
     * openMenuPage also do.
     */
    override fun refreshMenu() {
        loadMenu(null)
    }

    /**
     * Only the first blocker is shown, as its toString() text in a toast; an empty list shows
     * nothing.
     */
    override fun showBlockerItems(errors: List<BlockerItemData>) {
        errors.firstOrNull()?.let { showErrorMessage(it.toString()) }
    }

    /**
     * The pair is not read. The count and button are rebuilt from the repository's current
     * selection, exactly as updateCheckoutState does.
     */
    override fun updateCartState(state: Pair<Int?, Boolean?>?) {
        onCartChanged()
    }

    override fun updateCheckoutState(state: Pair<Int?, Boolean?>?) {
        onCartChanged()
    }

    override fun addItem(item: MenuItemData, position: Int) {
        // A dish with choices to make goes to its customisation sheet; any other goes in at once,
        // picked and priced as the cart takes it.
        val menuItem = repository.menuMap[item.id] ?: return
        if (with(CartUtils) { menuItem.hasGroups() }) {
            // As the tab's add does: a dish the cart already holds with its choices offers them again.
            if (repository.getLastUsedCustomisationInCart(menuItem.id) != null) {
                // This path returns before setIsSelected and before any cart add, so the cart
                // changes only once the page acts on the event.
                addCustomisationEventLiveData.value = Event(CustomizationHelperData(itemId = menuItem.id, categoryId = item.categoryId, boxDetails = menuItem.boxDetails))
                return
            }
            // First customisation of this dish. The sheet opens with no inter id and without the
            // delete option, and showCustomisationPage reads neither of them.
            showCustomisationPage(item, null, false)
            return
        }
        // Order matters here. The dish is marked selected and its totalPrice set before it is
        // handed to the cart as one unit with no customisation; then the count and button are
        // rebuilt.
        menuItem.setIsSelected(true)
        menuItem.totalPrice = with(CartUtils) { menuItem.calculateTotalPrice() }
        repository.addMenuItemInCart(menuItem, 1, null)
        onCartChanged()
    }

    override fun openPromoDetails(initmodel: PromoDetailsFragment.InitModel) {
        promoDetailsEventLiveData.value = Event(initmodel)
    }

    override fun onFabItemChanged(fabItem: MenuFab.FabListData, fabIndex: Int) {
    }

    override fun onFabClicked() {
        scrollToTopEventLiveData.value = null
    }

    override fun onFabIndexChanged(fabItem: MenuFab.FabListData, index: Int) {
    }

    override fun updateItemCount(item: MenuItemData?, quantity: Int) {
        onCartChanged()
    }

    /**
     * The repository refresh runs first, and the summary is rebuilt right after it returns.
     * handleCartEvent, onCartEvent and updateGoldPlan all come through here.
     */
    override fun refreshCart() {
        repository.refreshCart()
        onCartChanged()
    }

    override fun showGenericBottomSheet(genericBottomSheetData: GenericBottomSheetData) {
        genericBottomSheetEventLiveData.value = Event(genericBottomSheetData)
    }

    override fun setLoadingVisible(isLoading: Boolean) {
        loadingState.value = isLoading
        loadingEvent.value = Event(isLoading)
    }

    /** A refresh of pages reaches this menu through its refresh listener; any other action goes to the page. */
    override fun resolveActionItem(action: ActionItemData) {
        // The type must match this string exactly. Any other value, including a null type, goes to
        // the page as an action event.
        if (action.actionType == "refresh_pages") {
            RefreshDispatcher.dispatchRefresh(action, MenuRefreshListener(this))
        } else {
            actionItemEventLiveData.value = Event(action)
        }
    }

    override fun handleActionItem(actionItemData: ActionItemData?) {
        actionItemData?.let { actionItemEventLiveData.value = Event(it) }
    }

    override fun dismissSheet() {
        dismissEventLiveData.value = null
    }

    override fun onRetryClicked() {
        loadMenu(null)
    }

    /**
     * A null message shows nothing; any other message becomes a toast event.
     */
    override fun showMessage(message: String?) {
        message?.let { showToast(it) }
    }

    override fun onCartOpened() {
        hideCartEvent.value = null
    }

    override fun onCheckoutClicked() {
        openCartEventLiveData.value = null
    }

    /**
     * Only the restaurant half is used and the String half is dropped. A null pair or a null
     * restaurant posts nothing.
     */
    override fun onRestaurantResolved(restaurant: Pair<String?, Restaurant?  >?) {
        restaurant?.second?.let { restaurantEventLiveData.value = Event(it) }
    }

    /** The favourites menu's dish count, as its header row shows it, after a dish is marked or unmarked. */
    fun setMenuItemCount(count: Int) {
        // Skipped without notice when the menu is not loaded or no menu has the favourites id.
        // Only the first menu with that id is changed, and nothing is posted.
        repository.menuInfo?.menus?.firstOrNull { it.id == repository.favoriteCategoryId }?.itemCount = count
    }

    /** The category's place among all the menu's categories, or -1 when the menu has no such category. */
    override fun getCategoryPosition(category: ZMenuCategory): Int =
        repository.menuInfo?.menus.orEmpty().flatMap { it.categories.orEmpty() }.indexOfFirst { it.id == category.id }

    override fun hideLoader() {
        hideLoaderEventLiveData.value = null
    }

    /**
     * A filter toggle changed ([filterItem] holds its new state): the menu's filter is built again
     * from the toggles as they stand (saved as the selection), and the lists are shown through it.
     */
    override fun applyFilter(filterItem: FilterObject.FilterItem?) {
        // Before the menu is loaded nothing happens, not even the reset of the saved selection
        // below. filterItem itself is not read.
        val menuInfo = repository.menuInfo ?: return
        app.sdk.util.SessionPrefs.setSelectedFilters(emptySet())
        val filter = com.library.zomato.ordering.menucart.models.MenuFilter.create(menuInfo, repository.initModel)
        filter.saveSelectedFilters()
        // The repository's filter object is kept and refilled from the new one rather than
        // replaced, so whatever already holds it sees the new toggles. When the repository has no
        // filter, the new one is built and its selection saved, but it is not installed.
        repository.menuFilter?.let { current ->
            (current.filterDtos as ArrayList).clear()
            filter.filterDtos.forEach { current.addFilter(it) }
        }
        // Rows are rebuilt from the menu info already held; nothing is fetched again.
        postMenuRows(menuInfo)
    }

    override fun updateCurrentCategoryOnScroll(topCategoryPosition: Int) {
    }

    /**
     * The new order type is posted first, and then the whole menu is reloaded.
     */
    override fun onOrderFlowChanged(orderType: OrderType) {
        orderTypeLiveData.value = orderType
        loadMenu(null)
    }

    override fun refreshPage(cuisineToRefreshData: MenuRefreshPageData) {
        loadMenu(cuisineToRefreshData)
    }

    /**
     * Tab entries may be null and are skipped. The result is null when the menu is not loaded or
     * no tab has the id.
     */
    override fun getMenuTab(tabId: String): ZMenuTab? = repository.menuInfo?.menuTabs?.firstOrNull { it?.id == tabId }

    override fun onNoInternet() {
        pageStatusLiveData.value = Event(Resource.Status.ERROR)
    }

    override fun refreshRestaurantPage() {
        loadMenu(null)
    }

    /**
     * Only sets the flag that isSubcategoryRailShown reads; onSubcategoryRailHidden clears it. The
     * rail data is not read.
     */
    override fun onSubcategoryRailClicked(data: MenuSubcategoryRailData) {
        subcategoryRailShown = true
    }

    /**
     * flatten builds a new list of every line before the loop, so removing lines from
     * selectedItems cannot disturb the iteration. Each line goes at its full quantity, and the
     * summary is rebuilt once at the end.
     */
    override fun clearCartData() {
        repository.selectedItems.values.flatten().forEach { repository.removeItemInCart(it, it.quantity) }
        onCartChanged()
    }

    override fun showClearCartSheet(pair: Pair<ClearCartBottomSheetData, ClearCartBottomSheet.ClearCartActionListener>) {
        clearCartEventLiveData.value = pair
    }

    override fun cartHasItems(): Boolean = !repository.isCartEmpty

    /**
     * Only the dish and category ids are passed on; interId and canDeleteFromCart are not read. A
     * null item or a null id posts nothing.
     */
    override fun showCustomisationPage(item: MenuItemData?, interId: String?, canDeleteFromCart: Boolean) {
        item?.id?.let { customisationSheetEventLiveData.value = Event(CustomizationHelperData(itemId = it, categoryId = item.categoryId)) }
    }

    override fun getCartItemCount(): LiveData<Int> = cartItemCountLiveData

    override fun showToast(message: String) {
        showToastEventLiveData.value = Event(message)
    }

    override fun updateFabList(menuFabList: List<MenuFab.FabListData>, tabId: String, isFrom: Boolean) {
    }

    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData) {
        repository.onOfferUnlockPopupShown(customAlertPopupData)
    }

    override fun getShimmerVisibility(): LiveData<Boolean> = shimmerVisibilityLiveData

    override fun handleAction(action: ActionItemData) {
        actionItemEventLiveData.value = Event(action)
    }

    override fun getRemoveCustomisationEvent(): LiveData<Event<CustomizationHelperData>> = removeCustomisationEventLiveData
    override fun getHeaderItems(): LiveData<ArrayList<UniversalRvData>> = headerItemsLiveData

    /**
     * Only ever turns the shimmer off; nothing in this class turns it on.
     */
    override fun onMenuItemsLoaded() {
        shimmerVisibilityLiveData.value = false
    }

    override fun getOpenCartEvent(): SingleLiveEvent<Void> = openCartEventLiveData
    override fun getMenuReadyState(): LiveData<Boolean> = menuReadyStateLiveData

    /**
     * tabId and isFrom are not read. This opens the same sheet that addItem opens for a first
     * customisation.
     */
    override fun openCustomisation(item: MenuItemData, tabId: String, isFrom: Boolean) {
        showCustomisationPage(item, null, false)
    }

    /**
     * Goes to callServerStateTextLiveData, which is a separate field from callServerStateLiveData.
     */
    override fun updateCallServerState(stateData: Pair<String, String>) {
        callServerStateTextLiveData.value = stateData
    }

    override fun onCartUpdated() {
        onCartChanged()
    }

    override fun getCallServerStateText(): LiveData<Pair<String, String>> = callServerStateTextLiveData
    /**
     * True once a menu has been loaded into the repository.
     */
    override fun current(): Boolean = repository.menuInfo != null
    override fun getActiveMenuTabId(): String? = activeMenuTabId

    override fun onOfferSnackbarButtonClicked(buttonData: ButtonData?, offerSnackBarData: OfferSnackBarData) {
        onOfferButtonClicked(buttonData, offerSnackBarData)
    }

    override fun onActionClicked(action: ActionItemData) {
        actionItemEventLiveData.value = Event(action)
    }

    override fun getMenuCartRvBuilder(): MenuCartRvBuilder = rvBuilder

    override fun onBottomButtonClicked(data: ActionItemData) {
        actionItemEventLiveData.value = Event(data)
    }

    override fun getOfferUnlockPopupEvent(): LiveData<Event<CustomAlertPopupData>> = offerUnlockPopupEventLiveData
    override fun getHideKeyboardEvent(): LiveData<Void> = hideKeyboardEventLiveData

    override fun onCartButtonClicked() {
        openCartEventLiveData.value = null
    }

    override fun onOfferSnackbarDismissed(buttonData: ButtonData?, offerSnackBarData: OfferSnackBarData) {
    }

    override fun getScrollOffset(): LiveData<Int> = scrollOffsetLiveData

    override fun onRestaurantChanged(pair: Pair<String, Restaurant>) {
        restaurantSwitchEventLiveData.value = Event(pair)
    }

    override fun getSearchVisibility(): MutableLiveData<Boolean> = searchVisibilityLiveData

    override fun showErrorMessage(string: String) {
        showToastEventLiveData.value = Event(string)
    }

    /**
     * Selects the tab by position through selectTabEvent. activeMenuTabId is changed only by
     * onMenuTabChanged and by the first menu load.
     */
    override fun onTabChanged(position: Int) {
        selectTabEvent.value = Event(position)
    }

    override fun getAddCustomisationEvent(): LiveData<Event<CustomizationHelperData>> = addCustomisationEventLiveData

    /**
     * Only records the id; rows are not rebuilt now. The next postMenuRows, after a menu load or a
     * filter change, uses it.
     */
    override fun onMenuTabChanged(menuTabId: String) {
        activeMenuTabId = menuTabId
    }

    override fun onFilterItemRemoved(item: FilterObject.FilterItem) {
    }

    override fun getDeeplinkEvent(): LiveData<Event<String>> = deeplinkEventLiveData

    /**
     * FAB items without a menu id do nothing.
     */
    override fun onFabItemSelected(fabListData: MenuFab.FabListData) {
        fabListData.menuId?.let { scrollToMenuIdEvent.value = Event(it) }
    }

    override fun getHideLoaderEvent(): LiveData<Void> = hideLoaderEventLiveData

    override fun onSearchClosed() {
        searchQueryEvent.value = null
    }

    override fun onScrolled() {
    }

    override fun getOpenDeeplinkEvent(): SingleLiveEvent<String> = openDeeplinkEventLiveData
    override fun getShowLoaderEvent(): LiveData<Void> = showLoaderEventLiveData
    override fun getRestaurantSwitchEvent(): LiveData<Event<Pair<String, Restaurant>>> = restaurantSwitchEventLiveData

    override fun onSearchOpened() {
        showSearchEventLiveData.value = null
    }

    override fun setMembershipItemPresent(isPresent: Boolean) {
    }

    override fun getMenuTracker(): CartRepository? = tracker
    override fun getScrollToPositionEvent(): LiveData<Event<Int>> = scrollToPositionEventLiveData

    /**
     * Drives only bottomBarVisibilityEvent. checkoutVisibility keeps following the cart count set
     * in onCartChanged.
     */
    override fun setCheckoutButtonVisibility(menuCheckoutButtonVisibility: Boolean) {
        bottomBarVisibilityEvent.value = Event(menuCheckoutButtonVisibility)
    }

    override fun getShowSearchEvent(): SingleLiveEvent<Void> = showSearchEventLiveData

    override fun onCartCleared() {
        onCartChanged()
    }

    override fun onDishTagClicked(tag: FilterObject.FilterItem) {
    }

    override fun onGoldUnlockAnimationComplete(goldUnlockPopupId: Int, actionId: Int) {
    }

    override fun onGoldUnlockCancelClicked(goldUnlockPopupId: Int) {
    }

    override fun getDisabledItemPopupEvent(): LiveData<Event<String>> = disabledItemPopupEventLiveData

    override fun removeGoldMembership() {
    }

    override fun getTabItemCount(): LiveData<Pair<String, Int>> = tabItemCountLiveData
    override fun getCheckoutButtonLiveData(): LiveData<MenuCheckoutButtonData> = checkoutButtonLiveData

    override fun onHeaderActionClicked(action: ActionItemData) {
        actionItemEventLiveData.value = Event(action)
    }

    override fun getShowToastEvent(): LiveData<Event<String>> = showToastEventLiveData

    override fun onFabItemBound(fabListData: MenuFab.FabListData, type: Int) {
    }

    override fun getCustomisationUpdateEvent(): LiveData<Event<CustomizationHelperData>> = customisationUpdateEventLiveData

    override fun onCartRefreshed() {
        onCartChanged()
    }

    override fun onFabItemVisible(fabListData: MenuFab.FabListData, categoryId: Int) {
    }

    override fun getScrollToHighlightEvent(): LiveData<String> = scrollToHighlightEventLiveData
    override fun getGoldVisibility(): LiveData<Boolean> = goldVisibilityLiveData

    override fun onGoldClicked() {
    }

    override fun getLoginEvent(): LiveData<Event<Void>> = loginEventLiveData
    override var scrollState: Pair<Int, Boolean> = Pair(0, false)
    override fun getItemVisibilityEvent(): LiveData<Event<Pair<String, Boolean>>> = itemVisibilityEventLiveData
    override val actionEvent: MutableLiveData<Event<() -> Unit>> = MutableLiveData<Event<() -> Unit>>()
    override val loadingEvent: MutableLiveData<Event<Boolean>> = MutableLiveData<Event<Boolean>>()
    override val dismissSnippetDialogEvent: MutableLiveData<Event<Boolean>> = MutableLiveData<Event<Boolean>>()
    override val hideSubcategoryRailEvent: MutableLiveData<Event<Boolean>> = MutableLiveData<Event<Boolean>>()
    override val bottomBarVisibilityEvent: MutableLiveData<Event<Boolean>> = MutableLiveData<Event<Boolean>>()
    override val scrollToMenuIdEvent: MutableLiveData<Event<String>> = MutableLiveData<Event<String>>()
    override val selectTabEvent: MutableLiveData<Event<Int>> = MutableLiveData<Event<Int>>()
    override val buttonPopupEvent: MutableLiveData<Event<ButtonData>> = MutableLiveData<Event<ButtonData>>()

    /**
     * Nothing is posted here; the rows and page status change only when menuInfoLD emits.
     */
    override fun loadMenu(refreshData: MenuRefreshPageData?) {
        // The repository's request for the menu (with a refresh's data, when given); its answer
        // comes back through menuInfoLD.
        repository.updateMenuRefreshData(refreshData)
    }

    /**
     * pageTitle and data are not read; every cart event simply refreshes the cart, as onCartEvent
     * does too.
     */
    override fun handleCartEvent(pageTitle: String, data: Any) {
        refreshCart()
    }

    override fun onCartEvent(data: Any) {
        refreshCart()
    }

    override fun getRvDataProvider(): MenuRvDataProvider = rvBuilder
    override fun isSubcategoryRailShown(): Boolean = subcategoryRailShown

    override fun onSubcategoryRailHidden() {
        subcategoryRailShown = false
    }

    // SearchActions, SnackbarActionHandler and the filter row's listener.

    override fun onGoldActionButtonClicked(source: Int) {
        goldVisibilityLiveData.value = true
    }

    override fun onGoldActionButtonClicked(action: GoldActionData) {
        onGoldActionButtonClicked(action.source)
    }

    override fun onGoldDialogActionClicked(source: Int, action: String?) {
    }

    /**
     * The plan result is not read; the cart is refreshed instead.
     */
    override fun updateGoldPlan(goldPlanResult: GoldPlanResult?) {
        refreshCart()
    }

    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
        goldPlanEventLiveData.value = Event(initModel)
    }

    override fun openMenuPage() {
        loadMenu(null)
    }

    /**
     * Kept so that updateOfferSnackBar can pass the snackbar currently shown to CartMessageHelper.
     */
    override fun onOfferSnackbarShown(offerSnackBarData: OfferSnackBarData) {
        offerSnackbarDataLiveData.value = offerSnackBarData
    }

    /**
     * A button without a click action posts nothing, and offerSnackBarData is not read.
     * onOfferButtonAction does the same.
     */
    override fun onOfferButtonClicked(buttonData: ButtonData?, offerSnackBarData: OfferSnackBarData?) {
        buttonData?.clickAction?.let { actionItemEventLiveData.value = Event(it) }
    }

    override fun onOfferButtonAction(buttonData: ButtonData?, offerSnackBarData: OfferSnackBarData?) {
        buttonData?.clickAction?.let { actionItemEventLiveData.value = Event(it) }
    }

    override fun onActionItemShown(actionItemData: ActionItemData) {
    }

    override fun onActionItemClicked(actionItemData: ActionItemData) {
        actionItemEventLiveData.value = Event(actionItemData)
    }

    /** The offer's snackbar states kept for the cart, or none yet for an offer not shown before. */
    override fun getSnackbarState(key: String): SnackbarStates =
        repository.offerSnackBarData.firstOrNull { it.offerId == key } ?: SnackbarStates().also { it.offerId = key }

    /**
     * The changed item is passed on, but applyFilter rebuilds the filter from all toggles
     * regardless.
     */
    override fun onFilterChanged(filterItem: FilterObject.FilterItem) {
        applyFilter(filterItem)
    }

    override fun onSearchBarClicked() {
        showSearchEventLiveData.value = null
    }

    /**
     * Null until the first menu load picks the first non-null tab. Later loads keep the chosen
     * tab, and onMenuTabChanged overwrites it.
     */
    private var activeMenuTabId: String? = null
    private var subcategoryRailShown = false
    /**
     * replay = 1 keeps the latest rail for a collector that starts late.
     */
    private val subcategoryRailFlow = MutableSharedFlow<MenuSubcategoryRailData>(replay = 1)

    /** The loaded menu's parts, once the repository has read its answer. */
    private val menuInfoObserver = Observer<Resource<ZMenuInfo>> { resource ->
        if (resource.status == Resource.Status.SUCCESS) resource.data?.let { onMenuInfoLoaded(it) }
    }

    /** The cart's line changes as the repository posts them. */
    private val cartObserver = Observer<Pair<Int, ArrayList<OrderItem>>> { (_, lines) ->
        onCartChanged()
        // The changed dish's count in the cart, for the menu tabs' rows (their update event).
        lines.firstOrNull()?.let { updateItemEventLiveData.value = MenuItemPayload(it.item_id, lines.sumOf { line -> line.quantity }) }
    }

    /**
     * This block must stay below the two observer fields: Kotlin runs initializers top to bottom,
     * so if placed earlier they would still be null here. observeForever delivers a value the
     * LiveData already holds at once. onMenuInfoLoaded and onCartChanged can therefore run during
     * construction, and may touch only fields declared above this block. LiveData also requires
     * this call on the main thread.
     */
    init {
        repository.menuInfoLD.observeForever(menuInfoObserver)
        repository.updateItemLD.observeForever(cartObserver)
    }

    /**
     * observeForever keeps the observers, and through them this view model, attached to the
     * repository until they are removed. Both are removed before super.onCleared.
     */
    override fun onCleared() {
        repository.menuInfoLD.removeObserver(menuInfoObserver)
        repository.updateItemLD.removeObserver(cartObserver)
        super.onCleared()
    }

    /**
     * Order matters: activeMenuTabId is picked before postMenuRows reads it, and the cart summary
     * comes last. Example: menuTabs [null, T1, T2] gives tabs [T1, T2] and, on the first load,
     * active tab T1.
     */
    private fun onMenuInfoLoaded(menuInfo: ZMenuInfo) {
        val tabs = ArrayList(menuInfo.menuTabs.orEmpty().filterNotNull())
        if (activeMenuTabId == null) activeMenuTabId = tabs.firstOrNull()?.id
        tabsLayoutEventLiveData.value = Event(MenuTabsLayoutUiData(tabs, false, false))
        // Without a restaurant name, the previous title and header text stay as they were.
        menuInfo.restaurant?.name?.let {
            headerTitleLiveData.value = TextData(it)
            headerText.value = it
        }
        menuInfo.menuColorConfig?.let { menuColorConfigLiveData.value = it }
        // Only the first menu is posted; with no menus, menuLiveData keeps its old value.
        menuInfo.menus?.firstOrNull()?.let { menuLiveData.value = it }
        postMenuRows(menuInfo)
        onCartChanged()
    }

    /** The menu's rows as its filter lets them: the page's list, the filter row and the tabs' lists. */
    private fun postMenuRows(menuInfo: ZMenuInfo) {
        // The page's list: the restaurant's rows, then the selected tab's menus.
        repository.customisationDataProvider?.let { state ->
            rvBuilder.getFilterSearchData(state)?.let { filterSearchDataLiveData.value = it }
            (rvBuilder as? MenuRvDataSource)?.getSearchBarData(state)?.let { searchBarDataLiveData.value = it }
            // With two or more tabs each tab lists its own menus, so the page keeps only its own rows.
            val tabMenus = if (menuInfo.menuTabs.orEmpty().filterNotNull().size >= 2) emptyList()
                else rvBuilder.buildFooterWithFabs(state, repository.selectedLocation, activeMenuTabId, menuInfo.shouldFilterCustomisations()).first
            // The page's rows come first, then the tab menus. Null tabs are dropped before
            // counting, so [T1, null] counts as one tab. In that case the page builds the menus
            // itself from the first element of buildFooterWithFabs' pair, for the active tab.
            rvDataList.value = ArrayList<UniversalRvData?>(rvBuilder.getRvItems2(state) + tabMenus)
        }
        // Set even when customisationDataProvider is null and no rows were posted.
        menuReadyStateLiveData.value = true
    }

    /**
     * Returns the first match across all menus in order, or null before the menu loads.
     */
    private fun findCategory(categoryId: String): ZMenuCategory? =
        repository.menuInfo?.menus.orEmpty().flatMap { it.categories.orEmpty() }.firstOrNull { it.id == categoryId }

    /** The cart's count and the checkout button after any change in the cart. */
    override val cartItemPair: MutableLiveData<Pair<app.menucart.callbacks.BottomButtonType, String>> = MutableLiveData()

    /**
     * owner is not read. This runs onCartChanged once on the main dispatcher, because
     * LiveData.setValue must run on the main thread; it does not keep observing afterwards.
     */
    override suspend fun observeCartChanges(owner: androidx.lifecycle.LifecycleOwner) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { onCartChanged() }
    }

    /**
     * The menu's membership element for the membership's state: the menu's gold data for that
     * state. Nothing is posted while the menu has no data for it.
     */
    fun handleGoldStateChange(goldState: Pair<GoldState, Number>?) {
        // A null pair posts nothing, and the Number half is not read.
        val state = goldState?.first ?: return
        // The first state whose stateType equals state.state is used.
        val stateData = repository.menuInfo?.goldData?.states?.firstOrNull { it?.stateType == state.state } ?: return
        goldElementDataLiveData.value = GoldElementData(stateData)
    }

    /**
     * Where the cart stands with the menu's suggested (por) dishes after a change: 2 when all of
     * them are in the cart, 3 when not; a 4 stays.
     */
    val totalCountLiveData: LiveData<Int> = MutableLiveData()

    /**
     * The offer snackbar for the cart as it now stands (after a membership change): the message
     * CartMessageHelper picks for the cart's total, gold state and offers. Nothing is posted while
     * the menu is not loaded or no message applies.
     */
    fun updateOfferSnackBar() {
        // Nothing happens before the menu is loaded, and the current snackbar stays as it is.
        val menuInfo = repository.menuInfo ?: return
        val subtotal = repository.getLocalSubtotal(repository.selectedItems)
        // Example: subtotal 500 and saltDiscount 50 give 450; with no discount the value is 0.0,
        // not the subtotal.
        val saltAppliedTotal = if (repository.saltDiscount > 0) subtotal - repository.saltDiscount else 0.0
        // subtotal fills three argument places. discountItems is passed only when its offer is
        // non-null, and the snackbar now shown is passed in as well. A null result leaves
        // offerSnackbarDataLiveData unchanged.
        val message = CartMessageHelper.getCartMessageData(
            menuInfo, subtotal, saltAppliedTotal, subtotal, subtotal, repository.goldState.value?.first, null,
            repository.discountItems?.let { (offer, items) -> offer?.let { it to items } },
            offerSnackbarDataLiveData.value, repository.bxGyItems, repository.freebieItems, false
        ) ?: return
        // Each field of the helper's message is copied into a new OfferSnackBarData, which
        // replaces the one shown.
        offerSnackbarDataLiveData.value = OfferSnackBarData(
            offerType = message.messageType,
            snackbarSnippetData = message.snackbarSnippetData,
            offerTag = message.tagData,
            isPositiveMessage = message.isPositiveMessage,
            offerCategory = message.offerCategory,
            offerData = message.offer,
            showSnackbarUpdateAnimation = message.showSnackbarUpdateAnimation
        )
    }

    /**
     * Reads only the repository's selectedItems, so calling it again gives the same summary until
     * the selection changes.
     */
    private fun onCartChanged() {
        val count = repository.getCartItemCount(repository.selectedItems)
        // The same count is carried by three fields for different observers: the tabs' getter, and
        // the interface's cartCount and itemCount.
        cartItemCountLiveData.value = count
        cartCount.value = count
        itemCount.value = count
        val subtotal = repository.getLocalSubtotal(repository.selectedItems)
        // Only discountPrice carries the formatted subtotal, in the repository's currency and
        // suffix; unitPrice and extraText are empty. Example: count 0 gives show = false and count
        // 3 gives show = true, while enabled is always true.
        checkoutButtonLiveData.value = MenuCheckoutButtonData(
            unitPrice = "",
            discountPrice = CartMessageHelper.formatPrice(subtotal, repository.currency, repository.currencySuffix),
            count = count,
            taxDisplayableText = null,
            message = null,
            taxes = null,
            show = count > 0,
            enabled = true,
            positiveMessage = false,
            extraText = "",
        )
        // Follows the same rule as show above: false on an empty cart.
        checkoutVisibility.value = count > 0
    }
}

/*
 * Backs one menu tab's list of rows on top of a shared page-level view model. It keeps the tab's
 * rows in a MediatorLiveData, rebuilds them from the repository whenever the page reports the menu
 * ready, and edits them in place when recommendation rails or the favorite section are added or
 * removed. User actions on items arrive through the MenuCartView and MenuViewModel overrides: add,
 * remove, bookmark, favorite, search and fab taps. They update the cart repository reached through
 * getMenuRepo() and go out as one-shot Event values on the tab's own LiveData fields. Most
 * remaining members forward straight to the page view model passed in, so every tab built on it
 * shares the cart, the menu and the page events. Each in-place insert or removal in the row list
 * is followed by an event that carries the position and count, so observers can match the change.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.actions.api.CartAnalytics
import app.cart.messages.CartMessageHelper
import app.cart.messages.CartUtils
import app.cart.messages.MenuCartRvBuilder
import app.cart.messages.MenuRvDataSource
import app.cart.payment.MenuScreen
import app.menu.analytics.CartRepository
import app.menu.analytics.MenuAnalyticsTracker
import app.menucart.offers.snackbar.ClearCartListener2
import app.menucart.offers.snackbar.MenuCartView
import app.menucart.offers.snackbar.MenuViewModel
import app.analytics2.EventTracker
import app.ui.util.TimedCache
import shared.platform.ui.account.session.UserSession
import com.zomato.commons.common.CleverTapEvent
import app.payments.upi.common.Event
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.resources3.ResourceUtils
import app.auth.social.ListUtils
import shared.utils.StringUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.data.AutoScrollToSectionData
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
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
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.FavItemScrollData
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImage
import com.library.zomato.ordering.menucart.rv.data.MenuItemHideSeparatorPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.utils.deepCopy
import com.library.zomato.ordering.utils.getSavedCart
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.ClearCartBottomSheetData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Holds one tab, named by menuTabId, and takes its repository, row builder and page events from
 * menuFragmentViewModel. trackingHelper may be null, and then every tracking call here is skipped
 * by the safe call.
 */
class MenuTabFragmentViewModelImpl(
        private val menuTabId: String,
        private val menuFragmentViewModel: MenuViewModel,
        private val trackingHelper: CartRepository?
) : ViewModel(), MenuCartView, MenuViewModel {

    /**
     * Set from outside this class. onItemsUpdated emits its id as a highlight after the next list
     * swap and then clears it, after any pending highlight id.
     */
    internal var pendingCategory: ZMenuCategory? = null
    /**
     * Highlight id parked by scrollToHighlight while a collapsed header is being expanded.
     * onItemsUpdated emits it once the expanded rows are in the list, then clears it.
     */
    private var pendingHighlightId: String? = null
    /**
     * Set true by afterResume and false by afterPause.
     */
    private var isResumed: Boolean = false
    /**
     * Id of the expandable header above the last rail that was added.
     * isRecommendationSectionExpanded compares against it to decide whether rails must be rebuilt
     * after an expand, and both removing a rail in highlightItem and clearRecommendations reset it
     * to null.
     */
    private var expandedHeaderId: String? = null
    /**
     * This tab's fab entries, a copy of the list built in init so the favorite code can insert and
     * remove the favorite fab. The list is handed to the page through updateFabList.
     */
    private var fabList: ArrayList<MenuFab.FabListData>? = null
    /**
     * Last id given to updateHighlightId. onMenuTabSelected reposts it when this tab is selected
     * again.
     */
    private var highlightId: String? = null

    /**
     * Maps an item id to a pair of its category id and whether a recommendation rail is shown
     * under it. saveUserTriggeredPosition adds entries with false, addRecommendedItemsRail flips
     * them to true, and restoreRecommendations resets them to false before re-adding. The stored
     * category id lets getItemPosition find the item's own row rather than a favorite copy.
     */
    private var userTriggeredMenuItemPositions = HashMap<String, Pair<String?, Boolean>>()
    /**
     * Filled by onItemViewed and sent, then cleared, by trackViewedItems. Being a HashSet, a
     * repeat of an equal item adds nothing before the next flush.
     */
    private var viewedItems = HashSet<MenuItemData>()
    /**
     * Throttles search-typed tracking under the key MenuSearchTyped, and onSearchCleared resets
     * that same key.
     */
    private var searchThrottler: TimedCache = TimedCache(TimedCache.DEFAULT_TTL)
    /**
     * Passed as isFrom to onMenuTabSelected, and so to updateFabList, at the end of
     * onFavoriteStateChanged. Each favorite branch sets it before that closing call.
     */
    private var shouldNotifyHeader = true

    /**
     * The tab's rows. Many methods cast its value to ArrayList and edit it in place, so every
     * index used below refers to this one list object as it stands at that moment.
     */
    internal val menuItemsLiveData: MediatorLiveData<ArrayList<UniversalRvData>> = MediatorLiveData()
    /**
     * Rail changes: the first flag is true with the rows to show when a rail is added, and false
     * with an empty list when highlightItem removes one.
     */
    private val recommendedItemScrollLiveData: MutableLiveData<Event<RecommendedItemScrollData>> = MutableLiveData()
    /**
     * Favorite section changes: insertFavoriteItems posts true with the inserted rows, and
     * notifyFavoriteItemsRemoved posts false with the number of removed rows.
     */
    private val favItemScrollLiveData: MutableLiveData<Event<FavItemScrollData>> = MutableLiveData()
    /**
     * Header expand and collapse results, from expandOrCollapseMenuHeader and
     * onCollapsibleItemUpdated.
     */
    private val collapsibleItemLiveData: MutableLiveData<Event<MenuCollapsibleItemData>> = MutableLiveData()
    private val addOnsCollapsibleLiveData: MutableLiveData<Event<AddOnsCollapsibleData>> = MutableLiveData()
    private val toggleLiveData = MutableLiveData<Event<Pair<Int, Boolean>>>()
    /**
     * Search rows, from onSearchQuery for a typed query and from addBlankStateData for the blank
     * state.
     */
    private val searchResultsLiveData = MutableLiveData<Event<List<UniversalRvData>>>()
    private val itemPairLiveData = MutableLiveData<Pair<UniversalRvData, UniversalRvData>>()
    private val sectionItemsLiveData = MutableLiveData<Pair<Int, List<UniversalRvData>>>()
    /**
     * Section to scroll to, posted by handleAutoScroll only when no item id to scroll to is set.
     */
    private val autoScrollLiveData = MutableLiveData<AutoScrollToSectionData>()
    /**
     * Fired with null by onBookmarkToggled when no user session is logged in.
     */
    private val loginRequiredLiveData = SingleLiveEvent<Void>()
    /**
     * Favorite header count changes, posted by updateFavoriteHeader.
     */
    private val headerPayloadLiveData = MutableLiveData<MenuHeaderPayload>()
    /**
     * Posted by setItemSeparator after a row's showSeparator flag is set.
     */
    private val hideSeparatorLiveData = MutableLiveData<MenuItemHideSeparatorPayload>()
    /**
     * Ids already handled as favorited. A second favorite event for the same id is ignored until
     * an unfavorite removes the id again.
     */
    private val favoritedItemIds = HashSet<String>()

    /**
     * One stream of ids to highlight. It takes category scroll events from the page, the menu
     * header's highlight id on each new menu, and the direct posts made by scrollToHighlight,
     * handleAutoScroll and onItemsUpdated.
     */
    private val highlightLiveData: MediatorLiveData<Event<String>> = MediatorLiveData<Event<String>>().apply {
        addSource(menuFragmentViewModel.getScrollToCategoryEvent()) { category ->
            category?.let { value = Event(it.id) }
        }
        addSource(menuFragmentViewModel.getMenuLiveData()) { menu ->
            val menuHeaderData = MenuHeaderData.get(menu, false, LinkedHashMap())
            val highlightId = menuHeaderData?.highlightId ?: ""
            // Goes through scrollToHighlight, so a collapsed section with that id is expanded
            // first and highlighted after the swap.
            scrollToHighlight(highlightId)
        }
    }

    /**
     * Set false by addMenuItem for hero rail and favorite-section items, so the highlightItem call
     * that follows does nothing. removeItem sets it back to true.
     */
    private var shouldTrackRecommendations = true

    /**
     * Each time the page reports its ready state, a true value rebuilds the whole row list and
     * fabs for this tab. Any other value, including null, flushes the viewed-item tracking
     * instead.
     */
    init {
        menuItemsLiveData.addSource(menuFragmentViewModel.getMenuReadyState()) {
            if (it == true) {
                // Nothing is built while the repository has no customisationDataProvider.
                val currentMenu = getMenuRepo().customisationDataProvider ?: return@addSource
                // The builder returns the rows first and the fab entries second. Customisations
                // are filtered only when menuInfo says so, and a missing menuInfo means no
                // filtering.
                val result = getMenuCartRvBuilder().buildFooterWithFabs(
                        currentMenu,
                        getMenuRepo().selectedLocation,
                        menuTabId,
                        getMenuRepo().menuInfo?.shouldFilterCustomisations() ?: false)
                // Replaces the whole list. If the rows do not come back as an ArrayList, the value
                // becomes null.
                menuItemsLiveData.value = result.first as? ArrayList<UniversalRvData>
                // A copy, so favorite fab inserts and removals change only this tab's list and not
                // the builder's result.
                val fabItems = ArrayList(result.second)
                fabList = fabItems
                updateFabList(fabItems, menuTabId, true)
                // Tells the page whether any row is a membership item. indexOfFirst gives -1 when
                // none is, so the flag is then false.
                val membershipPosition = result.first.indexOfFirst { it is MenuItemData && it.itemType == "membership" }
                menuFragmentViewModel.setMembershipItemPresent(membershipPosition >= 0)
                // Rails the user had opened are rebuilt against the fresh rows, with smooth
                // scrolling requested, before the page is told the items are loaded.
                restoreRecommendations(true)
                menuFragmentViewModel.onMenuItemsLoaded()
            } else {
                // Not ready: items viewed so far are sent now.
                trackViewedItems()
            }
        }
    }

    /**
     * Fires the shared hide-loader event only once the repository reports the menu loaded.
     * Otherwise the call does nothing.
     */
    override fun hideLoading() {
        if (getMenuRepo().isMenuLoaded())
            (getHideLoaderEvent() as? SingleLiveEvent<Void>)?.value = null
    }

    override fun afterPause() {
        isResumed = false
    }

    /**
     * With pos 0, takes down the rail under the item once nothing from its mapped category is in
     * the cart any more. With any other pos, adds a rail when shouldShowRecommendations allows it,
     * and otherwise drops the item's entry unless its rail is shown. The item needs a recorded
     * entry with a category and a row in the list, else nothing happens.
     */
    override fun highlightItem(itemId: String, pos: Int) {
        // Skipped right after a hero rail or favorite-section add.
        if (!shouldTrackRecommendations) return
        val position = userTriggeredMenuItemPositions[itemId] ?: return
        val categoryId = position.first ?: return
        val itemPos = getItemPosition(itemId, categoryId) ?: return
        if (pos == 0) {
            val idsForSlug = getMenuRepo().getItemIdsForCategory(itemId, getMenuRepo().menuMap[itemId]?.nameSlug ?: "")
            var removeOtherItems = false
            // The removal check runs only when the item itself has no cart selection left and is
            // still recorded.
            if (getMenuRepo().selectedItems[itemId] == null && userTriggeredMenuItemPositions.containsKey(itemId)) {
                val mappedIds = getMenuRepo().getItemIdsForCategory(itemId, getMenuRepo().menuMap[itemId]?.nameSlug ?: "")
                // True when none of the mapped ids has a selection with a positive quantity. A
                // null or empty mapping also counts as none selected. Example: mapped ids a and b,
                // with a holding one selection of quantity 0 and b absent, gives true.
                val noneSelected = mappedIds?.takeIf { it.isNotEmpty() }?.none { mappedId ->
                    getMenuRepo().selectedItems[mappedId]?.size != null &&
                            getMenuRepo().selectedItems[mappedId]!!.size > 0 &&
                            getMenuRepo().selectedItems[mappedId]?.any { it.quantity > 0 } == true
                } ?: true
                // The rail also has to be marked shown, that is the pair's flag true.
                removeOtherItems = noneSelected && (idsForSlug == null || idsForSlug.isNotEmpty()) &&
                        userTriggeredMenuItemPositions[itemId]?.second == true
            }
            if (removeOtherItems) {
                // The entry is dropped first, so a later add records the item afresh.
                userTriggeredMenuItemPositions.remove(itemId)
                // The rail sits directly below the item, so both removals use the same index. With
                // the item at 10, rows 11 and 12 go and the row that was at 13 moves up to 11.
                val nextPosition = itemPos + 1
                (menuItemsLiveData.value as ArrayList<UniversalRvData>).removeAt(nextPosition)
                (menuItemsLiveData.value as ArrayList<UniversalRvData>).removeAt(nextPosition)
                // A separator left right after the item is removed as well, when an item row,
                // plain or with image, follows it.
                if (ListUtils.getSafely(menuItemsLiveData.value as ArrayList<UniversalRvData>, nextPosition) is SnippetConfigSeparatorType) {
                    if (ListUtils.getSafely(menuItemsLiveData.value as ArrayList<UniversalRvData>, itemPos + 2) is MenuItemData) {
                        (menuItemsLiveData.value as ArrayList<UniversalRvData>).removeAt(nextPosition)
                    } else if (ListUtils.getSafely(menuItemsLiveData.value as ArrayList<UniversalRvData>, itemPos + 2) is MenuItemDataWithImage) {
                        (menuItemsLiveData.value as ArrayList<UniversalRvData>).removeAt(nextPosition)
                    }
                }
                // The item then shows its own separator when another item row, with or without
                // image, comes next.
                if ((menuItemsLiveData.value as ArrayList<UniversalRvData>)[itemPos] is MenuItemDataWithImage &&
                        ((menuItemsLiveData.value as ArrayList<UniversalRvData>)[nextPosition] is MenuItemDataWithImage ||
                                (menuItemsLiveData.value as ArrayList<UniversalRvData>)[nextPosition] is MenuItemData)) {
                    ((menuItemsLiveData.value as ArrayList<UniversalRvData>)[itemPos] as MenuItemDataWithImage).showSeparator = true
                } else if ((menuItemsLiveData.value as ArrayList<UniversalRvData>)[itemPos] is MenuItemData &&
                        ((menuItemsLiveData.value as ArrayList<UniversalRvData>)[nextPosition] is MenuItemDataWithImage ||
                                (menuItemsLiveData.value as ArrayList<UniversalRvData>)[nextPosition] is MenuItemData)) {
                    ((menuItemsLiveData.value as ArrayList<UniversalRvData>)[itemPos] as MenuItemData).showSeparator = true
                }
                // Tells the view the rail at itemPos is gone. The list passed is empty, with
                // capacity 3.
                recommendedItemScrollLiveData.value = Event(RecommendedItemScrollData(false, itemPos, ArrayList(3), true))
                expandedHeaderId = null
            }
        } else if (shouldShowRecommendations(itemId, false)) {
            addRecommendedItemsRail(itemId, itemPos, false, true)
        } else {
            // No rail: the entry is kept only if its rail is marked shown, otherwise it is
            // dropped.
            var keepItem = false
            if (userTriggeredMenuItemPositions.containsKey(itemId)) {
                keepItem = userTriggeredMenuItemPositions[itemId]?.second == true
            }
            if (!keepItem) {
                userTriggeredMenuItemPositions.remove(itemId)
            }
        }
    }

    /**
     * Flips the bookmark state: marked becomes unmarked, and any other state becomes marked. A
     * null item id returns before the repository is called, and without a logged-in session only
     * the login-required event fires.
     */
    override fun onBookmarkToggled(item: MenuItemData, position: Int) {
        if (UserSession.isLoggedIn()) {
            getMenuRepo().toggleItemFavoriteState(if (item.bookmarkButtonToggleState == ToggleState.STATE_MARKED) ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED, item.id ?: return)
        } else {
            loginRequiredLiveData.value = null
        }
    }

    override fun onItemToggled(pair: Pair<Int, Boolean>) {
        toggleLiveData.value = Event(pair)
    }

    /**
     * Stores the id for onMenuTabSelected and posts it on the page's scroll-to-highlight stream.
     * postValue lets this run off the main thread.
     */
    override fun updateHighlightId(highlightId: String) {
        this.highlightId = highlightId
        (getScrollToHighlightEvent() as? MutableLiveData<String>)?.postValue(highlightId)
    }

    /**
     * Resets the throttle key shared with onSearchQuery, so the throttling of typed-search
     * tracking starts over. It then sends one clear event, named by whether the order type is
     * DINEOUT, with the filter and selected-item tracking strings.
     */
    override fun onSearchCleared() {
        searchThrottler.reset("MenuSearchTyped")
        val eventName = if (getMenuRepo().initModel?.orderType == OrderType.DINEOUT) "DiningMenuSearchClearTapped" else "MenuSearchClearTapped"
        trackingHelper?.trackMenuSearch(
                getMenuRepo().resId,
                CartUtils.getFilterTrackingString(getMenuRepo().customisationDataProvider?.filter?.filterDtos),
                CartUtils.getSelectedItemsTrackingString(getMenuRepo().selectedItems),
                getMenuRepo().getSelectedTabId(),
                eventName,
                getSelectedTabName())
    }

    /**
     * An item id to scroll to takes priority: it is highlighted and the section auto-scroll is
     * skipped. Otherwise a configured section is posted and the repository is told the auto-scroll
     * was handled. With neither, nothing happens.
     */
    override fun handleAutoScroll() {
        getMenuRepo().initModel.scrollItemId?.takeIf { it.isNotEmpty() }?.let {
            highlightLiveData.postValue(Event(it))
            return
        }
        getMenuRepo().menuInfo?.autoScrollToSection?.let {
            getMenuRepo().setAutoScrollHandled(true)
            autoScrollLiveData.postValue(it)
        }
    }

    override fun isCartEmpty(): Boolean {
        return !cartHasItems()
    }

    /**
     * Adds one unit of an item from this tab. The item's row index is looked up by menu name and
     * id, so the recorded position matches the list even when the caller's position differs. The
     * add then goes either to the customisation flow or straight into the cart, followed by
     * tracking.
     */
    fun addMenuItem(item: MenuItemData, position: Int) {
        var adjustPosition = menuItemsLiveData.value?.indexOfFirst { data ->
            item.menuName == (data as? MenuItemData)?.menuName && item.id == (data as? MenuItemData)?.id
        }

        // The precedence reads as (found and equal) or not searched, and only then is the caller's
        // position used. A differing index, including -1 for no match, is kept. Example: caller 3
        // with the row found at 12 keeps 12, while no match keeps -1, and
        // saveUserTriggeredPosition then records nothing.
        if (adjustPosition != null && position == adjustPosition || adjustPosition == null) {
            adjustPosition = position
        }

        // Recommended items are tracked as added, with status true, except in dine-out.
        if (item.isRecommendedItem && OrderType.DINEOUT != getMenuRepo().initModel.orderType) {
            trackRecommendedItem(item, position, true)
        }

        // Hero rail and favorite-section adds switch off the highlightItem handling that would
        // otherwise follow.
        shouldTrackRecommendations = item.isHeroRailItem == false && item.categoryFavorite != true

        // Records the item as a rail candidate before the cart changes.
        saveUserTriggeredPosition(item, adjustPosition)

        val itemId = item.id ?: return
        // Customisable items that have customisations, and every item in dine-out, go through
        // customisation instead of a direct add.
        if (item.customizable && CartUtils.hasCustomisations(getMenuRepo().findMenuItemWithFlags(itemId, item.isHeroRailItem, item.outOfStock, item.positionInRail))
                || OrderType.DINEOUT == getMenuRepo().initModel.orderType) {
            // When a customisation of this item is already in the cart, the add-customisation
            // event goes out with showAddonSheetOnClose set. Otherwise the page opens the
            // customisation sheet for this tab.
            if (getMenuRepo().getLastUsedCustomisationInCart(itemId) != null) {
                (getAddCustomisationEvent() as? MutableLiveData<Event<CustomizationHelperData>>)?.value = Event(CustomizationHelperData(
                        itemId = itemId, categoryId = item.categoryId, menuName = item.menuName, categoryName = item.categoryName,
                        boxDetails = getMenuRepo().getMenuItem(itemId).boxDetails,
                        positionInRail = item.positionInRail,
                        trackingDishType = item.trackingDishType,
                        rank = item.rank,
                        customisationBottomSheetColorConfig = getMenuRepo().menuColorConfig?.customisationBottomSheetColorConfig,
                        menuTabId = menuTabId,
                        isRecommendedItem = item.isRecommendedItem,
                        menuItemForWhichItIsRecommended = (item as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
                        menuId = item.menuId,
                        showAddonSheetOnClose = true
                ))
            } else {
                openCustomisation(item, menuTabId, true)
            }
        } else {
            // Read before setSelectedItemId adds the item, so it reflects the cart as it was before
            // this add.
            val isFirstItemInCart = !getMenuRepo().isCartInitiated

            trackingHelper?.trackItemAdded(getMenuRepo().resId,
                    getMenuRepo().restaurant?.name,
                    item,
                    getMenuRepo().initModel.source,
                    isFirstItemInCart,
                    getMenuRepo().initModel.orderType,
                    getMenuRepo().currencyCode,
                    MenuAnalyticsTracker.getGroupItems(getMenuRepo().getMenuItem(itemId).groups),
                    getMenuRepo().restaurant?.cft?.toDoubleOrNull(),
                    getMenuRepo().proOfferData != null)

            getMenuRepo().setSelectedItemId(itemId)
            // Runs after setSelectedItemId, which puts the item in the cart, so the subtotal and
            // cart price it reads already include this add.
            CartAnalytics.logItemAdded(item.desc,
                    item.name, itemId,
                    (!TextUtils.isEmpty(item.imageUrl)).toString(),
                    getMenuRepo().getPreDiscountSubtotal().toString(),
                    getMenuRepo().getMenuItem(itemId).isVeg.toString(),
                    CartUtils.hasCustomisations(getMenuRepo().getMenuItem(itemId)).toString(),
                    item.menuName,
                    getMenuRepo().getCartPrice().toString())
        }
        // Dine-out adds are tracked here for both branches above, after the customisation or cart
        // step has been started.
        if (OrderType.DINEOUT == getMenuRepo().initModel.orderType) {
            trackingHelper?.trackDineItemAdded(
                    OrderType.DINEOUT.name,
                    getMenuRepo().menuInfo?.dineRunningOrderData?.orderId,
                    getMenuRepo().resId,
                    menuTabId,
                    itemId,
                    item.categoryId,
                    item.menuId,
                    item.isRecommendedItem,
                    (item as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
                    item.rank,
                    item.positionInRail,
                    false
            )
        }
    }

    /**
     * Asks the row builder to place a rail of items related to itemId just below position, marks
     * the item's rail as shown, and posts the three rows below the item together with a scroll
     * flag. The rail is skipped entirely when the cart has no selections, when the position is
     * outside the list or when the builder declines.
     */
    fun addRecommendedItemsRail(
            itemId: String,
            position: Int,
            isRestoring: Boolean,
            smoothScroll: Boolean
    ) {
        if (getMenuRepo().selectedItems.entries.size > 0) {
            val nameSlug = getMenuRepo().menuMap[itemId]?.nameSlug ?: ""
            // Returns when there is no list, or when position is at or past its end.
            val items = menuItemsLiveData.value?.takeIf { position < it.size } ?: return
            val rvSourceHelper = getMenuCartRvBuilder()
            val menuState = getMenuRepo().customisationDataProvider
            val menuMap = getMenuRepo().menuMap
            // items and currentItems are the same list object, so whatever the builder does to it
            // is seen by the subList read below.
            val currentItems = menuItemsLiveData.value as? ArrayList<UniversalRvData>
            val mappedIds = getMenuRepo().getItemIdsForCategory(itemId, nameSlug)
            val goldApplied = getMenuRepo().isGoldApplied
            val selectedTitle = getMenuRepo().getCategoryNameForItem(itemId, nameSlug)
            // A non-empty category name for the item is shown with the response title's colour and
            // font. Otherwise the response's own title is used as it is.
            val title: TextData? = if (!selectedTitle.isNullOrEmpty()) {
                TextData(text = selectedTitle, color = getMenuRepo().recommendedItemsResponse?.title?.color,
                        font = getMenuRepo().recommendedItemsResponse?.title?.font)
            } else {
                getMenuRepo().recommendedItemsResponse?.title
            }

            // A false result from the builder leaves the map and all events untouched.
            if (!rvSourceHelper.addSpecialRecommendationItems(
                            menuState,
                            menuMap,
                            position,
                            currentItems,
                            mappedIds,
                            goldApplied,
                            title,
                            getMenuRepo().recommendedItemsResponse?.bgColor,
                            getMenuRepo().selectedItems,
                            itemId
                    ))
                return
            // Only an existing entry is flipped to shown. A rail for an unrecorded item changes no
            // state here.
            userTriggeredMenuItemPositions[itemId]?.let {
                userTriggeredMenuItemPositions[itemId] = it.copy(second = true)
            }
            val selectedEntries = getMenuRepo().selectedItems.entries
            val isLastEntry = selectedEntries.toTypedArray()[selectedEntries.size - 1] is Map.Entry<*, *>
            // Restoring never scrolls. Only smoothScroll true together with isRestoring false
            // scrolls.
            val shouldScroll = smoothScroll && !isRestoring
            // The three rows after the item, at indices position+1 to position+3. With the item at
            // 7, these are rows 8, 9 and 10.
            val recommendations = items.subList(position + 1, position + 4)
            recommendedItemScrollLiveData.value = Event(RecommendedItemScrollData(true, position, recommendations, shouldScroll))
            menuItemsLiveData.value?.let {
                if (position >= 0 && position < it.size) {
                    // The closest expandable header above the item is remembered as the section
                    // that holds this rail.
                    val header = it.subList(0, position).findLast { data -> data is BaseExpandableHeaderData }
                    if (header != null) {
                        expandedHeaderId = (header as? BaseExpandableHeaderData)?.id
                    }
                }
            }
        }
    }

    /**
     * An empty query shows the blank state. Otherwise the builder searches all items and options,
     * the second part of its result is posted, and tracking is throttled. Nothing happens without
     * a customisationDataProvider.
     */
    override fun onSearchQuery(query: String) {
        val location = getMenuRepo().customisationDataProvider ?: return
        if (query.isEmpty()) {
            addBlankStateData()
        } else {
            val result = getMenuCartRvBuilder().buildMenuData(getMenuRepo().itemsById,
                    getMenuRepo().optionMap,
                    location,
                    query)
            searchResultsLiveData.value = Event(result.second)

            // The throttle key is MenuSearchTyped for every order type, while the event name
            // inside still differs for dine-out.
            searchThrottler.throttle("MenuSearchTyped") {
                trackingHelper?.trackMenuSearch(
                        getMenuRepo().resId,
                        CartUtils.getFilterTrackingString(location.filter?.filterDtos),
                        CartUtils.getSelectedItemsTrackingString(getMenuRepo().selectedItems),
                        getMenuRepo().getSelectedTabId(),
                        if (getMenuRepo().initModel?.orderType == OrderType.DINEOUT) "DiningMenuSearchTyped" else "MenuSearchTyped",
                        getSelectedTabName())
            }
        }
    }

    /**
     * Returns the first row in list order with the id, so a favorite-section copy placed above the
     * original is returned in its place. Gives null when there is no list or no match.
     */
    fun findMenuItem(id: String): MenuItemData? {
        val menu = menuItemsLiveData.value ?: return null
        return menu.firstOrNull { it is MenuItemData && it.id == id } as? MenuItemData
    }

    /**
     * Fab taps carry the tab they came from, and taps from other tabs are ignored.
     */
    override fun onFabListItemClicked(fabListData: MenuFab.FabListData, menuTabId: String) {
        if (menuTabId != this.menuTabId) return
        scrollToHighlight(fabListData.menuId)
        trackingHelper?.trackFabItemClicked(getMenuRepo().resId.toString(), fabListData.subTitle, fabListData.title, getMenuRepo().initModel.orderType)
    }

    /**
     * Gives an empty name when no tab is selected or the page has no tab with that id.
     */
    override fun getSelectedTabName(): String {
        return getMenuRepo().getSelectedTabId()?.let { menuFragmentViewModel.getMenuTab(it) }?.name ?: ""
    }

    /**
     * A null or negative start inserts nothing and posts nothing. Otherwise the rows go in at that
     * index and the event reports them.
     */
    fun insertFavoriteItems(firstPosition: Int?, favItems: List<UniversalRvData>) {
        if (firstPosition != null && firstPosition > -1) {
            (menuItemsLiveData.value as ArrayList<UniversalRvData>).addAll(firstPosition, favItems)
            favItemScrollLiveData.value = Event(FavItemScrollData(true, firstPosition, favItems, true))
        }
    }

    override fun getFavItemScrollEvent(): MutableLiveData<Event<FavItemScrollData>> {
        return favItemScrollLiveData
    }

    /**
     * Keeps the favorite section of the row list in step with one item's favorite state.
     * Favoriting copies the item into an expanded favorite section, or builds the section header
     * and its fab when none is shown. Unfavoriting removes the copy or, with positionInRail 0, the
     * whole section. Every path ends with onMenuTabSelected for the active tab, which pushes the
     * fab list only when that tab is this one.
     */
    override fun onFavoriteStateChanged(id: String, isFavorite: Boolean, positionInRail: Int) {
        if (isFavorite) {
            // positionInRail 0 and ids already handled are ignored, though the closing tab call
            // still runs.
            if (positionInRail != 0 && !favoritedItemIds.contains(id)) {
                favoritedItemIds.add(id)
                val item = findMenuItem(id)
                if (item != null) {
                    // positionInRail 1 always builds a fresh section header. For any other value,
                    // an existing favorite header decides which path is taken.
                    val favoriteMenuPresent = positionInRail != 1 &&
                            menuItemsLiveData.value?.firstOrNull { (it as? MenuHeaderData)?.isFavorite == true } != null

                    if (favoriteMenuPresent) {
                        // A deep copy is inserted and marked as a favorite-category row, so the
                        // original row keeps its own category and flags.
                        val favItem = deepCopy(item, MenuItemData::class.java) as? MenuItemData
                        favItem?.categoryFavorite = true
                        favItem?.bookmarkButtonToggleState = ToggleState.STATE_MARKED

                        val favHeaderIndexedValue = menuItemsLiveData.value?.withIndex()?.firstOrNull { (it.value as? MenuHeaderData)?.isFavorite == true }
                        //If the favorite header is expanded, insert after the first separator below it.
                        val startInsertPosition =
                                if (favHeaderIndexedValue != null) {
                                    // Only an expanded header receives the copy, at the first
                                    // separator after it. A collapsed header gives null, and
                                    // insertFavoriteItems then inserts nothing.
                                    val expandedHeader = favHeaderIndexedValue.takeIf { (it.value as? MenuExpandableHeaderData)?.expanded == true }
                                    if (expandedHeader != null) {
                                        menuItemsLiveData.value?.withIndex()?.firstOrNull { it.index > expandedHeader.index && it.value is SnippetConfigSeparatorType }?.index
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }

                        val favItems = favItem?.let { listOf<UniversalRvData>(it) }

                        if (favItems != null) {
                            insertFavoriteItems(startInsertPosition, favItems)
                        }
                        // The header count is updated even when nothing was inserted.
                        shouldNotifyHeader = false
                        updateFavoriteHeader(favHeaderIndexedValue, id, true, item.count)
                    } else {
                        // Without a favorite category id, nothing is inserted.
                        val favoriteCategoryId = getMenuRepo().favoriteCategoryId
                        val favItems = if (favoriteCategoryId != null) {
                            val favItemsList = arrayListOf<UniversalRvData>()
                            val menu = getMenuRepo().customisationDataProvider
                            if (menu != null) {
                                // Built collapsed. Its rows are used only to fill the header's
                                // count map, and only the header itself goes into the list.
                                val favCategoryMenus =
                                        getMenuCartRvBuilder().buildCategoryHeader(
                                                menu,
                                                favoriteCategoryId,
                                                false,
                                                getActiveMenuTabId())
                                if (favCategoryMenus != null) {
                                    val favHeader = favCategoryMenus.first
                                    if (favHeader != null) {
                                        favCategoryMenus.second?.forEach { menuItem ->
                                            if (menuItem is MenuItemData && favHeader is BaseExpandableHeaderData) {
                                                (favHeader.countMap as MutableMap<String, Int>)[StringUtils.safeString(menuItem.id)] = menuItem.count
                                            }
                                        }
                                        favItemsList.add(favHeader)

                                        //Place the favorite fab before the fab of the category that follows the favorite section.
                                        fabList?.let { fabList ->
                                            val nextToFavoriteCategoryId = getMenuRepo().nextToFavoriteCategoryId
                                            val nextToFavCategoryMenuIndex =
                                                    if (nextToFavoriteCategoryId != null) {
                                                        val nextHeader = menuItemsLiveData.value?.firstOrNull {
                                                            (it as? MenuHeaderData)?.id == nextToFavoriteCategoryId
                                                        } as? MenuHeaderData
                                                        // The favorite fab goes at the index of the fab
                                                        // whose menu id is the highlight id of the next
                                                        // category's header. It goes at 0 when there is no
                                                        // such category or no matching fab.
                                                        fabList.indexOfFirst {
                                                            it?.menuId == nextHeader?.highlightId
                                                        }.let { pos -> if (pos < 0) 0 else pos }
                                                    } else 0
                                            fabList.add(nextToFavCategoryMenuIndex, MenuFab.FabListData(favHeader.name ?: "", positionInRail.toString(), favHeader.highlightId, false, true))
                                        }
                                    }
                                }
                            }
                            favItemsList
                        } else {
                            null
                        }

                        //Find the insert position of the favorite section in the list.
                        val nextToFavoriteCategoryId = getMenuRepo().nextToFavoriteCategoryId
                        // The section goes in front of the header of the category that follows the
                        // favorite one, or in front of the first header of any kind. A -1 from
                        // indexOfFirst means nothing is inserted.
                        val startInsertPosition = if (nextToFavoriteCategoryId != null) {
                            menuItemsLiveData.value?.indexOfFirst { (it as? MenuHeaderData)?.id == nextToFavoriteCategoryId }
                        } else {
                            menuItemsLiveData.value?.indexOfFirst { it is MenuHeaderData }
                        }

                        if (favItems != null) {
                            insertFavoriteItems(startInsertPosition, favItems)
                        }
                        shouldNotifyHeader = true
                        val newFavHeaderValue = menuItemsLiveData.value?.withIndex()?.firstOrNull { (it.value as? MenuHeaderData)?.isFavorite == true }
                        updateFavoriteHeader(newFavHeaderValue, id, true, item.count)
                    }

                    // Runs after either favoriting branch. With favorite copies at 4, 5 and 6, row
                    // 6 loses its separator and row 5 gets one.
                    val lastFavItemIndex =
                            menuItemsLiveData.value?.indexOfLast { (it as? MenuItemData)?.categoryFavorite == true }
                    if (lastFavItemIndex != null) {
                        //The last item of the favorite section shows no separator; the one before it does.
                        setItemSeparator(lastFavItemIndex, false)
                        val lastFavItem = menuItemsLiveData.value?.let { ListUtils.getSafely(it, lastFavItemIndex - 1) }
                        if ((lastFavItem as? MenuItemData)?.categoryFavorite == true) {
                            setItemSeparator(lastFavItemIndex - 1, true)
                        }
                    }
                }
            }
        } else {
            // Unfavoriting. Without a favorite category id, nothing changes apart from removing
            // the id from the handled set.
            favoritedItemIds.remove(id)
            val favHeaderId: String? = getMenuRepo().favoriteCategoryId
            if (favHeaderId != null) {
                val favHeaderIndexedValue =
                        menuItemsLiveData.value?.withIndex()?.firstOrNull { (it.value as? MenuHeaderData)?.id == favHeaderId }

                val favPosition: Int?
                val favItemsCount: Int

                //Find exact fav item position if not from FAV header tile itself.
                if (positionInRail > 0) {
                    favPosition =
                            menuItemsLiveData.value?.indexOfFirst { (it as? MenuItemData)?.id == id && (it as? MenuItemData)?.categoryFavorite == true }
                                    ?.takeIf { it != -1 }
                } else {
                    favPosition =
                            menuItemsLiveData.value?.indexOfFirst { (it as? MenuHeaderData)?.id == favHeaderId }
                }

                if (favPosition != null && favPosition >= 0) {
                    // positionInRail 0 removes the section from its header up to the next header,
                    // and the favorite fab goes with it. Header at 5 and next header at 9 gives 4
                    // rows, 5 to 8. With no later header, only the header row is counted.
                    if (positionInRail == 0) {
                        val nextHeaderIndex = menuItemsLiveData.value?.withIndex()
                                ?.firstOrNull { it.index > favPosition && it.value is MenuHeaderData }?.index
                        if (nextHeaderIndex != null) {
                            favItemsCount = nextHeaderIndex - favPosition
                            removeFavoriteFab()
                        } else {
                            favItemsCount = 1
                        }
                        shouldNotifyHeader = true
                    } else {
                        shouldNotifyHeader = false
                        favItemsCount = 1
                    }
                } else {
                    // Nothing found: the count is 0, so no rows are removed.
                    favItemsCount = 0
                }
                val item = findMenuItem(id)

                // The header count is refreshed before any row is removed, using the header index
                // found earlier.
                updateFavoriteHeader(
                        favHeaderIndexedValue,
                        id,
                        false,
                        item?.count ?: 0
                )

                // A position of 0 is never removed here.
                if (favPosition != null && favPosition > 0) {
                    //Remove the rows of the favorite section.
                    for (i in 0 until favItemsCount) {
                        // Removing at the same index each time takes successive rows, since the
                        // rest shift up.
                        menuItemsLiveData.value?.removeAt(favPosition)
                    }

                    // When a separator followed by a header is left at favPosition, the row above
                    // loses its separator.
                    if (ListUtils.getSafely(menuItemsLiveData.value, favPosition) is SnippetConfigSeparatorType
                            && ListUtils.getSafely(menuItemsLiveData.value, favPosition + 1) is MenuHeaderData
                    ) {
                        setItemSeparator(favPosition - 1, false)
                    }
                    // A separator right after a header means the section has no items left, so
                    // both rows go and the removal is reported from the header's index with two
                    // extra rows. Example: one copy at 6 under a header at 5, with a separator at
                    // 7. After 6 is removed the separator sits at 6, so rows 6 and 5 go and the
                    // event reports 3 rows from 5.
                    if (menuItemsLiveData.value?.let { ListUtils.getSafely(it, favPosition) } is SnippetConfigSeparatorType) {
                        if (menuItemsLiveData.value?.let { ListUtils.getSafely(it, favPosition - 1) } is MenuHeaderData) {
                            menuItemsLiveData.value?.removeAt(favPosition)
                            menuItemsLiveData.value?.removeAt(favPosition - 1)
                            notifyFavoriteItemsRemoved(favPosition - 1, favItemsCount + 2)
                            //The favorite section is now empty, so its fab goes too.
                            removeFavoriteFab()
                            shouldNotifyHeader = true
                        } else {
                            // Otherwise only the counted rows are reported, from favPosition.
                            notifyFavoriteItemsRemoved(favPosition, favItemsCount)
                        }
                    } else {
                        notifyFavoriteItemsRemoved(favPosition, favItemsCount)
                    }
                }
            }
        }
        getActiveMenuTabId()?.let { onMenuTabSelected(it, shouldNotifyHeader) }
    }

    override fun getHideSeparatorEvent(): LiveData<MenuItemHideSeparatorPayload> {
        return hideSeparatorLiveData
    }

    /**
     * Rebuilds rails for every recorded item still in the list. Each entry is first marked not
     * shown so shouldShowRecommendations can accept it, and then a rail is added in restore mode,
     * which never scrolls. Entries whose row is missing are skipped and keep their flag.
     */
    fun restoreRecommendations(smoothScroll: Boolean) {
        if (userTriggeredMenuItemPositions.isNotEmpty()) {
            for (i in userTriggeredMenuItemPositions) {
                val itemPos = getItemPosition(i.key, i.value.first) ?: continue
                userTriggeredMenuItemPositions[i.key] = i.value.copy(second = false)
                if (shouldShowRecommendations(i.key, true)) {
                    addRecommendedItemsRail(i.key, itemPos, true, smoothScroll)
                }
            }
        }
    }

    /**
     * Drops the first fab marked favorite. Does nothing when there is no fab list or no favorite
     * fab.
     */
    fun removeFavoriteFab() {
        val favIndex = fabList?.indexOfFirst { it.isFavorite } ?: return
        if (favIndex >= 0) {
            fabList?.removeAt(favIndex)
        }
    }

    /**
     * Posts a removal with no rows, the start index and the number of rows removed.
     */
    fun notifyFavoriteItemsRemoved(
            position: Int,
            favItemsCount: Int
    ) {
        favItemScrollLiveData.value = Event(FavItemScrollData(false, position, null, true, favItemsCount))
    }

    /**
     * Builds the blank search state: all rows from getRvItems followed by the category items. It
     * runs on the IO dispatcher, so the result is posted with postValue. Nothing is posted without
     * a customisationDataProvider.
     */
    override fun addBlankStateData() {
        viewModelScope.launch(Dispatchers.IO) {
            val menu = getMenuRepo().customisationDataProvider ?: return@launch
            val result: ArrayList<UniversalRvData> = arrayListOf()
            result.addAll(getMenuCartRvBuilder().getRvItems(menu))
            result.addAll(getMenuCartRvBuilder().getCategoryItems(menu))
            searchResultsLiveData.postValue(Event(result))
        }
    }

    /**
     * Only a collapsed expandable header with this highlight id triggers the expand path. An
     * expanded one, a header of another kind or no match posts the highlight at once.
     */
    fun scrollToHighlight(highlightId: String) {
        val sectionIndex = menuItemsLiveData.value?.indexOfFirst {
            (it as? MenuExpandableHeaderData)?.highlightId == highlightId && !(it as MenuExpandableHeaderData).expanded
        }
        val data = menuItemsLiveData.value?.getOrNull(sectionIndex ?: -1) as? BaseExpandableHeaderData
        if (sectionIndex != null && sectionIndex != -1 && data != null) {
            expandOrCollapseMenuHeader(data.id.orEmpty(), true, sectionIndex)
            pendingHighlightId = highlightId
        } else {
            highlightLiveData.value = Event(highlightId)
        }
    }

    /**
     * True only when all of these hold. The item has a cart selection, unless withoutCount skips
     * that check. Its mapped id list is null or non-empty and, read as an ArrayList, holds at
     * least one id present in menuMap. It has a recorded entry whose rail is not shown. A null
     * mapping passes the first check but fails the mapped-items one.
     */
    fun shouldShowRecommendations(id: String, withoutCount: Boolean): Boolean {
        val mappedIdsForSlug = getMenuRepo().getItemIdsForCategory(id, getMenuRepo().menuMap[id]?.nameSlug ?: "")
        val currentSelectedItem = getMenuRepo().selectedItems[id]
        var showRecommendations = false
        if (((currentSelectedItem?.size ?: 0) > 0 || withoutCount) && (mappedIdsForSlug == null || mappedIdsForSlug.isNotEmpty())) {
            val hasMappedItems = (mappedIdsForSlug as? ArrayList<String>)?.any { getMenuRepo().menuMap[it] != null } == true
            if (hasMappedItems && userTriggeredMenuItemPositions.containsKey(id)) {
                if (userTriggeredMenuItemPositions[id]?.second == false) {
                    showRecommendations = true
                }
            }
        }
        return showRecommendations
    }

    /**
     * Forgets every recorded item and the section that held the last rail.
     */
    override fun clearRecommendations() {
        userTriggeredMenuItemPositions.clear()
        expandedHeaderId = null
    }

    /**
     * True only when a rail's header id is set, the collapsible data is expanding, and either the
     * data is that header or one of its rows is that header and expanded.
     */
    fun isRecommendationSectionExpanded(data: MenuCollapsibleItemData): Boolean {
        return (!expandedHeaderId.isNullOrBlank() && data.expand)
                && (data.id == expandedHeaderId || data.items.filterIsInstance<BaseExpandableHeaderData>().any { it.expanded && it.id == expandedHeaderId })
    }

    override fun getCollapsibleItemEvent(): LiveData<Event<MenuCollapsibleItemData>> {
        return collapsibleItemLiveData
    }

    override fun getRecommendedItemScrollEvent(): MutableLiveData<Event<RecommendedItemScrollData>> {
        return recommendedItemScrollLiveData
    }

    /**
     * Row 0 and negative positions are never changed. A row that is not a plain MenuItemData is
     * left as it is, but the payload still posts.
     */
    fun setItemSeparator(position: Int, showSeparator: Boolean) {
        if (position > 0) {
            (ListUtils.getSafely(menuItemsLiveData.value, position) as? MenuItemData)?.showSeparator = showSeparator
            hideSeparatorLiveData.value = MenuItemHideSeparatorPayload()
        }
    }

    override fun getAutoScrollEvent(): MutableLiveData<AutoScrollToSectionData> {
        return autoScrollLiveData
    }

    /**
     * status is true from addMenuItem and false from removeItem. The position and price are sent
     * as strings, with the source menu and the dine-out flag.
     */
    fun trackRecommendedItem(recommendedItem: MenuItemData, position: Int, status: Boolean) {
        trackingHelper?.trackRecommendationAction(
                getMenuRepo().resId.toString(),
                recommendedItem.id,
                (recommendedItem as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended ?: "",
                position.toString(),
                "menu",
                recommendedItem.price.toString(),
                "",
                status,
                OrderType.DINEOUT == getMenuRepo().initModel.orderType)
    }

    override fun getHeaderPayloadEvent(): LiveData<MenuHeaderPayload> {
        return headerPayloadLiveData
    }

    /**
     * Sends the collected views as one call. When the first collected item came from search, it
     * also sends one search impression with that item's match word. It then empties the set. An
     * empty set sends nothing.
     */
    fun trackViewedItems() {
        if (viewedItems.isEmpty()) return
        trackingHelper?.trackItemsViewed(getMenuRepo().resId, getMenuRepo().restaurant?.name, getMenuRepo().initModel.orderType,
                viewedItems, getMenuRepo().currencyCode, getMenuRepo().restaurant?.cft
        )
        val viewedList: ArrayList<MenuItemData> = ArrayList()
        viewedList.addAll(viewedItems)
        // First is whichever element the HashSet yields first, so that one item's search data
        // stands for the whole batch.
        val firstItem = ListUtils.getSafely(viewedList, 0)
        firstItem?.menuSearchTrackingData?.let { searchTrackingData ->
            val matchWord = searchTrackingData.matchWord
            val menu = getMenuRepo().customisationDataProvider

            // An empty map is sent as the extra tracking map, and the batch as the item list.
            val result = Pair(HashMap<String, Any>(), viewedList)
            // Impressions event
            trackingHelper?.trackSearchResultsImpression(
                    getMenuRepo().resId,
                    matchWord,
                    CartUtils.getItemsTrackingString(result.second),
                    CartUtils.getFilterTrackingString(menu?.filter?.filterDtos),
                    CartUtils.getSelectedItemsTrackingString(getMenuRepo().selectedItems),
                    getMenuRepo().getSelectedTabId(),
                    "O2MenuSearchResultsImpression",
                    getSelectedTabName(),
                    CartUtils.getMapTrackingString(result.first))
        }
        viewedItems.clear()
    }

    /**
     * Entry point for an add tap. The checks run in this order: weight limit, dine ordering
     * disabled, stepper enabled. Only the last path can reach the cart.
     */
    override fun addItem(item: MenuItemData, position: Int) {
        val menuRepo = getMenuRepo()
        val totalWeight = menuRepo.menuMap[item.id]?.totalWeight ?: 0.0
        // A weight-limit error stops the add and shows the message.
        val weightLimitError = CartMessageHelper.getWeightLimitError(menuRepo, totalWeight)
        if (weightLimitError != null) {
            showErrorMessage(weightLimitError)
            return
        }
        // With dine ordering turned off, the explore-menu error dialog is posted instead of
        // adding.
        if (DineUtils.isDineOrderingDisabled(getMenuRepo().initModel)) {
            (getAlertEvent() as? MutableLiveData<AlertActionData>)?.postValue(getMenuRepo().menuInfo?.exploreMenuFlowErrorDialog)
        } else if (item.stepperEnabled) {
            val cachedCart = getSavedCart(menuFragmentViewModel.getMenuRepo().cartIdentifier)
            // A saved cart from another restaurant that has items first asks the user to clear it,
            // through a listener that holds this item and position. Membership items skip this
            // prompt.
            if (cachedCart != null && cachedCart.resId != getMenuRepo().resId && cachedCart.hasItems && item.itemType != "membership") {
                (getClearCartEvent() as? SingleLiveEvent<Pair<ClearCartBottomSheetData, ClearCartBottomSheet.ClearCartActionListener>>)?.postValue(
                        Pair(ClearCartBottomSheetData.fromSavedCart(cachedCart, 1, item.price, menuFragmentViewModel),
                                ClearCartListener2(this, cachedCart, item, position)))
            } else {
                // The add is marked ADDING for the add-on tracking before addMenuItem runs.
                getMenuRepo().recommendCartAddOnTrackHelper = RecommendCartAddOnTrackHelper.ADDING
                addMenuItem(item, position)
            }
        } else {
            // Items whose stepper is disabled show a message instead: the item's own, else the
            // restaurant timing text, else a fixed string.
            val message = item.disablePopupMessage
                    ?: getMenuRepo().restaurant?.timingInfo?.text
                    ?: ResourceUtils.getString(R.string.order_not_accepting_orders)
            (getDisabledItemPopupEvent() as? MutableLiveData<Event<String>>)?.value = Event(message)
        }
    }

    /**
     * Sends one CleverTap removal event built from the item and the cart. Returns with nothing
     * sent when the id is null. The cart price and subtotal are read at call time, after
     * removeItemFromCart in removeItem.
     */
    fun logItemRemoved(item: MenuItemData) {
        val desc = item.desc
        val name = item.name
        val id = item.id ?: return
        val imageDisplayed = (!TextUtils.isEmpty(item.imageUrl)).toString()
        val price = getMenuRepo().getCartPrice().toString()
        val veg = getMenuRepo().getMenuItem(id).isVeg.toString()
        val placeName = getMenuRepo().selectedLocation.userAddress?.place?.placeName
        val customisationAvailable = CartUtils.hasCustomisations(getMenuRepo().getMenuItem(id)).toString()
        val menuName = item.menuName
        val subtotal = getMenuRepo().getPreDiscountSubtotal().toString()
        val event = CleverTapEvent("O2_Menu_Page_Item_Removed").addProperty("Description_Displayed", desc).addProperty("Item_ID", id)
        event.addProperty("Image_Displayed", imageDisplayed)
        event.addProperty("Price", price)
        event.addProperty("Veg", veg)
        event.addProperty("Place_Name", placeName)
        event.addProperty("Customisation_Available", customisationAvailable)
        event.addProperty("Category_Name", menuName)
        event.addProperty("Item_Name", name)
        event.addProperty("Pre_Discount_Subtotal", subtotal)
        EventTracker.track(event)
    }

    /**
     * Same tab check and scroll as the clicked handler, with a selected event tracked instead.
     */
    override fun onFabListItemSelected(fabListData: MenuFab.FabListData, menuTabId: String) {
        if (menuTabId != this.menuTabId) return
        scrollToHighlight(fabListData.menuId)
        trackingHelper?.trackFabItemSelected(getMenuRepo().resId.toString(), fabListData.subTitle, fabListData.title, getMenuRepo().initModel.orderType)
    }

    /**
     * Counts the items, across the categories of the first favorite menu in menuInfo, that pass
     * the current filter. It stores the count on the header, posts the header payload with the
     * changed item and its count, and sets the favorite fab subtitle to the same number. A null
     * header leaves everything unchanged. Example: two categories of 3 and 2 items, with 4 passing
     * the filter, give 4.
     */
    fun updateFavoriteHeader(favHeader: IndexedValue<UniversalRvData>?, itemId: String, isAdded: Boolean, itemCount: Int) {
        if (favHeader != null) {
            var favoriteItemCount = 0
            getMenuRepo().menuInfo?.menus?.firstOrNull { it.isFavorite }?.categories?.forEach { category ->
                category.items?.forEach { menuItem ->
                    if (getMenuCartRvBuilder().provideFilterChecker().isItemApplicable(menuItem, getMenuRepo().menuFilter)) {
                        favoriteItemCount++
                    }
                }
            }
            (favHeader.value as? MenuHeaderData)?.itemCount = favoriteItemCount
            headerPayloadLiveData.value = MenuHeaderPayload(MenuItemPayload(itemId, itemCount), favHeader.index, isAdded, favoriteItemCount)
            fabList?.let { fabs ->
                fabs.firstOrNull { it.isFavorite }?.subTitle = favoriteItemCount.toString()
            }
        }
    }

    override fun getItemsLiveData(): LiveData<ArrayList<UniversalRvData>> {
        return menuItemsLiveData
    }

    /**
     * Index of the item's own row in its category, skipping favorite copies. A row whose category
     * id is null never matches, and no match gives null rather than -1.
     */
    fun getItemPosition(itemId: String, categoryId: String?): Int? {
        return menuItemsLiveData.value?.indexOfFirst { item ->
            (item as? MenuItemData)?.run {
                id?.equals(itemId) == true && this.categoryId?.equals(categoryId) == true && this.categoryFavorite != true
            } ?: false
        }.run { if (this == -1) null else this }
    }

    override fun getSearchResultsEvent(): LiveData<Event<List<UniversalRvData>>> {
        return searchResultsLiveData
    }

    /**
     * Records the item as a rail candidate, except for -1, favorite copies, recommended items,
     * items already recorded and items without a category. The number of entries whose rail is
     * shown must be below maxRailCount from the response, else 1, or 1000000 in dine-out. Example:
     * outside dine-out, with no maxRailCount and one rail shown, the counter 1 is not below 1, so
     * nothing is recorded.
     */
    fun saveUserTriggeredPosition(item: MenuItemData, position: Int) {
        if (position != -1 && item.categoryFavorite != true && !item.isRecommendedItem
                && !userTriggeredMenuItemPositions.containsKey(item.id) && item.categoryId != null) {
            val userTriggered = userTriggeredMenuItemPositions.values.filter { it.second }
            val userTriggeredCounter = userTriggered.size
            val maxCounter = if (OrderType.DINEOUT == getMenuRepo().initModel.orderType) 1000000 else 1
            val count = getMenuRepo().recommendedItemsResponse?.maxRailCount ?: maxCounter
            if (userTriggeredCounter < count) {
                userTriggeredMenuItemPositions[item.id ?: return] = Pair(item.categoryId, false)
            }
        }
    }

    override fun onAddOnsCollapsibleClicked(item: AddOnsCollapsibleData) {
        addOnsCollapsibleLiveData.value = Event(item)
    }

    /**
     * Acts only for this tab: it pushes the fab list with isFrom and reposts the stored highlight
     * id, if there is one.
     */
    override fun onMenuTabSelected(selectedMenuTabId: String, isFrom: Boolean) {
        if (selectedMenuTabId != menuTabId) return
        fabList?.let { updateFabList(it, menuTabId, isFrom) }
        if (highlightId != null) {
            (getScrollToHighlightEvent() as? MutableLiveData<String>)?.postValue(highlightId)
        }
    }

    /**
     * Has the builder produce the header and its rows in the new state, and posts them with the
     * position. It then tracks the toggle with the menu's index in menuInfo.menus. An id not in
     * that list gives -1, getOrNull returns null and tracking is skipped. A null builder result
     * skips both.
     */
    override fun expandOrCollapseMenuHeader(id: String, isExpand: Boolean, position: Int) {
        val currentMenu = getMenuRepo().customisationDataProvider
        if (currentMenu != null) {
            getMenuCartRvBuilder().buildCategoryHeader(
                    currentMenu,
                    id,
                    isExpand,
                    menuTabId)?.let {
                collapsibleItemLiveData.value = Event(MenuCollapsibleItemData(
                        id,
                        it.second,
                        it.first,
                        isExpand,
                        position))
                val menus = getMenuRepo().menuInfo?.menus ?: return
                val categoryIndex = menus.indexOfFirst { menu -> menu?.id == id }
                val menu = getMenuRepo().menuInfo?.menus?.getOrNull(categoryIndex) ?: return
                menu.categories
                trackingHelper?.trackMenuHeaderToggled(
                        getMenuRepo().resId,
                        isExpand,
                        id,
                        menu.name,
                        menu.itemCount,
                        categoryIndex,
                        null,
                        null,
                        null)
            }
        }
    }

    override fun onCollapsibleItemUpdated(data: MenuCollapsibleItemData) {
        collapsibleItemLiveData.value = Event(data)
    }

    /**
     * Swaps the list contents in place for the rows given after an expand or collapse. It then
     * restores rails if the expanded section holds one, and finally emits the parked highlight and
     * the pending category, each once.
     */
    override fun onItemsUpdated(updatedList: List<UniversalRvData>, data: MenuCollapsibleItemData) {
        try {
            menuItemsLiveData.value?.let { items ->
                items.clear()
                items.addAll(updatedList)
            }
            // Rails are rebuilt only when the section that held the last rail is the one being
            // expanded, and the restore does not scroll.
            if (isRecommendationSectionExpanded(data)) {
                restoreRecommendations(false)
            }
            // The pending highlight is emitted before the pending category, so when both are set
            // the category is the last value an observer sees.
            pendingHighlightId?.let {
                highlightLiveData.value = Event(it)
                pendingHighlightId = null
            }
            pendingCategory?.let {
                highlightLiveData.value = Event(it.id)
                pendingCategory = null
            }
        } catch (e: Exception) {
            // Failures while swapping the list are ignored.
        }
    }

    override fun getAddOnsCollapsibleEvent(): LiveData<Event<AddOnsCollapsibleData>> {
        return addOnsCollapsibleLiveData
    }

    override fun getLoginRequiredEvent(): SingleLiveEvent<Void> {
        return loginRequiredLiveData
    }

    override fun getSectionItemsEvent(): LiveData<Pair<Int, List<UniversalRvData>>> {
        return sectionItemsLiveData
    }

    /**
     * Flushes the remaining viewed items before the view model goes away.
     */
    public override fun onCleared() {
        super.onCleared()
        trackViewedItems()
    }

    override fun onItemViewed(item: MenuItemData) {
        viewedItems.add(item)
    }

    /**
     * Opens the bottom sheet of the menu's offer when its click action carries
     * GenericBottomSheetData. Any missing step returns without posting.
     */
    override fun onLinkButtonClick(menuId: String?) {
        val menus = getMenuRepo().customisationDataProvider?.menuInfo?.menus ?: return
        val menu = menus.firstOrNull { menuId == it.id } ?: return
        val offerData = menu.offerData ?: return
        val bottomSheetData = offerData.clickAction?.actionData as? GenericBottomSheetData ?: return
        (getGenericBottomSheetEvent() as? MutableLiveData<Event<GenericBottomSheetData>>)?.value = Event(bottomSheetData)
    }

    override fun getMenuTabId(): String {
        return menuTabId
    }

    /**
     * Removes one unit of an item. It is marked REMOVING for the add-on tracking, and a
     * recommended item is tracked with status false. The item is recorded as a rail candidate
     * before the cart changes.
     */
    override fun removeItem(item: MenuItemData, position: Int) {
        getMenuRepo().recommendCartAddOnTrackHelper = RecommendCartAddOnTrackHelper.REMOVING
        if (item.isRecommendedItem) {
            trackRecommendedItem(item, position, false)
        }
        // A removal re-enables highlightItem after a hero rail or favorite add.
        shouldTrackRecommendations = true
        saveUserTriggeredPosition(item, position)
        val itemId = item.id ?: return
        val isCustomisable = CartUtils.hasCustomisations(getMenuRepo().getMenuItem(itemId))
        // Plain items outside dine-out are removed from the cart at once, then logged and tracked.
        if (!isCustomisable && OrderType.DINEOUT != getMenuRepo().initModel.orderType) {
            getMenuRepo().removeItemFromCart(itemId)
            logItemRemoved(item)
            trackingHelper?.trackItemRemoved(getMenuRepo().resId, getMenuRepo().restaurant?.name, item,
                    getMenuRepo().initModel.source, getMenuRepo().initModel.orderType, getMenuRepo().restaurant?.cft?.toDoubleOrNull())
        } else {
            // Counts the item's separate cart selections, 0 when it has none.
            val selectedCount = getMenuRepo().selectedItems[itemId]?.size ?: 0
            val lastUsedCustomisationInCart = getMenuRepo().getLastUsedCustomisationInCart(itemId)
            // A customised item with more than one selection raises the remove-customisation event
            // with actionType 1 and the last used customisation's item id. With one selection or
            // none, the item is removed directly.
            if (lastUsedCustomisationInCart != null && selectedCount > 1) {
                (getRemoveCustomisationEvent() as? MutableLiveData<Event<CustomizationHelperData>>)?.value = Event(CustomizationHelperData(
                        itemId = lastUsedCustomisationInCart.item_id,
                        menuName = item.menuName,
                        categoryName = item.categoryName,
                        actionType = 1,
                        positionInRail = item.positionInRail,
                        trackingDishType = item.trackingDishType,
                        rank = item.rank,
                        customisationBottomSheetColorConfig = getMenuRepo().menuColorConfig?.customisationBottomSheetColorConfig,
                        menuTabId = menuTabId,
                        isRecommendedItem = item.isRecommendedItem,
                        menuItemForWhichItIsRecommended = (item as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
                        menuId = item.menuId
                ))
            } else {
                getMenuRepo().removeItemFromCart(itemId)
                logItemRemoved(item)
                trackingHelper?.trackItemRemoved(getMenuRepo().resId, getMenuRepo().restaurant?.name, item,
                        getMenuRepo().initModel.source, getMenuRepo().initModel.orderType, getMenuRepo().restaurant?.cft?.toDoubleOrNull())
            }
        }
    }

    override fun afterResume() {
        isResumed = true
    }

    override fun getItemPairEvent(): LiveData<Pair<UniversalRvData, UniversalRvData>> {
        return itemPairLiveData
    }

    override fun getToggleEvent(): LiveData<Event<Pair<Int, Boolean>>> {
        return toggleLiveData
    }

    override fun getHighlightEvent(): LiveData<Event<String>> {
        return highlightLiveData
    }

    override fun getTracker(): CartRepository? {
        return trackingHelper
    }

    /**
     * The fab list is owned by the page. This tab only hands over its own copy along with its tab
     * id.
     */
    override fun updateFabList(menuFabList: List<MenuFab.FabListData>, tabId: String, isFrom: Boolean) {
        menuFragmentViewModel.updateFabList(menuFabList, tabId, isFrom)
    }

    override fun getGenericBottomSheetEvent(): LiveData<Event<GenericBottomSheetData>> {
        return menuFragmentViewModel.getGenericBottomSheetEvent()
    }

    override fun getShimmerVisibility(): LiveData<Boolean> {
        return menuFragmentViewModel.getShimmerVisibility()
    }

    override fun getSnackbarState(menuTabName: String): SnackbarStates {
        return menuFragmentViewModel.getSnackbarState(menuTabName)
    }

    override fun getFavoriteCategoryData(): LiveData<FavoriteCategoryData> {
        return menuFragmentViewModel.getFavoriteCategoryData()
    }

    override fun getCheckoutButtonData(): LiveData<ButtonData> {
        return menuFragmentViewModel.getCheckoutButtonData()
    }

    override fun handleAction(action: ActionItemData) {
        menuFragmentViewModel.handleAction(action)
    }

    override fun getRemoveCustomisationEvent(): LiveData<Event<CustomizationHelperData>> {
        return menuFragmentViewModel.getRemoveCustomisationEvent()
    }

    override fun getHeaderItems(): LiveData<ArrayList<UniversalRvData>> {
        return menuFragmentViewModel.getHeaderItems()
    }

    override fun getCloseEvent(): LiveData<Void> {
        return menuFragmentViewModel.getCloseEvent()
    }

    override fun getCallServerState(): LiveData<Pair<HashMap<String, CallServerStateData>, String>> {
        return menuFragmentViewModel.getCallServerState()
    }

    override fun getFilterSearchData(): LiveData<MenuFilterSearchData> {
        return menuFragmentViewModel.getFilterSearchData()
    }

    override fun getMenuColorConfigLiveData(): LiveData<MenuColorConfig> {
        return menuFragmentViewModel.getMenuColorConfigLiveData()
    }

    override fun getEditCustomisationEvent(): LiveData<Event<CustomizationHelperData>> {
        return menuFragmentViewModel.getEditCustomisationEvent()
    }

    override fun onMenuItemsLoaded() {
        menuFragmentViewModel.onMenuItemsLoaded()
    }

    override fun getOpenCartEvent(): SingleLiveEvent<Void> {
        return menuFragmentViewModel.getOpenCartEvent()
    }

    override fun getRefreshEvent(): LiveData<Void> {
        return menuFragmentViewModel.getRefreshEvent()
    }

    override fun getMenuReadyState(): LiveData<Boolean> {
        return menuFragmentViewModel.getMenuReadyState()
    }

    /**
     * Scroll state lives on the page view model, and reads and writes go straight through to it.
     */
    override var scrollState: Pair<Int, Boolean>
        get() = menuFragmentViewModel.scrollState
        set(value) {
            menuFragmentViewModel.scrollState = value
        }

    override fun openCustomisation(item: MenuItemData, tabId: String, isFrom: Boolean) {
        menuFragmentViewModel.openCustomisation(item, tabId, isFrom)
    }

    override fun getScrollToCategoryEvent(): LiveData<ZMenuCategory> {
        return menuFragmentViewModel.getScrollToCategoryEvent()
    }

    override fun getCustomisationEvent(): MutableLiveData<Event<CustomizationHelperData>> {
        return menuFragmentViewModel.getCustomisationEvent()
    }

    override fun updateCallServerState(stateData: Pair<String, String>) {
        menuFragmentViewModel.updateCallServerState(stateData)
    }

    override fun getOfferSnackbarAction(): LiveData<Pair<ActionItemData, OfferSnackBarData>> {
        return menuFragmentViewModel.getOfferSnackbarAction()
    }

    override fun onCartUpdated() {
        menuFragmentViewModel.onCartUpdated()
    }

    override fun getTabsLayoutEvent(): LiveData<Event<MenuTabsLayoutUiData>> {
        return menuFragmentViewModel.getTabsLayoutEvent()
    }

    override fun getCallServerStateText(): LiveData<Pair<String, String>> {
        return menuFragmentViewModel.getCallServerStateText()
    }

    override fun current(): Boolean {
        return menuFragmentViewModel.current()
    }

    override fun dismissPopups() {
        menuFragmentViewModel.dismissPopups()
    }

    override fun showClearCartSheet(pair: Pair<ClearCartBottomSheetData, ClearCartBottomSheet.ClearCartActionListener>) {
        menuFragmentViewModel.showClearCartSheet(pair)
    }

    override fun showToast(message: String) {
        menuFragmentViewModel.showToast(message)
    }

    override fun getActiveMenuTabId(): String? {
        return menuFragmentViewModel.getActiveMenuTabId()
    }

    override fun getFooterButtonData(): LiveData<ButtonData> {
        return menuFragmentViewModel.getFooterButtonData()
    }

    /**
     * Every repository read in this class goes through here. The tab therefore keeps no cart or
     * menu state beyond its own fields and sees whatever the page returns.
     */
    override fun getMenuRepo(): MenuScreen {
        return menuFragmentViewModel.getMenuRepo()
    }

    override fun onOfferSnackbarButtonClicked(buttonData: ButtonData?, offerSnackBarData: OfferSnackBarData) {
        menuFragmentViewModel.onOfferSnackbarButtonClicked(buttonData, offerSnackBarData)
    }

    override fun openPromoDetails(initmodel: PromoDetailsFragment.InitModel) {
        menuFragmentViewModel.openPromoDetails(initmodel)
    }

    override fun onActionClicked(action: ActionItemData) {
        menuFragmentViewModel.onActionClicked(action)
    }

    /**
     * Row builder from the page. rvDataSource further down returns the same call.
     */
    override fun getMenuCartRvBuilder(): MenuCartRvBuilder {
        return menuFragmentViewModel.getMenuCartRvBuilder()
    }

    override fun getScrollToTopEvent(): LiveData<Void> {
        return menuFragmentViewModel.getScrollToTopEvent()
    }

    override fun onOfferSnackbarShown(offerSnackBarData: OfferSnackBarData) {
        menuFragmentViewModel.onOfferSnackbarShown(offerSnackBarData)
    }

    override fun getDismissEvent(): LiveData<Void> {
        return menuFragmentViewModel.getDismissEvent()
    }

    override fun onCheckoutClicked() {
        menuFragmentViewModel.onCheckoutClicked()
    }

    override fun onBottomButtonClicked(data: ActionItemData) {
        menuFragmentViewModel.onBottomButtonClicked(data)
    }

    override fun getAlertEvent(): LiveData<AlertActionData> {
        return menuFragmentViewModel.getAlertEvent()
    }

    override fun getFabData(): LiveData<MenuFabData> {
        return menuFragmentViewModel.getFabData()
    }

    override fun onFabClicked() {
        menuFragmentViewModel.onFabClicked()
    }

    override fun getOfferUnlockPopupEvent(): LiveData<Event<CustomAlertPopupData>> {
        return menuFragmentViewModel.getOfferUnlockPopupEvent()
    }

    override fun getFabItemClickEvent(): LiveData<Pair<MenuFab.FabListData, String>> {
        return menuFragmentViewModel.getFabItemClickEvent()
    }

    override fun getHideKeyboardEvent(): LiveData<Void> {
        return menuFragmentViewModel.getHideKeyboardEvent()
    }

    override fun getGoldElementData(): LiveData<GoldElementData> {
        return menuFragmentViewModel.getGoldElementData()
    }

    override fun getCartItemCount(): LiveData<Int> {
        return menuFragmentViewModel.getCartItemCount()
    }

    override fun getOrderTypeLiveData(): LiveData<OrderType> {
        return menuFragmentViewModel.getOrderTypeLiveData()
    }

    override fun onCartButtonClicked() {
        menuFragmentViewModel.onCartButtonClicked()
    }

    override fun onOfferSnackbarDismissed(buttonData: ButtonData?, offerSnackBarData: OfferSnackBarData) {
        menuFragmentViewModel.onOfferSnackbarDismissed(buttonData, offerSnackBarData)
    }

    override fun getScrollOffset(): LiveData<Int> {
        return menuFragmentViewModel.getScrollOffset()
    }

    override fun onRestaurantChanged(pair: Pair<String, Restaurant>) {
        menuFragmentViewModel.onRestaurantChanged(pair)
    }

    override fun getSearchVisibility(): MutableLiveData<Boolean> {
        return menuFragmentViewModel.getSearchVisibility()
    }

    override fun showErrorMessage(string: String) {
        menuFragmentViewModel.showErrorMessage(string)
    }

    override fun onTabChanged(position: Int) {
        menuFragmentViewModel.onTabChanged(position)
    }

    override fun getBackPressEvent(): SingleLiveEvent<Void> {
        return menuFragmentViewModel.getBackPressEvent()
    }

    override fun getAddCustomisationEvent(): LiveData<Event<CustomizationHelperData>> {
        return menuFragmentViewModel.getAddCustomisationEvent()
    }

    override fun getHeaderTitle(): LiveData<TextData> {
        return menuFragmentViewModel.getHeaderTitle()
    }

    override fun getFabItemViewEvent(): LiveData<Pair<MenuFab.FabListData, String>> {
        return menuFragmentViewModel.getFabItemViewEvent()
    }

    override fun onMenuTabChanged(menuTabId: String) {
        menuFragmentViewModel.onMenuTabChanged(menuTabId)
    }

    override fun getVideoPlaybackEvent(): LiveData<Event<Pair<BaseVideoData, PlaybackInfo>>> {
        return menuFragmentViewModel.getVideoPlaybackEvent()
    }

    override fun onFilterItemRemoved(item: FilterObject.FilterItem) {
        menuFragmentViewModel.onFilterItemRemoved(item)
    }

    override fun getDeeplinkEvent(): LiveData<Event<String>> {
        return menuFragmentViewModel.getDeeplinkEvent()
    }

    override fun onCategoryClicked(category: ZMenuCategory) {
        menuFragmentViewModel.onCategoryClicked(category)
    }

    override fun onFabItemSelected(fabListData: MenuFab.FabListData) {
        menuFragmentViewModel.onFabItemSelected(fabListData)
    }

    override fun getHideLoaderEvent(): LiveData<Void> {
        return menuFragmentViewModel.getHideLoaderEvent()
    }

    override fun onSearchClosed() {
        menuFragmentViewModel.onSearchClosed()
    }

    override fun getRestaurantEvent(): LiveData<Event<Restaurant>> {
        return menuFragmentViewModel.getRestaurantEvent()
    }

    override fun getSearchHint(): LiveData<String> {
        return menuFragmentViewModel.getSearchHint()
    }

    override fun getRepeatCustomisationEvent(): LiveData<Event<CustomizationHelperData>> {
        return menuFragmentViewModel.getRepeatCustomisationEvent()
    }

    override fun onScrolled() {
        menuFragmentViewModel.onScrolled()
    }

    override fun onCategoryHeaderClicked(item: MenuCategoryHeaderData) {
        menuFragmentViewModel.onCategoryHeaderClicked(item)
    }

    override fun getOpenDeeplinkEvent(): SingleLiveEvent<String> {
        return menuFragmentViewModel.getOpenDeeplinkEvent()
    }

    override fun getLoadCachedCart(): LiveData<Event<Void>> = menuFragmentViewModel.getLoadCachedCart()

    override fun getOpenIndividualPhotoEvent(): LiveData<Event<Bundle>> = menuFragmentViewModel.getOpenIndividualPhotoEvent()

    override fun getOverlayLD(): LiveData<NitroOverlayData> = menuFragmentViewModel.getOverlayLD()

    override fun getSearchBarData(): LiveData<SearchBarData> = menuFragmentViewModel.getSearchBarData()

    override fun getUpdateItemEvent(): LiveData<Any> = menuFragmentViewModel.getUpdateItemEvent()

    override fun refreshPage(cuisineToRefreshData: MenuRefreshPageData) {
        menuFragmentViewModel.refreshPage(cuisineToRefreshData)
    }

    override fun getCategoryPosition(category: ZMenuCategory): Int {
        return menuFragmentViewModel.getCategoryPosition(category)
    }

    override fun getShowLoaderEvent(): LiveData<Void> {
        return menuFragmentViewModel.getShowLoaderEvent()
    }

    override fun getGoldActionEvent(): LiveData<Event<GoldActionWithTrackingData>> {
        return menuFragmentViewModel.getGoldActionEvent()
    }

    override fun getActionItemEvent(): LiveData<Event<ActionItemData>> {
        return menuFragmentViewModel.getActionItemEvent()
    }

    override fun getSubcategoryRailFlow(): kotlinx.coroutines.flow.Flow<MenuSubcategoryRailData> {
        return menuFragmentViewModel.getSubcategoryRailFlow()
    }

    override fun getRestaurantSwitchEvent(): LiveData<Event<Pair<String, Restaurant>>> {
        return menuFragmentViewModel.getRestaurantSwitchEvent()
    }

    override fun getClearCartEvent(): LiveData<Pair<ClearCartBottomSheetData, ClearCartBottomSheet.ClearCartActionListener>> {
        return menuFragmentViewModel.getClearCartEvent()
    }

    override fun getPageSource(): String {
        return menuFragmentViewModel.getPageSource()
    }

    override fun onSearchOpened() {
        menuFragmentViewModel.onSearchOpened()
    }

    override fun setMembershipItemPresent(isPresent: Boolean) {
        menuFragmentViewModel.setMembershipItemPresent(isPresent)
    }

    override fun getMenuTracker(): CartRepository? {
        return menuFragmentViewModel.getMenuTracker()
    }

    override fun showBlockerItems(errors: List<BlockerItemData>) {
        menuFragmentViewModel.showBlockerItems(errors)
    }

    override fun getScrollToPositionEvent(): LiveData<Event<Int>> {
        return menuFragmentViewModel.getScrollToPositionEvent()
    }

    override fun setCheckoutButtonVisibility(menuCheckoutButtonVisibility: Boolean) {
        menuFragmentViewModel.setCheckoutButtonVisibility(menuCheckoutButtonVisibility)
    }

    override fun getMenuTab(tabId: String): ZMenuTab? {
        return menuFragmentViewModel.getMenuTab(tabId)
    }

    override fun getShowSearchEvent(): SingleLiveEvent<Void> {
        return menuFragmentViewModel.getShowSearchEvent()
    }

    override fun onCartCleared() {
        menuFragmentViewModel.onCartCleared()
    }

    override fun onDishTagClicked(tag: FilterObject.FilterItem) {
        menuFragmentViewModel.onDishTagClicked(tag)
    }

    override fun onFilterChanged(item: FilterObject.FilterItem) {
        menuFragmentViewModel.onFilterChanged(item)
    }

    override fun onGoldActionButtonClicked(actionId: Int) {
        menuFragmentViewModel.onGoldActionButtonClicked(actionId)
    }

    override fun onGoldActionButtonClicked(action: GoldActionData) {
        menuFragmentViewModel.onGoldActionButtonClicked(action)
    }

    override fun onGoldDialogActionClicked(actionId: Int, source: String?) {
        menuFragmentViewModel.onGoldDialogActionClicked(actionId, source)
    }

    override fun onGoldUnlockAnimationComplete(goldUnlockPopupId: Int, actionId: Int) {
        menuFragmentViewModel.onGoldUnlockAnimationComplete(goldUnlockPopupId, actionId)
    }

    override fun onGoldUnlockCancelClicked(goldUnlockPopupId: Int) {
        menuFragmentViewModel.onGoldUnlockCancelClicked(goldUnlockPopupId)
    }

    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData) {
        menuFragmentViewModel.onOfferUnlockPopupShown(customAlertPopupData)
    }

    override fun onOrderFlowChanged(orderType: OrderType) {
        menuFragmentViewModel.onOrderFlowChanged(orderType)
    }

    override fun onRetryClicked() {
        menuFragmentViewModel.onRetryClicked()
    }

    override fun onSearchBarClicked() {
        menuFragmentViewModel.onSearchBarClicked()
    }

    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
        menuFragmentViewModel.openGoldPlanPage(initModel)
    }

    override fun openMenuPage() {
        menuFragmentViewModel.openMenuPage()
    }

    override fun getDisabledItemPopupEvent(): LiveData<Event<String>> {
        return menuFragmentViewModel.getDisabledItemPopupEvent()
    }

    override fun getSearchBottomSheetColorConfig(): LiveData<SearchBottomSheetColorConfig> {
        return menuFragmentViewModel.getSearchBottomSheetColorConfig()
    }

    override fun getGoldPlanEvent(): LiveData<Event<GoldPlanBottomSheetFragment.InitModel>> {
        return menuFragmentViewModel.getGoldPlanEvent()
    }

    override fun refreshCart() {
        menuFragmentViewModel.refreshCart()
    }

    override fun refreshMenu() {
        menuFragmentViewModel.refreshMenu()
    }

    override fun removeGoldMembership() {
        menuFragmentViewModel.removeGoldMembership()
    }

    override fun resolveActionItem(action: ActionItemData) {
        menuFragmentViewModel.resolveActionItem(action)
    }

    override fun getTabItemCount(): LiveData<Pair<String, Int>> {
        return menuFragmentViewModel.getTabItemCount()
    }

    override fun onSearchScrollToAction(item: MenuSearchScrollToAction) {
        menuFragmentViewModel.onSearchScrollToAction(item)
    }

    override fun getCheckoutButtonLiveData(): LiveData<MenuCheckoutButtonData> {
        return menuFragmentViewModel.getCheckoutButtonLiveData()
    }

    override fun updateGoldPlan(result: GoldPlanResult?) {
        menuFragmentViewModel.updateGoldPlan(result)
    }

    override fun getPageStatus(): LiveData<Event<Resource.Status>> {
        return menuFragmentViewModel.getPageStatus()
    }

    override fun getCustomisationSheetEvent(): LiveData<Event<CustomizationHelperData>> {
        return menuFragmentViewModel.getCustomisationSheetEvent()
    }

    override fun onHeaderActionClicked(action: ActionItemData) {
        menuFragmentViewModel.onHeaderActionClicked(action)
    }

    override fun getShowToastEvent(): LiveData<Event<String>> {
        return menuFragmentViewModel.getShowToastEvent()
    }

    override fun onFabItemBound(fabListData: MenuFab.FabListData, type: Int) {
        menuFragmentViewModel.onFabItemBound(fabListData, type)
    }

    override fun getHeaderData(): LiveData<UniversalRvData> {
        return menuFragmentViewModel.getHeaderData()
    }

    override fun onSubcategoryRailClicked(data: MenuSubcategoryRailData) {
        menuFragmentViewModel.onSubcategoryRailClicked(data)
    }

    /**
     * Returns this object rather than the page view model, so callers reach the tab's own
     * overrides.
     */
    override fun asMenuViewModel(): MenuViewModel {
        return this
    }

    override fun getPromoDetailsEvent(): LiveData<Event<PromoDetailsFragment.InitModel>> {
        return menuFragmentViewModel.getPromoDetailsEvent()
    }

    override fun getMenuLiveData(): LiveData<ZMenu> {
        return menuFragmentViewModel.getMenuLiveData()
    }

    override fun getOfferSnackbarData(): LiveData<OfferSnackBarData> {
        return menuFragmentViewModel.getOfferSnackbarData()
    }

    override fun showGenericBottomSheet(genericBottomSheetData: GenericBottomSheetData) {
        menuFragmentViewModel.showGenericBottomSheet(genericBottomSheetData)
    }

    override fun getCustomisationUpdateEvent(): LiveData<Event<CustomizationHelperData>> {
        return menuFragmentViewModel.getCustomisationUpdateEvent()
    }

    override fun onCartRefreshed() {
        menuFragmentViewModel.onCartRefreshed()
    }

    override fun onFabItemVisible(fabListData: MenuFab.FabListData, categoryId: Int) {
        menuFragmentViewModel.onFabItemVisible(fabListData, categoryId)
    }

    override fun getGoldUnlockPopupEvent(): LiveData<Event<GoldUnlockPopupData>> {
        return menuFragmentViewModel.getGoldUnlockPopupEvent()
    }

    override fun getScrollToHighlightEvent(): LiveData<String> {
        return menuFragmentViewModel.getScrollToHighlightEvent()
    }

    override fun getItemVisibilityEvent(): LiveData<Event<Pair<String, Boolean>>> {
        return menuFragmentViewModel.getItemVisibilityEvent()
    }

    override fun getGoldVisibility(): LiveData<Boolean> {
        return menuFragmentViewModel.getGoldVisibility()
    }

    override fun onGoldClicked() {
        menuFragmentViewModel.onGoldClicked()
    }

    override fun getOrderScheduleEvent(): LiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.Listener>> {
        return menuFragmentViewModel.getOrderScheduleEvent()
    }

    override fun getLoginEvent(): LiveData<Event<Void>> {
        return menuFragmentViewModel.getLoginEvent()
    }


    // The page view model's other members, forwarded as the rest of this class forwards them.
    override val showEmptyEvent: LiveData<Void>
        get() = menuFragmentViewModel.showEmptyEvent
    override val retryEvent: SingleLiveEvent<Void>
        get() = menuFragmentViewModel.retryEvent
    override val snackbarMessage: LiveData<Resource2<String>>
        get() = menuFragmentViewModel.snackbarMessage
    override val loadingState: MutableLiveData<Boolean>
        get() = menuFragmentViewModel.loadingState
    override val errorEvent: LiveData<Resource2<Int?>?>
        get() = menuFragmentViewModel.errorEvent
    override val rvDataList: LiveData<ArrayList<UniversalRvData?>?>
        get() = menuFragmentViewModel.rvDataList
    override val customizationPopupEvent: LiveData<Resource2<CustomizationHelperData?  >?  >
        get() = menuFragmentViewModel.customizationPopupEvent
    override val alertPopupData: LiveData<Resource2<CustomAlertPopupData?  >?  >
        get() = menuFragmentViewModel.alertPopupData
    override val scrollPosition: LiveData<Pair<String?, Int?  >?  >?
        get() = menuFragmentViewModel.scrollPosition
    override val buttonData: LiveData<ButtonData?>
        get() = menuFragmentViewModel.buttonData
    override val restaurantData: LiveData<Resource2<Restaurant?>?>
        get() = menuFragmentViewModel.restaurantData
    override val itemCount: LiveData<Int?>?
        get() = menuFragmentViewModel.itemCount
    override val cartCount: LiveData<Int?>?
        get() = menuFragmentViewModel.cartCount
    override val checkoutVisibility: LiveData<Boolean?>?
        get() = menuFragmentViewModel.checkoutVisibility
    override val searchQueryEvent: SingleLiveEvent<String?>
        get() = menuFragmentViewModel.searchQueryEvent
    override val toastData: LiveData<Pair<String?, String?>?>?
        get() = menuFragmentViewModel.toastData
    override val customizationEvent: MutableLiveData<Resource2<CustomizationHelperData?>?>
        get() = menuFragmentViewModel.customizationEvent
    override val customizationDialogData: LiveData<Resource2<CustomizationHelperData?  >?  >
        get() = menuFragmentViewModel.customizationDialogData
    override val cartRepository: CartRepository
        get() = menuFragmentViewModel.cartRepository
    override val buttonEnabled: LiveData<Boolean?>?
        get() = menuFragmentViewModel.buttonEnabled
    override val hideCartEvent: LiveData<Void?>
        get() = menuFragmentViewModel.hideCartEvent
    override val genericStatusEvent: LiveData<Resource2<Resource.Status?>?>?
        get() = menuFragmentViewModel.genericStatusEvent
    override val orderStatusText: LiveData<String?>?
        get() = menuFragmentViewModel.orderStatusText
    override val restaurantId: String?
        get() = menuFragmentViewModel.restaurantId
    override val cartInteractor: CartRepository
        get() = menuFragmentViewModel.cartInteractor
    override val retryCartEvent: SingleLiveEvent<Void?>
        get() = menuFragmentViewModel.retryCartEvent
    override val backPressedEvent: LiveData<Void?>?
        get() = menuFragmentViewModel.backPressedEvent
    override val errorMessageEvent: LiveData<Resource2<String?>?>?
        get() = menuFragmentViewModel.errorMessageEvent
    override val headerText: LiveData<String?>
        get() = menuFragmentViewModel.headerText
    override fun onOfferButtonClicked(buttonData: ButtonData?, offerSnackBarData: OfferSnackBarData?) = menuFragmentViewModel.onOfferButtonClicked(buttonData, offerSnackBarData)
    override fun onOfferButtonAction(buttonData: ButtonData?, offerSnackBarData: OfferSnackBarData?) = menuFragmentViewModel.onOfferButtonAction(buttonData, offerSnackBarData)
    override fun onActionItemShown(actionItemData: ActionItemData) = menuFragmentViewModel.onActionItemShown(actionItemData)
    override fun onActionItemClicked(actionItemData: ActionItemData) = menuFragmentViewModel.onActionItemClicked(actionItemData)
    override fun setSearchEnabled(enabled: Boolean) = menuFragmentViewModel.setSearchEnabled(enabled)
    override fun handleActionClick(actionItemData: ActionItemData?) = menuFragmentViewModel.handleActionClick(actionItemData)
    override fun getRvBuilder(): MenuCartRvBuilder? = menuFragmentViewModel.getRvBuilder()
    override fun clearSearch() = menuFragmentViewModel.clearSearch()
    override fun onBackClicked() = menuFragmentViewModel.onBackClicked()
    override fun scrollToCategory(category: ZMenuCategory?) = menuFragmentViewModel.scrollToCategory(category)
    /**
     * Last non-null state given to updateCartState or updateCheckoutState. It starts as a null
     * count with false.
     */
    private var cartCountState: Pair<Int?, Boolean?> = Pair(null, false)
    override fun getCartCountState(): Pair<Int?, Boolean?> = cartCountState
    /**
     * A null state keeps the cached value but is still forwarded to the page.
     */
    override fun updateCartState(state: Pair<Int?, Boolean?>?) {
        state?.let { cartCountState = it }
        menuFragmentViewModel.updateCartState(state)
    }
    override fun updateCheckoutState(state: Pair<Int?, Boolean?>?) {
        state?.let { cartCountState = it }
        menuFragmentViewModel.updateCheckoutState(state)
    }
    override fun onFabItemChanged(fabItem: MenuFab.FabListData, fabIndex: Int) = menuFragmentViewModel.onFabItemChanged(fabItem, fabIndex)
    override fun onFabIndexChanged(fabItem: MenuFab.FabListData, index: Int) = menuFragmentViewModel.onFabIndexChanged(fabItem, index)
    override fun updateItemCount(item: MenuItemData?, quantity: Int) = menuFragmentViewModel.updateItemCount(item, quantity)
    override fun setLoadingVisible(isLoading: Boolean) = menuFragmentViewModel.setLoadingVisible(isLoading)
    override fun handleActionItem(actionItemData: ActionItemData?) = menuFragmentViewModel.handleActionItem(actionItemData)
    override fun dismissSheet() = menuFragmentViewModel.dismissSheet()
    override fun showMessage(message: String?) = menuFragmentViewModel.showMessage(message)
    override fun onCartOpened() = menuFragmentViewModel.onCartOpened()
    override fun onRestaurantResolved(restaurant: Pair<String?, Restaurant?  >?) = menuFragmentViewModel.onRestaurantResolved(restaurant)
    override fun hideLoader() = menuFragmentViewModel.hideLoader()
    override fun applyFilter(filterItem: FilterObject.FilterItem?) = menuFragmentViewModel.applyFilter(filterItem)
    override fun updateCurrentCategoryOnScroll(topCategoryPosition: Int) = menuFragmentViewModel.updateCurrentCategoryOnScroll(topCategoryPosition)
    override fun onNoInternet() = menuFragmentViewModel.onNoInternet()
    override fun refreshRestaurantPage() = menuFragmentViewModel.refreshRestaurantPage()
    override fun clearCartData() = menuFragmentViewModel.clearCartData()
    /**
     * isCartEmpty above is the negation of this page call.
     */
    override fun cartHasItems(): Boolean = menuFragmentViewModel.cartHasItems()
    override fun showCustomisationPage(item: MenuItemData?, interId: String?, canDeleteFromCart: Boolean) = menuFragmentViewModel.showCustomisationPage(item, interId, canDeleteFromCart)


    // The tab contract's own entries, answered by this tab's members of the same work.
    override val rvDataSource: MenuRvDataSource
        get() = getMenuCartRvBuilder()
    override fun showError(data: String) = showErrorMessage(data)
    override fun showEmptyCart() = onCartCleared()
    override fun clearCart() = onCartCleared()
    override fun dismissLoader() = hideLoading()
    /**
     * Fires the shared show-loader event with null when that event is a SingleLiveEvent.
     */
    override fun showLoader() {
        (getShowLoaderEvent() as? SingleLiveEvent<Void>)?.value = null
    }
    override fun refreshMenu3() = refreshMenu()
    // The search sheet's calls: its blank state (on opening and on clearing) and a typed query.
    override fun refreshCart5() = addBlankStateData()
    /**
     * The popup type string is used as the search query, so the empty-query branch of
     * onSearchQuery shows the blank state.
     */
    override fun onPopupDismissed(popupType: String) = onSearchQuery(popupType)
    /**
     * Only a selection is stored and posted as the highlight. A deselection does nothing.
     */
    override fun setItemSelected(id: String, isSelected: Boolean) {
        if (isSelected) updateHighlightId(id)
    }
    /**
     * showFabList goes to the selected handler and hideFabList to the clicked handler. Both ignore
     * tabs other than this one.
     */
    override fun showFabList(fabListData: MenuFab.FabListData, tabName: String) = onFabListItemSelected(fabListData, tabName)
    override fun hideFabList(fabListData: MenuFab.FabListData, tabName: String) = onFabListItemClicked(fabListData, tabName)
    /**
     * Routed to the favorite handler: isAdd becomes isFavorite and quantity is passed on as
     * positionInRail.
     */
    override fun updateItemCount(itemId: String, isAdd: Boolean, quantity: Int) = onFavoriteStateChanged(itemId, isAdd, quantity)
    override val actionEvent get() = menuFragmentViewModel.actionEvent
    override val loadingEvent get() = menuFragmentViewModel.loadingEvent
    override val dismissSnippetDialogEvent get() = menuFragmentViewModel.dismissSnippetDialogEvent
    override val hideSubcategoryRailEvent get() = menuFragmentViewModel.hideSubcategoryRailEvent
    override val bottomBarVisibilityEvent get() = menuFragmentViewModel.bottomBarVisibilityEvent
    override val scrollToMenuIdEvent get() = menuFragmentViewModel.scrollToMenuIdEvent
    override val selectTabEvent get() = menuFragmentViewModel.selectTabEvent
    override val buttonPopupEvent get() = menuFragmentViewModel.buttonPopupEvent
    override val cartItemPair get() = menuFragmentViewModel.cartItemPair
    override suspend fun observeCartChanges(owner: androidx.lifecycle.LifecycleOwner) = menuFragmentViewModel.observeCartChanges(owner)
    override fun loadMenu(refreshData: MenuRefreshPageData?) = menuFragmentViewModel.loadMenu(refreshData)
    override fun handleCartEvent(pageTitle: String, data: Any) = menuFragmentViewModel.handleCartEvent(pageTitle, data)
    override fun onCartEvent(data: Any) = menuFragmentViewModel.onCartEvent(data)
    override fun getRvDataProvider() = menuFragmentViewModel.getRvDataProvider()
    override fun isSubcategoryRailShown() = menuFragmentViewModel.isSubcategoryRailShown()
    override fun onSubcategoryRailHidden() = menuFragmentViewModel.onSubcategoryRailHidden()

    /**
     * Builds this view model for ViewModelProvider from the three values it holds. The requested
     * class is not checked, and the new object is cast to T.
     */
    class Factory(
            val menuId: String,
            val menuFragmentViewModel: MenuViewModel,
            val tracker: CartRepository?
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MenuTabFragmentViewModelImpl(menuId, menuFragmentViewModel, tracker) as T
        }
    }

    companion object {
        const val NO_POSITION = 0
    }
}

/*
 * Loads a restaurant's menu for the menu and cart screens, turns the response into lookup maps and
 * cart contents, and publishes the results through LiveData. updateMenuRefreshData builds the
 * request parameters. It then either sends them through resMenuSharedModel, with this repo as the
 * listener whose onSuccess prepares the menu off the main thread, or asks the fetcher to load the
 * menu cart with a callback. Both paths end in applyMenuInfo, the one place that replaces
 * zMenuInfo and rebuilds menuMap, the tab maps, the gold state, offers and auto-added items. Most
 * other members read zMenuInfo or menuMap, so they return null, false or empty results until a
 * menu has been applied. Cart and restaurant state lives in the two delegated models, so writes
 * made here are seen by every other holder of those models.
 */
package com.library.zomato.ordering.menucart.repo

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import core.menu.shared.ResMenuSharedModel
import com.google.gson.JsonParseException
import app.tracking.events.TrackingEvent
import com.library.zomato.ordering.R
import app.home.bookmark.BookmarkHelper
import app.cart.storage.SavedCartData
import app.cart.payment.BookmarkAddCallback
import app.cart.payment.BookmarkRemoveCallback
import app.cart.payment.MenuCartData
import app.cart.payment.MenuScreen
import app.cart.payment.RecommendedItemsCallback
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.AppContextualParams
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.HygieneRatings
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OffersBottomSheetData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.orderscheduling.data.SchedulingAppContextualParamsData
import com.library.zomato.ordering.data.SectionType
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.itemdetail.tracking.ItemDetailTracker
import app.menu.analytics.MenuAnalyticsTracker
import app.menucart.state.MenuCartViewState
import app.menucart.state.OrderNote
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import app.brivenor.GoldCartCalculator
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.OrderGoldData
import app.cart.messages.CartUtils
import com.library.zomato.ordering.menucart.helpers.MenuInfoHelper
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.OrderType
import app.menucart.callbacks2.BookmarkApiCallback
import app.menucart.callbacks2.MenuCartInitCallback
import app.menucart.callbacks2.MenuCartInitializer
import app.menucart.offers.snackbar.OfferUnlockManager
import app.menucart.offers.snackbar.PriorityComparator
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import app.menu.filter2.MenuSearchResolver
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import app.scheduling.OrderSchedulingConstants
import app.actions.api.CartAnalytics
import app.actions.api.GiftingContextHolder
import app.resources3.PrefsHelper
import app.actions.api.OrderUtils
import com.library.zomato.ordering.utils.getSavedCart
import com.library.zomato.ordering.utils.removeSavedCartFromCache
import com.library.zomato.ordering.wishlist.WishlistHelper
import app.tracking.Tracker
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import app.analytics.AnalyticsEvent
import app.analytics2.SingleLiveEvent
import app.resources3.ResourceUtils
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import app.http.GsonHelper
import app.auth.token.NetworkUtils
import app.tracing.TraceManager
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.DialogActionItem
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.utils.toDisplayName

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope

/**
 * Members of MenuCartData and ResMenuSharedModel that are not overridden here are forwarded to
 * sharedModel and resMenuSharedModel. Reads and writes such as repo.currency or repo.serviceType
 * therefore change those shared models, not fields of this class.
 */
class MenuRepoImpl(
    private val sharedModel: MenuCartData,
    private val resMenuSharedModel: ResMenuSharedModel,
    private val fetcher: MenuCartInitializer,
    private val offlineSearchManager: MenuSearchResolver
) : MenuScreen, MenuCartData by sharedModel, ResMenuSharedModel by resMenuSharedModel, MenuRequestListener {

    /**
     * Null until applyMenuInfo stores a response, so isMenuLoaded, menuInfo and the customisation
     * flags all depend on it.
     */
    private var zMenuInfo: ZMenuInfo? = null

    /**
     * Written only by applyMenuInfo, which can reach the private setter because the companion
     * object sits inside the class.
     */
    override var menuColorConfig: MenuColorConfig? = null
        private set

    override var menuFilter: MenuFilter? = null
        private set

    /**
     * Passed as the page source when addCustomisedItemToCart tracks a non-dine-in item addition.
     */
    override var pageSource: String? = null

    /**
     * Source for getCategoryNameForItem and getItemIdsForCategory. Both return null while this is
     * null or its list is empty.
     */
    override var recommendedItemsResponse: RecommendedItemsResponse? = null

    override var recommendCartAddOnTrackHelper: RecommendCartAddOnTrackHelper = RecommendCartAddOnTrackHelper.NONE

    /**
     * Set by setItemsLoading and by applyMenuInfo, either when a kept cart is restored or when the
     * menu auto-scrolls to a MENU_HEADER section. isMenuLoading reports it.
     */
    private var shouldOpenCart: Boolean = false

    private var foodTags: List<FoodTag>? = null

    private var menuCustomisationOpenedFrom: MenuCustomisationOpenedFrom? = null

    /**
     * Holds the restaurant's wishlist state. applyMenuInfo sets it from the restaurant, defaulting
     * to false, and onActionFinished sets it only when the value actually changes.
     */
    val wishlistLiveData = MutableLiveData<Boolean>()

    /**
     * Moves through loading, success and error for each refresh. It is written with setValue on
     * the main thread, except in the exception handler, which uses postValue.
     */
    private val menuInfoLiveData = MutableLiveData<Resource<ZMenuInfo>>()

    /**
     * Maps each menu tab id to a pair of the tab name and the ids of the items in that tab.
     * applyMenuInfo clears and rebuilds it, and optionMap exposes it.
     */
    val menuTabItems = HashMap<String, Pair<String, Set<String>>>()

    /**
     * Receives the optimistic favourite state as soon as toggleItemFavoriteState runs, before any
     * bookmark request answers.
     */
    internal val favoriteStateLiveData = MutableLiveData<MenuItemFavPayload>()

    /**
     * Exposed through getFavoriteToggleLD.
     */
    internal val favoriteToggleLiveData = MutableLiveData<Pair<String, Boolean>>()

    /**
     * Maps a category id to the tab ids that contain it, kept in first-seen order without
     * duplicates. menuTabIds does the same for menu ids. Both are filled in applyMenuInfo.
     */
    val categoryTabIds = HashMap<String, LinkedHashSet<String>>()
    val menuTabIds = HashMap<String, LinkedHashSet<String>>()

    /**
     * A SingleLiveEvent, so each message is delivered as a one-off event. Messages come from
     * onActionFinished and from the offline case of toggleItemFavoriteState.
     */
    internal val errorMessageLiveData = SingleLiveEvent<String>()

    /**
     * updateUiSnippet writes here and universalRvDataLD exposes it.
     */
    private var snippetLiveData = MutableLiveData<UniversalRvData>()

    /**
     * Receives the coupon strip button that applyMenuInfo builds on every load, exposed as
     * buttonDataLD.
     */
    private val couponButtonLiveData = MutableLiveData<ButtonData>()

    /**
     * Catches failures from the background menu preparation started in onSuccess. It uses
     * postValue because the failing coroutine may be on a Default-dispatcher thread, where
     * LiveData's setValue is not allowed.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        ZCrashLogger.logException(throwable)
        menuInfoLiveData.postValue(Resource.error(throwable.message))
    }

    /**
     * Only stores the flag that isMenuLoading returns; nothing else is triggered.
     */
    override fun setItemsLoading(isLoading: Boolean) {
        shouldOpenCart = isLoading
    }

    override val isMenuLoading: Boolean get() {
        return shouldOpenCart
    }

    /**
     * postbackValue is ignored, so this behaves exactly like getMenuItem.
     */
    override fun getMenuItem2(itemId: String, postbackValue: Int): ZMenuItem {
        return findMenuItemWithFlags(itemId)
    }

    /**
     * The three flags are used only in the log line. The result comes from menuMap alone, and an
     * id missing from menuMap is logged and then throws at the non-null assertion, so callers must
     * pass ids of the applied menu.
     */
    override fun findMenuItemWithFlags(itemId: String, isHeroRailItem: Boolean?, outOfStock: Boolean?, positionInRail: Int?): ZMenuItem {

        val menuItem = menuMap[itemId]
        if (menuItem == null)
            ZCrashLogger.d("MenuRepoImpl.getMenuItem() is crashing with ResId:" + resId.toString()
                            + "ItemId:" + itemId + " outOfStock " + outOfStock + " isHeroRailItem : " + isHeroRailItem + " positionInRail " + positionInRail)

        return menuItem!!
    }

    /**
     * This is a live view of menuMap, so its contents change whenever applyMenuInfo rebuilds the
     * map.
     */
    override val itemsById: Map<String, ZMenuItem> get() = menuMap

    override fun getMenuItem(itemId: String): ZMenuItem = findMenuItemWithFlags(itemId)

    /**
     * Becomes true once any menu has been applied and stays true across later refreshes.
     */
    override fun isMenuLoaded(): Boolean = zMenuInfo != null

    /** Whether the loaded menu's auto-scroll section has been scrolled to. */
    var isAutoScrollHandled: Boolean = false
        private set

    override fun setAutoScrollHandled(handled: Boolean) {
        isAutoScrollHandled = handled
    }

    /**
     * Searches zMenuInfo.menus, not the tabs, and the first category whose id matches decides the
     * result. If the item is found there, it takes the bookmarkId of the menuMap entry, which
     * holds the bookmark reconciled in applyMenuInfo. If the item is not in that category, an
     * empty ZMenuItem is returned.
     */
    override fun findMenuItemByIds(itemId: String, categoryId: String): ZMenuItem {
        zMenuInfo?.menus?.let {
            for (menu in it) {
                menu.categories?.let {
                    for (category in it) {
                        if (category.id == categoryId) {
                            return (category.items?.firstOrNull { it.id == itemId })?.also {
                                it.bookmarkId = menuMap[itemId]?.bookmarkId
                            } ?: ZMenuItem()
                        }
                    }
                }
            }
        }

        // Reached only when no category id matches or no menu is loaded. It throws for an item id
        // that menuMap does not know.
        return findMenuItemWithFlags(itemId)
    }

    override fun updateUiSnippet(
        universalRvData: UniversalRvData,
        data: SnippetResponseData?
    ) {
        // Finds the first top snippet whose IdentifiableRvData id equals the incoming data's id.
        // firstOrNull gives null when nothing matches, and in that case the list is left alone.
        val snippetIndexToAdd =
            zMenuInfo?.topSnippets?.withIndex()?.firstOrNull {
                (data as? IdentifiableRvData)?.id.equals((it.value as? IdentifiableRvData)?.id)
            }?.index

        if (snippetIndexToAdd != null) {
            if (data != null && snippetIndexToAdd != -1) {
                // Replaces the stored snippet in place so that a later read of
                // zMenuInfo.topSnippets sees the updated data.
                zMenuInfo?.topSnippets?.set(snippetIndexToAdd, data)
            }
        }
        // Emitted on every call, whether or not a stored snippet was replaced.
        snippetLiveData.value = universalRvData
    }

    /**
     * Sends the menu-loaded analytics event from the current restaurant and menu. Nullable values
     * turned into strings with toString become the text "null", and any exception is logged rather
     * than thrown.
     */
    fun logMenuDetailsEvent() {
        try {
            val healthRating: HygieneRatings? = restaurant?.hygieneRatings
            val healthRatingText: String =
                healthRating?.rating.toString()
            val logisticsText: String = (zMenuInfo?.isHasLogistics).toString()
            val minOrderText: String = (zMenuInfo?.minOrder).toString()
            val isFoodSnacksText: String = "false"
            val placeType: String? =
                selectedLocation.userAddress?.place?.placeType
            val orderTypeId: String? = initModel.source
            // The tracked value is the negation of isRestaurantDelivering, so a delivering
            // restaurant is reported as "false".
            val deliverySpeed: String = (!isRestaurantDelivering).toString()
            val rating: String? =
                restaurant?.userRating?.aggregateRating
            val resIdText: String = resId.toString()
            val resName: String? = restaurant?.name
            val interactionSource: String? = initModel.source
            val imageUrl = restaurant?.thumbimage

            CartAnalytics.trackMenuLoaded(
                healthRatingText,
                logisticsText,
                minOrderText,
                "",
                isFoodSnacksText,
                placeType,
                orderTypeId,
                deliverySpeed,
                rating,
                resIdText,
                resName,
                interactionSource,
                imageUrl
            )
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    /**
     * Only request code 600, or 601 for this repo's own resId, changes anything. Code 600 takes
     * addToWishlist as the new state, while 601 inverts it. For example, 601 with addToWishlist
     * true sets the wishlist to false. Any non-blank String in resData is then shown as an error
     * message.
     */
    override fun onActionFinished(
        requestCode: Int,
        event: Int,
        id: Int,
        resData: Any?,
        resId: Int,
        addToWishlist: Boolean,
        bookmarkId: String?,
        bookmarkEntityId: String?
    ) {

        // A 601 result for a different restaurant is ignored, as is every other request code.
        if (requestCode != 600 && !(requestCode == 601 && resId == this.resId)) {
            return
        }
        val wishlistStatus = if (requestCode == 600) addToWishlist else !addToWishlist
        // Comparing first avoids notifying observers when the state is unchanged.
        if (wishlistLiveData.value != wishlistStatus) {
            wishlistLiveData.value = wishlistStatus
        }
        // Keeps the restaurant model in step with the LiveData, so later reads of the restaurant
        // agree with what the screen shows.
        restaurant?.setWishlistFlag(wishlistStatus)
        (resData as? String)
            .let {
                it?.takeIf { it.isNotBlank() }
            }?.let {
                    text ->
                errorMessageLiveData.value = text
            }

    }

    override val universalRvDataLD: MutableLiveData<UniversalRvData>
        get() = snippetLiveData

    override val buttonDataLD: LiveData<ButtonData>
        get() = couponButtonLiveData

    /**
     * Recounts item totals for every tab, menu and category using the given predicate. menuCount
     * is not reset per category, so dishCategoryRank keeps rising through a whole menu. For
     * example, two valid items in the first category get ranks 1 and 2, and the next valid item in
     * the following category gets rank 3. The hero rail lookup goes through menuMap, so
     * applyMenuInfo must have run first.
     */
    override fun filterItems(isItemValidForFilter: (ZMenuItem, ZMenu) -> Boolean) {
        zMenuInfo?.menuTabs?.filterNotNull()?.forEach { menuTab ->
            var tabCount = 0
            menuTab.menus?.filterNotNull()?.forEach { zMenu ->
                var menuCount = 0
                zMenu.categories?.filterNotNull()?.forEach { category ->
                    var categoryCountWithHeroRailItem = 0
                    var hasHeroRailItem = false

                    // Hero rail items are counted only in the category the tab's heroRailData
                    // points to, by both menu id and category id.
                    val heroRailData = menuTab.heroRailData
                    if (heroRailData?.menuId == zMenu.id && heroRailData?.categoryId == category.id) {
                        heroRailData?.itemIds?.forEach { id ->
                            menuMap[id]?.takeIf { item -> isItemValidForFilter(item, zMenu) }?.let { item ->
                                menuCount++
                                categoryCountWithHeroRailItem++
                                tabCount++
                                item.dishCategoryRank = menuCount
                                // Records that a hero rail item was counted. Any valid regular
                                // item in the same category resets this to false.
                                hasHeroRailItem = true
                            }
                        }
                    }

                    if (!category.items.isNullOrEmpty()) {
                        category.items?.filterNotNull()?.forEach {
                            val isValidItem = isItemValidForFilter(it, zMenu)
                            if (isValidItem) {
                                menuCount++
                                categoryCountWithHeroRailItem++
                                tabCount++
                                it.dishCategoryRank = menuCount
                                // Once a regular item is valid, the category no longer counts as
                                // holding only a hero rail item, so the correction below does not
                                // apply.
                                hasHeroRailItem = false
                            }
                            // Set for every item, valid or not, so the display name is present
                            // even on items the filter hides.
                            it.menuName = toDisplayName(zMenu.name)
                        }
                    }

                    // subtracting catCount by 1 to remove '1' added for Hero Rail item in rail.
                    if (hasHeroRailItem && categoryCountWithHeroRailItem == 1) {
                        // Applies only when exactly one item was counted and that item came from
                        // the rail. For example, one valid rail item and no valid regular items
                        // leaves 1 before this step and 0 after it. Two valid rail items keep
                        // their count of 2.
                        categoryCountWithHeroRailItem--
                        tabCount--
                        menuCount--
                    }

                    // Written for every category, so a category with no valid items ends with 0.
                    category.itemCount = categoryCountWithHeroRailItem

                }
                zMenu.itemCount = menuCount
            }
            menuTab.itemCount = tabCount
        }
    }

    override val menuInfoLD: LiveData<Resource<ZMenuInfo>> get() = menuInfoLiveData

    /**
     * Returns the first recommended entry whose itemId equals itemId or whose itemName equals
     * itemSlug; either match is enough.
     */
    override fun getCategoryNameForItem(itemId: String, itemSlug: String): String? {
        return recommendedItemsResponse?.recommendedItems?.takeUnless { it.isEmpty() }
            ?.find { it.itemId == itemId || it.itemName == itemSlug }?.recommendedDishTitle
    }

    /**
     * Uses the same matching rule as getCategoryNameForItem but returns the recommendation ids of
     * the matched entry.
     */
    override fun getItemIdsForCategory(itemId: String, itemSlug: String): List<String>? {
        return recommendedItemsResponse?.recommendedItems?.takeUnless { it.isEmpty() }
            ?.find { it.itemId == itemId || it.itemName == itemSlug }?.recommendations
    }

    /**
     * A customised dish goes into the cart: it is tracked (dine-in as a dish add, otherwise as an
     * addition with its detail-page and item-detail events) and added [position] times.
     */
    override fun addCustomisedItemToCart(
        menuItem: ZMenuItem?,
        position: Int,
        postbackValue: Int,
        customizationHelperData: CustomizationHelperData?,
        postBackParams: String
    ) {
        // Nothing is tracked or added when either the item or its customisation data is missing.
        if (menuItem == null || customizationHelperData == null) return

        // The order type is compared by identity, which is enough for enum constants.
        if (OrderType.DINEOUT === initModel.orderType) {
            MenuAnalyticsTracker.trackDishAddTapped(
                OrderType.DINEOUT.name,
                zMenuInfo?.dineRunningOrderData?.orderId,
                resId,
                customizationHelperData.menuTabId,
                menuItem.getId(),
                customizationHelperData.categoryId,
                customizationHelperData.menuId,
                customizationHelperData.isRecommendedItem,
                customizationHelperData.menuItemForWhichItIsRecommended,
                customizationHelperData.rank,
                customizationHelperData.positionInRail,
                true
            )
        } else {
            // isCartInitiated == false is true only when the flag is exactly false; a null flag
            // gives false.
            MenuAnalyticsTracker.trackItemAddition(
                resId,
                restaurant?.name,
                menuItem,
                initModel.source,
                isCartInitiated == false,
                initModel.orderType,
                customizationHelperData,
                currencyCode,
                restaurant?.cft,
                isProOffer = proOfferData != null,
                pageSource = pageSource
            )

            if (menuItem.isHasDetailPage) {
                ItemDetailTracker.trackDetailPage(
                    menuItem.getId(),
                    resId.toString(),
                    menuItem.isShowCustomisation,
                    with(CartUtils) { menuItem.getSelectedItemIds() }.toString()
                )
            }

            CartAnalytics.trackItemDetails(
                menuItem.getDesc(),
                menuItem.getName(),
                menuItem.getId(),
                (!TextUtils.isEmpty(menuItem.getImageUrl())).toString(),
                getCartItemCount(selectedItems).toString(),
                menuItem.isVeg.toString(),
                with(CartUtils) { menuItem.hasGroups() }.toString(),
                menuItem.getMenuName(),
                getLocalSubtotal(selectedItems).toString()
            )
        }

        // Priced as chosen (the dish and its selected options) before the cart takes it.
        menuItem.setIsSelected(true)
        // The price is computed after the item is marked selected and before the add, so the cart
        // receives an item that already carries its total.
        menuItem.totalPrice = with(CartUtils) { menuItem.calculateTotalPrice() }
        addMenuItemInCart(menuItem, position, null)
    }

    /**
     * The cart entry [postBackParams] (its uuid) of a customised dish takes the new choices and
     * quantity [position].
     */
    override fun modifyCustomisedItemInCart(
        menuItem: ZMenuItem?,
        position: Int,
        postbackValue: Int,
        postBackParams: String,
        customizationHelperData: CustomizationHelperData?
    ) {
        // customizationHelperData and the postback value are not used for tracking here; only a
        // null item stops the change.
        if (menuItem == null) return
        modifyMenuItemInCart(menuItem, position, postbackValue, postBackParams)
    }


    override val errorMessageLD: LiveData<String> get() = errorMessageLiveData

    /**
     * Starts a menu reload. When data carries updatedResId, the new id is written to all three
     * models before the request is built. The reply arrives either through this repo's onSuccess
     * and onFailure, for the request sent by resMenuSharedModel, or through the
     * MenuCartInitCallback given to the fetcher.
     */
    override fun updateMenuRefreshData(data: MenuRefreshPageData?) {

        // A refresh needs a place id or an address id (an Int, so any location has one). Without a
        // location the error is posted straight away, with no loading state first.
        if (selectedLocation.zomatoLocation?.place?.placeId != null ||
            selectedLocation.zomatoLocation?.addressId != null) {

            // Observers see loading first, and later success or error from whichever path answers.
            menuInfoLiveData.value = Resource.loading()

            // Stops the page-start trace and opens the request trace. The request trace is stopped
            // in both failure handlers.
            selectedLocation.zomatoLocation?.let { zomatoLocation ->
                TraceManager.stopTrace("MENU_STARTED", hashMapOf("res_id" to initModel.resId.toString()))
                JumboPerfTrace.stopTrace("MENU_STARTED", JumboPerfTrace.PageName.MENU, JumboPerfTrace.BusinessType.O2, initModel.resId.toString())
                TraceManager.startTrace("MENU_REQUEST")
                JumboPerfTrace.startTrace("MENU_REQUEST")

                data?.updatedResId?.let {
                    // toInt throws NumberFormatException when updatedResId is not a whole number,
                    // and that happens before any request is sent.
                    val resId = it.toInt()
                    sharedModel.resId = resId
                    initModel.resId = resId
                    resMenuSharedModel.updateResIdInModel(resId)
                }

                val orderMode = initModel

                val params = zomatoLocation.getLocationParams()
                val currentGoldState = goldState.value?.first

                // Entries are layered in order: common network params, location params, the init
                // model's query string, its queryParamsMap, and finally the explicit keys below. A
                // later put replaces an earlier one, so a "mode" key arriving in the query string
                // is overwritten by the order-type mode.
                val reqParams: MutableMap<String, String> = HashMap()
                reqParams.putAll(NetworkUtils.getCommonParams())
                reqParams.putAll(params)
                val queryString = orderMode.params

                reqParams.putAll(NetworkUtils.parseQueryString(queryString))

                orderMode.queryParamsMap?.let { reqParams.putAll(it) }

                orderMode.offerCode?.let { reqParams.put("deeplink_postback_params", it) }

                // Scheduling and gifting context is serialised with Gson. If serialisation throws
                // JsonParseException, the error is logged and the key is simply left out.
                var giftingParamString: String? = null
                try {
                    giftingParamString = GsonHelper.getGson().toJson(
                        AppContextualParams(
                            SchedulingAppContextualParamsData(OrderSchedulingConstants.orderSchedulingId),
                            GiftingContextHolder.contextualParams,
                            GiftingContextHolder.extras
                        )
                    )
                } catch (e: JsonParseException) {
                    ZCrashLogger.logException(e)
                }

                if (giftingParamString != null) reqParams.put("app_contextual_params", giftingParamString)
                reqParams.put("resID", orderMode.resId.toString())
                reqParams.put("include_payment_methods", "0")
                // Only PICKUP and DINEOUT have their own mode, and every other order type is sent
                // as "delivery".
                reqParams["mode"] = when (orderMode.orderType) {
                    OrderType.PICKUP -> "pickup"
                    OrderType.DINEOUT -> "dineout"
                    else -> "delivery"
                }
                reqParams["type"] = "all"
                reqParams["active_express_items"] = "0"
                reqParams["delivery_subzone_id"] = "0"
                // Postback params from an already loaded menu take priority over those in the init
                // model. The init model's are used only before a first load or when the menu's own
                // are empty.
                reqParams["postback_params"] =
                    (if (zMenuInfo?.postBackParams.isNullOrEmpty())
                        orderMode.postbackParams
                    else
                        zMenuInfo?.postBackParams).toString()
                // A missing eventId is sent as "0".
                reqParams.put("event_id", (orderMode.eventId ?: 0).toString())
                reqParams.put("is_takeaway", if (orderMode.orderType == OrderType.PICKUP) "1" else "0")
                reqParams.put("is_dine_out", if (orderMode.orderType == OrderType.DINEOUT) "1" else "0")
                // Both completed-unlock states count as unlocked. For example,
                // UNLOCK_COMPLETED_BUT_HIDDEN still sends "1".
                reqParams.put("gold_unlocked",
                    if (currentGoldState == GoldState.UNLOCK_COMPLETED || currentGoldState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN) "1" else "0"
                )
                // The cart is sent along so the server sees the current dishes. Entries with empty
                // item lists are skipped, and the rest are flattened into one list of mini models.
                if (selectedItems.isNotEmpty()) {
                    val menuItems = selectedItems
                    val dishes = ArrayList<Any>()
                    for (items in menuItems) {
                        if (items.value.isNullOrEmpty()) continue
                        dishes.addAll(with(CartUtils) { items.value.toMiniModels() })
                    }
                    val orderItemsString = GsonHelper.toJson(dishes)
                    // A null JSON result is sent as an empty string rather than dropping the key.
                    reqParams["order_items"] = orderItemsString ?: ""
                }
                orderMode.orderId?.let { reqParams["order_id"] = it }

                // This repo is passed as the listener, so for this path the reply comes back
                // through onSuccess or onFailure below.
                val isOnlineRefresh = resMenuSharedModel.sendMenuRequest(reqParams, this)

                if (isOnlineRefresh) {
                    // On this path only the recommended items are fetched, because the menu itself
                    // is already on its way through sendMenuRequest.
                    fetcher.fetchRecommendedItems(
                        initModel,
                        zomatoLocation.getLocationParams(),
                        RecommendedItemsCallback(this)
                    )
                } else {
                    // The fetcher is given the current gold state and saved-cart identifier of the
                    // loaded menu, which are null before any menu is applied.
                    fetcher.initMenuCart(
                        initModel,
                        zMenuInfo?.postBackParams,
                        zomatoLocation.getLocationParams(),
                        goldState.value?.first,
                        zMenuInfo?.savedCartIdentifier,
                        object : MenuCartInitCallback {
                            override fun onMenuInfoLoaded(
                                menuInfo: ZMenuInfo,
                                orderNote: OrderNote?
                            ) {
                                // The menu is applied before success is published, so observers
                                // reading the repo on success see the new maps and cart.
                                applyMenuInfo(this@MenuRepoImpl, menuInfo, orderNote)
                                menuInfoLiveData.value = Resource.success(menuInfo)
                            }

                            override fun onFailure(throwable: Throwable?) {
                                TraceManager.stopTrace(
                                    "MENU_REQUEST", hashMapOf(
                                        "res_id" to initModel.resId.toString()
                                    )
                                )
                                JumboPerfTrace.stopTrace("MENU_REQUEST", JumboPerfTrace.PageName.MENU, JumboPerfTrace.BusinessType.O2, initModel.resId.toString())
                                // The failure is passed on with the throwable's message, or a null
                                // message when there is no throwable.
                                menuInfoLiveData.value = Resource.error(throwable?.message)
                            }
                        },
                        RecommendedItemsCallback(this)
                    )
                }
            }
        } else {
            // Without a place id or address id, no trace is touched and no request is sent.
            menuInfoLiveData.value = Resource.error()
        }


    }

    /**
     * Failure path for the request sent through resMenuSharedModel. It closes the request trace
     * and publishes an error with no message.
     */
    override fun onFailure(throwable: Throwable?) {
        TraceManager.stopTrace("MENU_REQUEST", hashMapOf("res_id" to initModel.resId.toString()))
        JumboPerfTrace.stopTrace("MENU_REQUEST", JumboPerfTrace.PageName.MENU, JumboPerfTrace.BusinessType.O2, initModel.resId.toString())
        menuInfoLiveData.value = Resource.error()
    }

    /** The repo's own work runs here: menu preparation off the main thread, LiveData posts on it. */
    private val repoScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Runs on the Main dispatcher under a SupervisorJob, so one failed launch does not cancel the
     * others.
     */
    internal fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job =
        repoScope.launch(block = block)

    /**
     * Adds the Default dispatcher to the given context. A caller can still pass its own dispatcher
     * in context, and because it comes later in the sum, it replaces Default.
     */
    private fun launchCoroutineWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        repoScope.launch(Dispatchers.Default + context, block = block)

    /**
     * Replies that are not a ZMenuInfo are ignored and leave the LiveData in its loading state.
     */
    override fun onSuccess(response: Any?) {
        if (response is ZMenuInfo) {
            // Called with the resId before preparation starts, on every successful menu reply.
            fetcher.onMenuCartError(initModel.resId.toString())
            launchCoroutineWithContext(coroutineExceptionHandler) {
                // Runs on a Default-dispatcher thread, so a failure here reaches
                // coroutineExceptionHandler and becomes an error Resource.
                MenuInfoHelper.prepareMenuInfo(response)
                processAndPostMenuInfo(response)
            }
        }
    }

    /**
     * The order note is read on the calling background thread. Applying the menu and publishing
     * success then move to a new Main coroutine, because applyMenuInfo and setValue need the main
     * thread. This new coroutine is launched on repoScope, not as a child of the caller, so
     * coroutineExceptionHandler does not cover it.
     */
    private fun processAndPostMenuInfo(response: ZMenuInfo) {
        val orderNote = fetcher.getOrderNote(initModel, response.savedCartIdentifier)
        launchCoroutine {
            applyMenuInfo(this@MenuRepoImpl, response, orderNote)
            menuInfoLiveData.value = Resource.success(response)
        }
    }

    override fun onActionStarted(
        flowStatus: Int,
        flowType: Int,
        flowValue: String?,
        resultData: Any?
    ) {
    }

    override val optionMap: Map<String, Pair<String, Set<String>>> get() = menuTabItems

    /**
     * Returns the id of the menu right after the first favourite one. With the favourite at index
     * 2 it returns menus[3]. With no favourite, indexOfFirst gives -1, which plus one is 0, so the
     * first menu is returned. A favourite in the last position gives null.
     */
    override val nextToFavoriteCategoryId: String? get() {
        val inputIndex = zMenuInfo?.menus?.indexOfFirst {
            it.isFavorite
        }?.let { favCatPosition ->
            favCatPosition + 1
        }
        return zMenuInfo?.menus?.getOrNull(inputIndex ?: 0)?.id
    }

    override val customisationDataProvider: MenuCartViewState? get() {
        // Null until a menu has been applied.
        val menuInfo = zMenuInfo ?: return null
        val menuItemFilters = ArrayList<String>()
        // Only filter DTOs whose map holds exactly one entry contribute item filters; DTOs with
        // zero or several entries are skipped.
        menuFilter?.filterDtos?.forEach { dto ->
            if (dto.codeAndRecommendedFiltersMap.size == 1) {
                dto.codeAndRecommendedFiltersMap.values.forEach { filterMap ->
                    filterMap?.menuItemFilters?.forEach { menuItemFilters.add(it) }
                }
            }
        }
        return MenuCartViewState(menuInfo, selectedItems, menuFilter, initModel.orderType, isRestaurantDelivering, goldState.value?.first, menuMap, menuColorConfig, porItemsAdded, initModel.isOrpEnabled, proOfferData != null, proMenuCartModel,
            menuItemFilters
        )
    }

    override var customisationTags: List<FoodTag>?
        get() = foodTags
        set(value) {
            this.foodTags = value
        }

    /**
     * Unknown ids are ignored. Membership items take the pro-item path and never get a computed
     * price here.
     */
    override fun setSelectedItemId(itemId: String) {
        val selectedItem = menuMap[itemId]
        selectedItem?.let {
            if (it.itemType == "membership") {
                addProItemInCart(it)
            } else {
                // Priced as the dish stands (nothing chosen) before the cart takes it.
                it.setIsSelected(true)
                it.totalPrice = with(CartUtils) { it.calculateTotalPrice() }
                addMenuItemInCart(it)
            }
        }

    }

    /**
     * Membership items leave through the pro path and the method returns. For other items, every
     * cart entry for the id is removed with its full quantity. The list is copied with toList
     * first so that removals do not change the list being iterated.
     */
    override fun removeSelectedItemId(itemId: String) {
        menuMap[itemId]?.let {
            if (it.itemType == "membership") {
                removeProItemFromCart(it)
                return
            }
        }
        selectedItems[itemId]?.toList()?.forEach {
            removeItemInCart(it, it.quantity)
        }
    }

    /** A membership leaves the cart through the pro-item path; any other dish loses one unit. */
    override fun removeItemFromCart(itemId: String) {
        menuMap[itemId]?.takeIf { it.itemType == "membership" }?.let {
            removeProItemFromCart(it)
            return
        }
        // Only the most recently added entry for the id loses a unit. An id with no cart entries
        // does nothing.
        selectedItems[itemId]?.lastOrNull()?.let { removeItemInCart(it, 1) }
    }

    override fun onPaymentComplete() {
        // A completed payment reloads the menu with no refresh data, so the restaurant id stays
        // the same.
        updateMenuRefreshData(null)
    }

    override val selectedOptions: Map<String, LinkedHashSet<String>> get() = menuTabIds

    override val categoryOptions: Map<String, LinkedHashSet<String>> get() = categoryTabIds

    override var customisationOpenedFrom: MenuCustomisationOpenedFrom?
        get() = menuCustomisationOpenedFrom
        set(value) {
            this.menuCustomisationOpenedFrom = value
        }

    override fun setBookmarkEnabled(enable: Boolean) {
        // Empty strings are passed for the last two arguments, and nothing here changes
        // wishlistLiveData; that waits for onActionFinished.
        WishlistHelper.updateWishlist(enable, resId, "", "")

    }

    /**
     * Only offers whose data is a BaseOfferData with snackbar states are used. Each snackbar takes
     * the offer's id and excluded service slugs and is appended in list order; sorting happens
     * later in applyMenuInfo.
     */
    private fun addOfferSnackbars(offersList: List<Offer>?) {
        offersList?.forEach {
            val baseOfferData = it.offerData as? BaseOfferData
            val snackbarData = baseOfferData?.snackbarStates
            if (baseOfferData != null && snackbarData != null) {
                snackbarData.offerId = baseOfferData.id
                snackbarData.excludeServiceSlugs = baseOfferData.excludeServiceSlugs
                offerSnackBarData.add(snackbarData)
            }
        }
    }

    /**
     * Adds an order item to the cart as a copy of its menu item. Ids not in menuMap are ignored.
     * Grouped items either take the order item's own selections or, when it has no customisations,
     * their default selections.
     */
    fun addSelectedOrderItem(item: OrderItem, forAddingInCart: Boolean) {

        val itemModel = this.menuMap[item.item_id]
        if (itemModel != null) {
            var isAddedToCart = true
            // we only have item id in this model no other details are available, so creating ZMenuItem from
            // id to add customisations to the cart
            val zItem = ZMenuItem(itemModel, item.quantity, true).apply {
                // Keeps the copy's own background, tag and source so they can be put back after
                // the add. The add itself uses the order item's values.
                val itemBackground = cartItemBackground
                val renderingTag = superAddonTag
                val renderingSource = superAddOnSource

                cartItemBackground = item.cartItemBackground
                superAddonTag = item.superAddOnTag
                superAddOnSource = item.superAddOnSource

                if (with(CartUtils) { hasGroups() }) {
                    if (with(CartUtils) { item.hasCustomisations() }) {
                        setIsSelected(true)
                        with(CartUtils) { updateSelectionFromOrderItem(item, null) }
                    } else {
                        setIsSelected(true)
                        with(CartUtils) { selectDefaultItems() }
                    }
                }

                // When adding to the cart, an item is skipped only when the order item and the
                // menu item both carry a FreebieOffer and the menu item is hidden. Otherwise, when
                // not adding to the cart, the menu item's visibility alone decides.
                if (forAddingInCart) {
                    if (item.offerData is FreebieOffer && itemModel.offerData is FreebieOffer && itemModel.isVisible == false) {
                        isAddedToCart = false
                    }
                } else {
                    isAddedToCart = itemModel.isVisible
                }

                if (isAddedToCart)
                {
                    // The order item's instruction text goes along with the add. The saved
                    // rendering fields are restored only after a successful add.
                    addMenuItemInCart(this, item.quantity, item.instruction?.instruction)
                    cartItemBackground = itemBackground
                    superAddonTag = renderingTag
                    superAddOnSource = renderingSource
                }
            }
        }

    }

    override val favPayloadLD: LiveData<MenuItemFavPayload> get() = favoriteStateLiveData

    /**
     * Offline, only the no-internet message is shown and nothing changes. Online, the favourite
     * state is published and the item is flagged first. The bookmark request follows: marking
     * needs a bookmarkEntityId, unmarking needs a bookmarkId, and both need the menu's
     * bookmarkRequestConfig, or no request is made.
     */
    override fun toggleItemFavoriteState(state: ToggleState, itemId: String) {
        // This is a different NetworkUtils from the one imported for request params, so it is
        // written with its full package name.
        if (app.http.utils.NetworkUtils.isNetworkConnected()) {
            favoriteStateLiveData.value =
                MenuItemFavPayload(state, itemId)

            menuMap[itemId]?.let { thisItem ->
                thisItem.isCategoryFavorite = state == ToggleState.STATE_MARKED
            }

            val bookmarkRequestConfig = zMenuInfo?.bookmarkRequestConfig

            if (state == ToggleState.STATE_MARKED) {
                menuMap[itemId]?.bookmarkEntityId?.let { bookEntityId ->
                    if (bookmarkRequestConfig != null) {
                        BookmarkHelper.addBookmark(bookEntityId,
                            bookmarkRequestConfig,
                            itemId,
                            BookmarkApiCallback(BookmarkAddCallback(this)))
                    }
                }
            } else {
                menuMap[itemId]?.bookmarkId?.let {
                    if (bookmarkRequestConfig != null) {
                        BookmarkHelper.removeBookmark(it,
                            bookmarkRequestConfig,
                            itemId,
                            BookmarkApiCallback(BookmarkRemoveCallback(this)))
                    }
                }
            }

            val menuItem = menuMap[itemId]
            val toggleStatus = state == ToggleState.STATE_MARKED
            val resId = resId
            val itemName = menuItem?.menuName
            val categoryId = menuItem?.categoryId

            // Positions 1 to 5 hold the toggle state ("true" or "false"), "dish", the item id, the
            // restaurant id and "menu". Positions 7 and 8 hold the item's menu name and category
            // id. A missing category id is sent as the text "null".
            val builder = TrackingEvent.builder()
            builder.eventName = "O2FavTapped"
            builder.value1 = if (toggleStatus) "true" else "false"
            builder.value2 = "dish"
            builder.value3 = itemId
            builder.value4 = resId.toString()
            builder.value5 = "menu"
            builder.setValue(7, itemName)
            builder.setValue(8, categoryId.toString())
            builder.send()
        } else {
            errorMessageLiveData.value = ResourceUtils.getString(R.string.emptycases_no_internet)
        }
    }

    override fun getFavoriteToggleLD(): LiveData<Pair<String, Boolean>> = favoriteToggleLiveData

    override val templateConfigs: ArrayList<TemplateConfig?>? get() = zMenuInfo?.templateConfig

    override fun setLoadingVisible(isVisible: Boolean) {
        resMenuSharedModel.showLoading(isVisible)
    }

    /**
     * This and the next two flags are false until a menu is loaded.
     */
    override val isCustomisationOpen: Boolean
        get() = zMenuInfo?.shouldDisableCustStepper() ?: false

    override val isCustomising: Boolean
        get() = zMenuInfo?.shouldFilterCustomisations() ?: false

    override val isCustomisationEnabled: Boolean
        get() = zMenuInfo?.enableCustomisationDeltaPrices ?: false

    override val menuInfo: ZMenuInfo? get() {
        return zMenuInfo
    }

    /**
     * Returns the first favourite menu's id. With no favourite, indexOfFirst gives -1 and
     * getOrNull returns null. Without menus, index 0 is tried on a null list and null results.
     */
    override val favoriteCategoryId: String? get() {
        val inputIndex = zMenuInfo?.menus?.indexOfFirst {
            it.isFavorite
        }
        return zMenuInfo?.menus?.getOrNull(inputIndex ?: 0)?.id

    }

    companion object {

        @JvmField
        val UNSET = 0

        /**
         * Applies a menu response to the repo. It sets LiveData with setValue, so it must run on
         * the main thread, as processAndPostMenuInfo does with its Main coroutine. The order
         * matters: the restaurant id check comes before the models change, the order type before
         * the filter is built, and menuMap before every cart step that reads it.
         */
        @JvmStatic
        fun applyMenuInfo(
            repo: MenuRepoImpl,
            menuInfo: ZMenuInfo,
            orderNote: OrderNote?
        ) {
            val oldResId = repo.resId

            // A different restaurant id empties the cart. A response with no restaurant also
            // clears it, because the old Int id never equals null.
            if (oldResId != (menuInfo.restaurant?.id)) {
                repo.selectedItems.clear()
            }

            // Stored early because later steps read it back through repo.zMenuInfo, for the
            // address, gold data and additional offers.
            repo.zMenuInfo = menuInfo

            repo.offlineSearchManager.createDocumentsFromMenuInfo(menuInfo)

            repo.menuColorConfig = menuInfo.menuColorConfig

            repo.sharedModel.restaurant = menuInfo.restaurant
            // When the response has a restaurant, its id replaces the resId in the shared model,
            // the init model and the menu model together.
            repo.restaurant?.let {
                repo.sharedModel.resId = it.id
                repo.initModel.resId = it.id
                repo.resMenuSharedModel.updateResIdInModel(it.id)
            }
            repo.sharedModel.cartIdentifier = menuInfo.savedCartIdentifier
            // Takes the first selected order-type switch whose mode maps to a known order type
            // different from the current one. For example, a selected pickup switch while the
            // order type is delivery changes the order type to pickup. If no switch qualifies, the
            // order type stays as it is.
            menuInfo.orderTypeSwitches?.firstOrNull {
                it.isSelected == true &&
                        it.type
                            .let { OrderUtils.getOrderTypeFromMode(it) != null && OrderUtils.getOrderTypeFromMode(it) != repo.initModel.orderType }
            }?.let {
                repo.initModel.orderType =
                    OrderUtils.getOrderTypeFromMode(it.type)
            }
            repo.wishlistLiveData.value =
                repo.restaurant?.isUserWishlist ?: false
            // Built after the order type may have changed, so the filter sees the switched type.
            repo.menuFilter = MenuFilter.create(menuInfo, repo.initModel)
            repo.sharedModel.user = menuInfo.user
            repo.sharedModel.menuPostBackParams = menuInfo.postBackParams
            repo.sharedModel.isPinRequired = menuInfo.isPinRequired
            repo.sharedModel.ivrVerificationFlag = menuInfo.isIvrVerificationFlag
            repo.sharedModel.minOrderValue = menuInfo.minOrder
            repo.currency = menuInfo.currency
            repo.sharedModel.currencyCode = menuInfo.currencyCode
            repo.sharedModel.currencySuffix = menuInfo.isCurrencySuffix
            // Missing restaurant offers and gold data default these amounts to 0.0.
            repo.sharedModel.minDiscountOrder =
                menuInfo.restaurant?.offer?.minOrderAmount ?: 0.0
            repo.sharedModel.isAcceptBelowMinOrder = menuInfo.isAcceptBelowMinOrder
            repo.sharedModel.pickupAddress = menuInfo.restaurant?.pickupAddress
            repo.sharedModel.maxGoldDiscount = menuInfo.goldData?.maxDiscount ?: 0.0
            repo.sharedModel.goldMinOrderValue =
                menuInfo.goldData?.minOrderValue ?: 0.0
            repo.sharedModel.countryId = menuInfo.restaurant?.countryID ?: 0

            // A null or blank service type falls back to "DELIVERY".
            repo.serviceType =
                if (menuInfo.serviceType.isNullOrBlank()) "DELIVERY" else menuInfo.serviceType

            repo.restaurant?.resType = menuInfo.resType

            repo.sharedModel.limits = menuInfo.limits

            repo.sharedModel.tags = menuInfo.foodTags

            // The pro offer is the first additional offer whose BaseOfferData category equals
            // "pro" in any letter case, or null when none matches.
            repo.sharedModel.proOfferData =
                menuInfo.additionalOffers?.firstOrNull {
                    (it.offerData as? BaseOfferData)?.offerCategory?.equals(
                        "pro",
                        ignoreCase = true
                    ) == true
                }?.offerData as? BaseOfferData
            repo.sharedModel.dishOffers = menuInfo.offers
            repo.sharedModel.additionalOffers = menuInfo.additionalOffers
            repo.sharedModel.isProMember = menuInfo.user?.isUserProMember ?: false

            // Only the first entry of the minimum order values is kept, or null when the list is
            // empty or missing.
            repo.sharedModel.dynamicMinimumOrderValue = menuInfo.minimumOrderValues?.getOrNull(0)

            repo.sharedModel.unavailableItemsBottomSheetData =
                menuInfo.unavailableItemsBottomSheetData

            repo.sharedModel.shouldShowSavedCart = menuInfo.isShouldShowSavedCart


            repo.sharedModel.cartCacheConfig = menuInfo.cartCacheConfig

            // An existing user name is never overwritten. The delivery alias is used only when the
            // name is empty and the alias is not.
            if (TextUtils.isEmpty(repo.userName) && !TextUtils.isEmpty(menuInfo.user?.deliveryAlias))
                repo.userName =
                    menuInfo.user.deliveryAlias

            // set selected address
            if (repo.zMenuInfo?.userSelectedAddress != null) {
                repo.selectedLocation = AddressResultModel(
                    userAddress = repo.zMenuInfo?.userSelectedAddress
                )
            } else if (repo.zMenuInfo?.userDeliverySubzone != null) {
                repo.selectedLocation = AddressResultModel(
                    zomatoLocation = repo.zMenuInfo?.userDeliverySubzone
                )

            }


            // Both maps are rebuilt from scratch. menuTabIds and categoryTabIds are only added to
            // here, and their sets ignore tab ids already present.
            repo.menuMap.clear()
            repo.menuTabItems.clear()

            // The same item id can appear in several tabs, and menuMap keeps the last object
            // indexed. Non-empty bookmark ids are collected here and written back afterwards. For
            // example, if tab A's copy has bookmark b1 and tab B's copy has none, the stored B
            // copy ends with b1.
            val tempBookmarkIds = HashMap<String, String>()

            // a tab without menus is skipped; later tabs are still indexed
            run indexMenuTabs@{
                menuInfo.menuTabs?.forEach { menu ->
                    val itemIdSet = HashSet<String>()

                    val subMenus = menu.menus ?: return@forEach
                    subMenus.forEach { subMenu ->
                        subMenu?.let {
                            repo.menuTabIds.getOrPut(subMenu.id) { LinkedHashSet<String>() }.add(
                                menu.id.orEmpty()
                            )

                            subMenu.categories?.forEach { it2 ->

                                it2?.let {
                                    repo.categoryTabIds.getOrPut(it2.id) { LinkedHashSet<String>() }
                                        .add(
                                            menu.id.orEmpty()
                                        )

                                    it2.items?.forEach { it3 ->

                                        it3?.let {
                                            // The id of a membership item is remembered on the pro
                                            // model so that pro cart handling can find it.
                                            if (it3.itemType == "membership") {
                                                repo.proMenuCartModel?.membershipMenuItemId = it3.id
                                            }
                                            it3.categoryId = it2.id
                                            // Items without their own display text take the name
                                            // of the menu they sit in.
                                            if (it3.displayMenuText.isNullOrBlank()) it3.displayMenuText = subMenu.name
                                            repo.menuMap[it3.id] = it3
                                            itemIdSet.add(it3.id)
                                            it3.bookmarkId?.takeIf { bmId -> bmId.isNotEmpty() }
                                                ?.let { bmId -> tempBookmarkIds.put(it3.id, bmId) }
                                        }

                                    }
                                }
                            }
                        }
                    }

                    // Tabs without an id or name are stored under empty strings, so two such tabs
                    // overwrite each other's entry.
                    repo.menuTabItems[menu.id.orEmpty()] = Pair(menu.name.orEmpty(), itemIdSet)
                }
                tempBookmarkIds.keys.forEach {
                    repo.menuMap[it]?.bookmarkId = tempBookmarkIds[it]
                }
            }

            // The unlock popup handler collects popups from the offers its presenter holds. It
            // then marks as shown every popup whose id is stored in preferences under this
            // restaurant's impression key.
            repo.menuOfferUnlockPopupHandler?.apply {

                this.collectUnlockPopups(presenter?.get()?.additionalOffers)
                this.collectUnlockPopups(presenter?.get()?.dishOffers)

                // Any Throwable while reading the stored ids is logged so that the rest of the
                // menu still applies.
                try {
                    val identifier =
                        OfferUnlockManager.getImpressionKey(presenter?.get()?.resId.toString())
                    val adIds = PrefsHelper.getString(identifier, null)
                    if (!adIds.isNullOrEmpty()) {
                        // Shown popup ids are stored "##"-separated. Each stored id marks its
                        // popup as shown and joins the shown ids.
                        val split = adIds.split("##")
                        if (split.isNotEmpty()) {
                            for (i in split.indices) {
                                unlockPopups.firstOrNull {
                                    it.popupId.equals(split[i])
                                }?.isAlertShown = true
                                popupIds.add(split[i])
                            }
                        }
                    }
                } catch (t: Throwable) {
                    ZCrashLogger.logException(t)
                }


                // Popups are ordered by PriorityComparator once there is more than one to order.
                if (unlockPopups.size > 1) {
                    unlockPopups.sortWith(PriorityComparator())
                }

            }

            // Drops cart entries whose item id is no longer on the menu. The keys are filtered
            // into a new list first, so removal does not disturb the iteration.
            repo.selectedItems.keys.filter {
                !repo.menuMap.containsKey(it)
            }.forEach {
                repo.selectedItems.remove(it)
            }

            // When the response says which cart items to keep, the cached saved cart and the
            // current cart are dropped and rebuilt from them. Each kept dish is priced at quantity
            // 1 with its selections, takes its real quantity afterwards, and is added only if the
            // menu item is visible, because addSelectedOrderItem is called with false.
            if (menuInfo.cartItemsToKeep != null) {
                menuInfo.getCartItemsToKeep()?.let { cartItemsToKeep ->
                    removeSavedCartFromCache(repo.cartIdentifier)
                    repo.selectedItems.clear()
                    val previousOrderItems = ArrayList<OrderItem>()
                    cartItemsToKeep.previousOrderItems?.forEach {
                        if (repo.menuMap.containsKey(it.id)) {
                            val selectedDish = repo.menuMap[it.id]
                            if (selectedDish != null && it.quantity != null) {
                                ZMenuItem(selectedDish, 1, false).apply {
                                    setIsSelected(true)
                                    with(CartUtils) { updateSelectionFromOrderItem(it, null) }
                                    totalPrice = with(CartUtils) { calculateTotalPrice() }
                                    quantity = it.quantity

                                    previousOrderItems.add(
                                        OrderUtils.buildOrderItemFromMenu(
                                            this,
                                            false,
                                            false,
                                            repo.zMenuInfo?.foodTags
                                        )
                                    )
                                }
                            }
                        }
                    }

                    previousOrderItems.forEach {
                        repo.addSelectedOrderItem(
                            it,
                            false
                        )
                    }
                }
                // A kept cart sets the flag behind isMenuLoading, and goToCart follows the
                // server's auto-open setting.
                if (!repo.selectedItems.isEmpty()) {
                    repo.shouldOpenCart = true
                    repo.initModel.goToCart = menuInfo.shouldAutoOpenCart()
                }
            } else if (!DineUtils.isDineFlow(repo.sharedModel.initModel)) {
                val orderGoldData: OrderGoldData? = repo.zMenuInfo?.goldData
                val inputedItems: HashMap<String, ArrayList<OrderItem>> = repo.selectedItems
                val goldPlanMinOrderValue: Double = repo.goldMinOrderValue
                val isGoldMembershipAdded: Boolean = repo.isGoldMembershipAdded
                val isGoldApplied: Boolean = repo.isGoldApplied
                val isGoldEligible: Boolean = GoldCartCalculator.isGoldEligible(
                    inputedItems,
                    goldPlanMinOrderValue
                )
                // With an initial state and states present, the initial state is adjusted by
                // eligibility. For example, ADD_MEMBERSHIP with the membership added, gold applied
                // and the cart not eligible becomes UNLOCK_COMPLETED_BUT_HIDDEN. Without an
                // initial state but with states, eligibility alone chooses between UNLOCK_VISIBLE
                // and UNLOCK_HIDDEN. Without states the result is null.
                val goldState: GoldState? = if (orderGoldData != null && !orderGoldData.initialState.isNullOrEmpty() &&
                    !orderGoldData.states.isNullOrEmpty()
                ) {
                    when (GoldState.getState(orderGoldData.initialState)) {
                        GoldState.UNLOCK_VISIBLE -> if (isGoldEligible) GoldState.UNLOCK_VISIBLE else GoldState.UNLOCK_HIDDEN
                        GoldState.UNLOCK_COMPLETED -> if (isGoldEligible) GoldState.UNLOCK_COMPLETED else GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
                        GoldState.ADD_MEMBERSHIP -> if (isGoldMembershipAdded) {
                            if (isGoldApplied && isGoldEligible) {
                                GoldState.UNLOCK_COMPLETED
                            } else if (isGoldApplied && !isGoldEligible) {
                                GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
                            } else if (!isGoldApplied && isGoldEligible) {
                                GoldState.UNLOCK_VISIBLE
                            } else if (!isGoldApplied && !isGoldEligible) {
                                GoldState.UNLOCK_HIDDEN
                            } else {
                                GoldState.ADD_MEMBERSHIP
                            }
                        } else {
                            GoldState.ADD_MEMBERSHIP
                        }
                        else -> GoldState.getState(orderGoldData.initialState)
                    }
                } else if (!orderGoldData?.states.isNullOrEmpty()) {
                    if (isGoldEligible) GoldState.UNLOCK_VISIBLE else GoldState.UNLOCK_HIDDEN
                } else null

                repo.sharedModel.updateGoldState(goldState)

                // Dishes from the order note are added with forAddingInCart true, so only hidden
                // freebie dishes are skipped.
                if (orderNote != null && orderNote.order?.dishes != null) {
                    val dishes: ArrayList<OrderItem>? =
                        orderNote.order?.dishes
                    dishes?.forEach {
                        repo.addSelectedOrderItem(
                            it,
                            true
                        )
                    }
                }

                // When a saved cart exists for the identifier, its deleted flag becomes
                // porItemsAdded.
                val tempCartIdentfier: SavedCartIdentifier? = repo.cartIdentifier
                val tempCart: SavedCartData? = getSavedCart(tempCartIdentfier)

                tempCart?.let {
                    repo.sharedModel.porItemsAdded = it.isDeleted
                }
            }

            //setting up coupon count strip
            menuInfo.promosOnMenu.let {
                // A null promos list counts as zero. With at least one promo, the blue button
                // shows the count and opens the offers sheet; otherwise the grey button only shows
                // a not-applicable alert.
                val promosCount = it?.promos?.size ?: 0
                if (promosCount > 0) {
                    ButtonData().apply {
                        text = ResourceUtils.getFormattedString(R.string.coupons_count, promosCount)
                        size = "medium"
                        type = "outline"
                        color = ColorData("blue", "500")
                        bgColor = ColorData("blue", "100")
                        clickAction = ActionItemData(
                            "open_offers_bottom_sheet",
                            OffersBottomSheetData(
                                GenericBottomSheetData.Header(
                                    TextData(
                                        ResourceUtils.getString(R.string.available_coupons)
                                    )
                                )
                            )
                        )
                    }
                } else {
                    ButtonData().apply {
                        text = ResourceUtils.getString(R.string.coupons)
                        size = "medium"
                        type = "outline"
                        color = ColorData("grey", "400")
                        bgColor = ColorData("grey", "100")
                        clickAction = ActionItemData(
                            "alert",
                            AlertActionData(
                                message = ResourceUtils.getString(R.string.coupons_not_applicable),
                                postivedialogActionItem = DialogActionItem(text = ResourceUtils.getString(R.string.ok))
                            )
                        )
                    }
                }.also {
                    repo.couponButtonLiveData.value = it
                }

            }

            // A MENU_HEADER auto-scroll section also sets the flag read by isMenuLoading.
            if (menuInfo.autoScrollToSection != null && SectionType.MENU_HEADER.name.equals(
                    menuInfo.autoScrollToSection.sectionType,
                    ignoreCase = true
                )
            ) {
                repo.shouldOpenCart = true
            }

            // The freebie list is cleared on every load. It is refilled only with visible menu
            // items whose offer id matches the freebie offer's id.
            val freebieOffer = with(CartUtils) { repo.dishOffers.findFreebieOffer() }

            repo.freebieItems.clear()

            if (freebieOffer?.id != null) {
                val items = repo.menuMap.values.filter {
                    it.offerData?.id.equals(freebieOffer.id) && it.isVisible
                }

                repo.freebieItems.addAll(items)
            }

            // Snackbars are rebuilt from the dish offers first and the additional offers second.
            // sortWith on a mutable list is stable, so equal priorities keep that order.
            repo.offerSnackBarData.clear()

            //first adding tob offer to snackbarData list
            if (!repo.dishOffers.isNullOrEmpty())
                repo.addOfferSnackbars(repo.dishOffers)

            //adding remaining snackbar data in the end of list

            if (!repo.zMenuInfo?.additionalOffers.isNullOrEmpty())
                repo.addOfferSnackbars(repo.zMenuInfo?.additionalOffers)


            if (repo.offerSnackBarData.size > 1) {
                repo.offerSnackBarData.sortWith(PriorityComparator())
            }

            // Items are auto-added only when they are not already in the cart. A positive
            // freedishQuantity decides the added amount ahead of autoAddQuantity. For example,
            // autoAddQuantity 2 with freedishQuantity 1 adds 1.
            val autoAddItems = repo.menuMap.values.filter {
                (it.isAutoAdd && it.autoAddQuantity > 0) || it.freedishQuantity > 0
            }

            autoAddItems.forEach { autoItem ->

                if (repo.selectedItems[autoItem.id].isNullOrEmpty()) {
                    ZMenuItem(autoItem, autoItem.autoAddQuantity, true)
                        .apply {
                            if (with(CartUtils) { hasGroups() }) {
                                setIsSelected(true)
                                with(CartUtils) { selectDefaultItems() }
                            }

                            if (autoItem.freedishQuantity > 0) {
                                repo.addMenuItemInCart(this, autoItem.freedishQuantity)
                            } else {
                                repo.addMenuItemInCart(this, autoItem.autoAddQuantity)
                            }
                        }
                }
            }

            // Items always shown on checkout are added with quantity 0 when they are missing from
            // the cart, with default selections for grouped items.
            val autoAddCheckoutItems = repo.menuMap.values.filter {
                it.isAlwaysShowOnCheckout
            }
            autoAddCheckoutItems.forEach { autoItem ->

                if (repo.selectedItems[autoItem.id].isNullOrEmpty()) {
                    ZMenuItem(autoItem, 0, true)
                        .apply {
                            if (with(CartUtils) { hasGroups() }) {
                                setIsSelected(true)
                                with(CartUtils) { selectDefaultItems() }
                            }
                        }
                        .also { repo.addMenuItemInCart(it, 0) }
                }
            }

            // Builds the previous-order rail items. Dishes missing from menuMap or without a
            // quantity are skipped. Each kept dish is priced at quantity 1 with its past
            // selections, takes its real quantity, and gets a choice text listing the chosen item
            // names.
            menuInfo.previousOrderRailData?.let { porData ->
                val porOrderItems = ArrayList<OrderItem>()
                porData.previousOrderItems?.forEach { orderItem ->
                    if (repo.menuMap.containsKey(orderItem.id)) {
                        val dish = repo.menuMap[orderItem.id]
                        if (dish != null && orderItem.quantity != null) {
                            val selectedDish = ZMenuItem(dish, 1, false).apply {
                                setIsSelected(true)
                                with(CartUtils) { updateSelectionFromOrderItem(orderItem, null) }
                                totalPrice = with(CartUtils) { calculateTotalPrice() }
                                quantity = orderItem.quantity
                            }
                            porOrderItems.add(
                                OrderUtils.buildOrderItemFromMenu(selectedDish, false, false, menuInfo.foodTags).apply {
                                    this.choice_text = OrderUtils.buildItemNamesText(this)
                                }
                            )
                        }
                    }
                }
                menuInfo.porOrderItems = porOrderItems

                // porItemsAdded is only ever re-checked while it is true. It then stays true only
                // if containsAllItems reports that the rail items cover the current cart.
                if (repo.porItemsAdded) {
                    repo.sharedModel.porItemsAdded = (with(CartUtils) { porOrderItems.containsAllItems(repo.selectedItems) })
                }

            }

            // Analytics run last, so they see the restaurant, location and menu values set above.
            repo.logMenuDetailsEvent()
            // Missing restaurant or currency values are sent as empty strings. The extra
            // is_appsflyer_event flag is added after the params map is built.
            menuInfo.restaurant?.let { restaurant ->
                AnalyticsEvent.builder().apply {
                    params = hashMapOf(
                        "af_content_id" to restaurant.id.toString(),
                        "af_content_type" to "product,local_service_business",
                        "af_price" to (restaurant.cft ?: ""),
                        "fb_content_name" to (restaurant.name ?: ""),
                        "af_currency" to (menuInfo.currencyCode ?: "")
                    )
                    eventName = "af_content_view"
                    params["is_appsflyer_event"] = "true"
                }.build().also { Tracker.trackEvent(it, null) }
            }

            // The parse trace closes only at the very end, so it covers the whole application of
            // the menu.
            TraceManager.stopTrace("MENU_PARSED", hashMapOf("res_id" to repo.initModel.resId.toString()))
            JumboPerfTrace.stopTrace("MENU_PARSED", JumboPerfTrace.PageName.MENU, JumboPerfTrace.BusinessType.O2, repo.initModel.resId.toString())

        }
    }
}

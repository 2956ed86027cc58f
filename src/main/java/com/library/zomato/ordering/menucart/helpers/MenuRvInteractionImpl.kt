/*
 * Routes the callbacks of the menu's recycler-view snippets to the MenuViewModel, to its menu
 * repository and to the cart repository that records tracking events. Most handlers either forward
 * directly to the viewmodel or first read repository state (menuInfo, selectedItems, itemsById,
 * resId, initModel) to build a tracking call. The repository and tracking references are taken
 * from the viewmodel once, at construction, and every handler shares them. Previous-order items
 * are added to or removed from the cart through the repository while the loader is shown, and the
 * porItemsAdded flag records which of the two happened last. Offer bottom sheets are built by
 * showOffersInGenericBottomsheet, which calls addOfferToBottomSheet once per promo and per offer
 * list, appending everything into one GenericBottomSheetData before showing it.
 */
package com.library.zomato.ordering.menucart.helpers

import android.text.TextUtils
import android.view.View

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OffersBottomSheetData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.data.PromoTicketViewData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.library.zomato.ordering.menucart.rv.data.MenuReviewRVData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderExtraData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.utils.getSavedCart
import com.library.zomato.ordering.utils.orZero
import com.library.zomato.ordering.utils.removeSavedCartFromCache
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.ClearCartBottomSheetData
import com.library.zomato.ordering.views.actionBar.ACTION_TYPE
import com.library.zomato.ordering.views.actionBar.ActionBarItemData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

import app.resources3.ResourceUtils
import app.http.Callback
import app.http.GsonHelper
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData as IdentifierProvider
import app.auth.social.getSafely
import app.uikit.tracking.UiKitTracking
import lib.ordering.sdk.core.tracking.ProMembershipTracker
import app.core.ui.atoms.tracking.TrackingProvider
import app.ordering.lib.core.menucart.gold.listeners.GoldInteractionListener
import app.cart.messages.ActionResponseHandler
import app.cart.messages.CartUtils
import app.cart.messages.MenuCartInteractionListener
import app.menucart.offers.snackbar.MenuViewModel
import app.actions.api.AnalyticsHelper
import app.actions.api.ApiCallActionHandler
import app.actions.api.OrderUtils

import java.util.ArrayList
import java.util.HashMap
import java.util.Stack

import kotlin.Pair

import org.json.JSONException

import androidx.fragment.app.FragmentActivity

/**
 * Open class that extends SnippetInteractionProvider, passing activity and intSource to it, and
 * also serves as the menu-cart and gold listener. Calls this class does not handle itself fall
 * through to the superclass's handlers. The activity is used directly only to start the gallery
 * screen, and nearly every other handler goes through viewmodel.
 */
open class MenuRvInteractionImpl(
    val activity: FragmentActivity,
    val intSource: String,
    val viewmodel: MenuViewModel
) : SnippetInteractionProvider(activity, intSource),
    MenuCartInteractionListener,
    GoldInteractionListener {

    /**
     * Holds the constant that handleAPICallActionFailure writes into the impression payload.
     */
    companion object {
        /**
         * Written under the "var3" key, so after a failure the snippet's next impression carries
         * this marker.
         */
        const val API_FAILURE = "api_failure"
    }

    /**
     * Read once at construction, so every handler below works with this same repository reference.
     */
    private val repo = viewmodel.getMenuRepo()
    /**
     * May be null, and every use goes through ?., so a null value silently skips all tracking
     * calls while the rest of each handler still runs.
     */
    private val trackingInterface = viewmodel.cartRepository

    // Marks the snippet's impression payload as an API failure and lets it be tracked again
    internal fun handleAPICallActionFailure(data: UniversalRvData?, apiCallActionData: ApiCallActionData?) {
        // Any exception thrown while parsing or rewriting the payload is logged, and execution
        // still continues to the fallback actions below.
        try {
            // Only the first tracking data entry of the snippet is read and rewritten. Data that
            // is not a BaseSnippetData yields a null payload here.
            val impressionPayload = (data as? BaseSnippetData)?.trackingDataList?.firstOrNull()?.eventNames?.impressionPayload
            val impressionMap: HashMap<String, String> =
                GsonHelper.fromJson(impressionPayload, HashMap<String, String>().javaClass)
            // For example, a payload of {"var1":"x"} is written back as
            // {"var1":"x","var3":"api_failure"}, replacing any existing var3 value.
            impressionMap["var3"] = API_FAILURE
            (data as? BaseSnippetData)?.isTracked = false
            (data as? BaseSnippetData)?.trackingDataList?.firstOrNull()?.eventNames?.impressionPayload =
                GsonHelper.getGson().toJson(impressionMap)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
        // Fallbacks are applied in priority order. A server-provided failure action wins.
        // Otherwise a type-32 snippet is refreshed in place with null data. Anything else reloads
        // the whole menu.
        if (apiCallActionData?.failureAction != null) {
            handleClickActionEvent(apiCallActionData?.failureAction, null, null)
        } else if (data is V2ImageTextSnippetDataType32) {
            repo.updateUiSnippet(data, null)
            data.trackingDataList
        } else {
            viewmodel.loadMenu(null)
        }
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        // Dispatches on the runtime type of the action data. An API call is triggered without a
        // snippet attached, because triggerApiCallAction defaults data to null.
        when (data.clickAction?.actionData)  {
            is ApiCallActionData -> {
                triggerApiCallAction(data.clickAction?.actionData as ApiCallActionData)
            }
            is OffersBottomSheetData -> {
                showOffersInGenericBottomsheet(data.clickAction?.actionData as? OffersBottomSheetData)
            }
            else -> super.OnImageTextSnippetClicked13(data)
        }
    }

    override fun addItem(item: MenuItemData, menuId: Int) {
        viewmodel.addItem(item,menuId)
    }

    /**
     * Does nothing when the repository has no customisationDataProvider or the builder returns
     * null. Note that the returned pair is passed to MenuCollapsibleItemData as (second, first),
     * in that order. Tracking runs only after the collapsible update has been sent.
     */
    fun expandOrCollapseMenuCategoryHeader(
            categoryId: String,
            menuId: String,
            state: Boolean,
            menuItemIndex: Int
    ) {
        repo.customisationDataProvider?.let { menuData ->
            viewmodel.getRvBuilder()?.buildCategoryHeader(menuData, categoryId, state, menuId)?.apply {
                viewmodel.onCollapsibleItemUpdated(MenuCollapsibleItemData(categoryId, second, first, state, menuItemIndex))
                trackCollapsibleEvent(state, menuId, categoryId)
            }
        }
    }

    /**
     * Same flow as the category variant, but it builds the header with a null menuId and tracks
     * with the header id as the menu id and no category.
     */
    override fun expandOrCollapseMenuHeader(id: String, state: Boolean, menuItemIndex: Int) {
        repo.customisationDataProvider?.let { menuData ->
            viewmodel.getRvBuilder()?.buildCategoryHeader(menuData, id, state, null)?.apply {
                viewmodel.onCollapsibleItemUpdated(MenuCollapsibleItemData(id, second, first, state, menuItemIndex))
                trackCollapsibleEvent(state, id)
            }
        }
    }

    /**
     * indexOfFirst returns -1 when no menu matches, and getOrNull(-1) is null, so an unknown
     * menuId tracks nothing. For menus [A, B] and menuId B, index 1 is reported. The category is
     * looked up only when categoryId is not blank; otherwise its name and item count are sent as
     * null.
     */
    fun trackCollapsibleEvent(state: Boolean, menuId: String, categoryId: String? = null) {
        repo.menuInfo?.menus?.indexOfFirst { it?.id  == menuId }?.let { index ->
            repo.menuInfo?.menus?.getOrNull(index)?.let { zMenu ->
                val categoryName = zMenu.categories?.takeIf { categoryId.isNullOrBlank().not() }?.find { it?.id == categoryId }
                trackingInterface?.trackCollapsibleButtonTapped(
                        repo.resId, state, menuId, zMenu.name, zMenu.itemCount,
                        index, categoryId, categoryName?.name, categoryName?.itemCount
                )
            }
        }
    }

    /**
     * A null action or action type does nothing. Action types are matched against the enum
     * constant names as strings, and any type not listed here is handed to resolveActionItem.
     */
    fun onActionItemClicked(data: ActionBarItemData) {
        data.clickAction?.actionType?.let { actionType ->
            when {
                actionType == ACTION_TYPE.ACTION_ADD_PHOTO.name -> viewmodel.onCartOpened()
                actionType == ACTION_TYPE.ACTION_ADD_REVIEW.name -> openReviewsScreen("review_count_button_menu")
                actionType == ACTION_TYPE.ACTION_ADD_BOOKMARK.name -> {
                    // The bookmark state is set only when a legacy access token exists. The status
                    // falls back to false when the action data is not BookmarkClickActionData or
                    // its status is null. Without a token, the loader is hidden instead.
                    if (OrderUtils.hasLegacyAccessToken()) repo.setBookmarkEnabled(((data.clickAction?.actionData as? BookmarkClickActionData)?.status ?: false))
                    else viewmodel.hideLoader()
                }
                actionType == ACTION_TYPE.ACTION_SHARE.name -> viewmodel.dismissPopups()
                else -> data.clickAction?.let { viewmodel.resolveActionItem(it) }
            }
        }
    }

    /**
     * Searches every menu for the first category whose id equals the add-on group id. Tracking
     * reports the shown count and the total, for example collapseCount 3 and 5 remaining gives 3
     * and 8; a missing collapseData counts as 0.
     */
    override fun onAddOnsCollapsibleClicked(position: Int, item: AddOnsCollapsibleData) {
        repo.menuInfo?.menus?.forEach { menu ->
            menu.categories?.find { it.id == item.groupId }?.let { category ->
                category.isExpanded = true
                viewmodel.onAddOnsCollapsibleClicked(item)
                trackingInterface?.trackSeeMoreItemsTapped(
                    repo.resId,
                    menu.id,
                    category.id,
                    item.collapseData?.collapseCount ?: 0,
                    item.remainingItemsCount + (item.collapseData?.collapseCount ?: 0)
                )
                // Non-local return from the inline forEach, so only the first matching category is
                // expanded and tracked.
                return
            }
        }
    }

    /**
     * The loader is turned on and off synchronously around the removals.
     */
    override fun onPreviousOrderRemoveClicked(porOrderItems: List<OrderItem>) {
        viewmodel.setLoadingVisible(true)
        // All matches are gathered before any removal, so the scan over selectedItems finishes
        // before removeItemInCart runs. Popping the stack removes the matches in reverse order of
        // discovery.
        val removeItems = Stack<Pair<Int, OrderItem>>()
        porOrderItems.forEach { porItem ->
            (repo.selectedItems[porItem.item_id])?.forEach { item ->
                if (CartUtils.run { item.isSameItem(porItem) })
                    // Pairs the previous-order quantity with the matching cart entry. A
                    // previous-order item that matches two cart entries therefore produces two
                    // removals.
                    removeItems.add(Pair<Int,OrderItem>(porItem.quantity,item))
            }
        }
        while (!removeItems.isEmpty()) {
            val pair = removeItems.pop()
            repo.removeItemInCart(pair.second, pair.first)
        }
        viewmodel.setLoadingVisible(false)
        repo.porItemsAdded = false
        // The reported total converts each cost to Int before summing, so costs of 10.9 and 5.5
        // are reported as 15.
        AnalyticsHelper.trackPorItemsToggled(
            repo.resId.toString(),
            CartUtils.run { porOrderItems.toTrackingJson() },
            porOrderItems.size.toString(),
            porOrderItems.sumBy { it.total_cost.toInt() }.toString(),
            false
        )
    }

    /**
     * Reports a rail item impression. A null restaurant name is sent as "", and the dine-out flag
     * is derived from the order type.
     */
    override fun onDishVisible(
        itemId: String,
        position: String,
        price: String, resName: String?
    ) {
        repo.let {
            trackingInterface?.trackRailItemImpression(
                it.resId.toString(),
                itemId,
                resName ?: "",
                position,
                price,
                OrderType.DINEOUT == it.initModel.orderType,
                it.selectedItems[itemId].orEmpty().isNotEmpty()
            )
        }
    }

    /**
     * Filter changes and dish tag taps both end in the same applyFilter call.
     */
    override fun onFilterChanged(filterItem: FilterObject.FilterItem) {
        viewmodel.applyFilter(filterItem)
    }

    fun onDishTagClicked(tag: FilterObject.FilterItem) {
        viewmodel.applyFilter(tag)
    }

    /**
     * Ignored unless additionalParams is a MenuItemData. The item's rank is passed as the
     * position.
     */
    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        (data?.additionalParams as? MenuItemData)?.let { item ->
            onFavoriteButtonClicked(item, item.rank)
        }
    }

    override fun onItemViewed(item: MenuItemData) {
        viewmodel.onItemViewed(item)
    }

    override fun onLocationActionClicked() {
        viewmodel.refreshMenu()
    }

    override fun onLocationChangeClicked() {
        viewmodel.onBackClicked()
    }

    override fun onMaxQuantityReached(itemId: String) {
        // An item id not found in itemsById returns early, with no message and no tracking.
        val item = repo.itemsById[itemId] ?: return
        // The string resource is formatted with the item's maxQuantity.
        viewmodel.showMessage(ResourceUtils.getString(R.string.max_cart_limit).format(item.maxQuantity))
        trackingInterface?.let {
            // Stays "" if a JSONException is caught, and that empty string is what gets tracked.
            var varietiesJson = ""
            try {
                // One counter runs across all groups, so groups [[a, b], [c]] produce
                // [{"var_1":"a"},{"var_2":"b"},{"var_3":"c"}]. Inside the loops the name item
                // refers to a group entry, shadowing the menu item.
                var j = 1
                varietiesJson = JsonArray().also { rail ->
                    item.groups.forEach { group ->
                        group.items.forEach { item ->
                            rail.add(JsonObject().apply {
                                addProperty("var_$j", item.id)
                            })
                            ++j
                        }
                    }
                }.toString()
            }catch(e: JSONException) {
                ZCrashLogger.logException(e)
            }
            // Here item is again the outer menu item, so the maxQuantity reported is the menu
            // item's own.
            it.trackMaxQuantityReached(repo.resId, repo.initModel.orderType, itemId, varietiesJson, item.maxQuantity)
        }
    }

    override fun onMenuHeaderButtonClicked(clickAction: ActionItemData?) {
        // Dispatches on the action type string. A null clickAction falls into else, where let does
        // nothing.
        when(clickAction?.actionType) {
            "open_time_slot_selector" -> viewmodel.handleActionItem(clickAction)
            "switch_order_flow" -> viewmodel.onNoInternet()
            "open_offers_bottom_sheet" -> showOffersInGenericBottomsheet(clickAction?.actionData as? OffersBottomSheetData)
            else -> clickAction?.let { viewmodel.resolveActionItem(it) }
        }
    }

    override fun onSearchBarClicked() {
        viewmodel.onSearchBarClicked()
    }

    fun onOrderFlowChanged(orderType: OrderType) {
        viewmodel.onOrderFlowChanged(orderType)
    }

    override fun onBottomButtonClicked(item: MenuItemData?, clickAction: ActionItemData?) {
        // With no action type, the customisation page opens (third argument true) only if the item
        // has option groups in itemsById; otherwise nothing happens.
        if(clickAction?.actionType == null) {
            item?.id?.let {
                if (!repo.itemsById[it]?.groups.isNullOrEmpty())
                    viewmodel.showCustomisationPage(item, viewmodel.restaurantId, true)
            }
        } else viewmodel.resolveActionItem(clickAction)
    }

    override fun onMenuItemClicked(item: MenuItemData, position: Int) {
        onMenuItemImageClicked(item, position, false)
    }

    /**
     * Items with a detail page open the customisation page. Other items update the cart state with
     * the position and the inverse of comingFromAlsoTry, so a plain item click sends (position,
     * true). The image tap is tracked in both cases.
     */
    override fun onMenuItemImageClicked(item: MenuItemData, position: Int, comingFromAlsoTry: Boolean) {
        if(shouldShowItemDetails(item)) {
            viewmodel.showCustomisationPage(item, viewmodel.restaurantId, false)
        } else {
            viewmodel.updateCartState(Pair(position, !comingFromAlsoTry))
        }
        trackingInterface?.trackItemImageTapped(repo.resId, repo.initModel.orderType, item.id.orEmpty(), item.menuName.orEmpty(), item.rank)
    }

    override fun onMenuItemDescriptionExpanded(item: MenuItemData) {
        trackingInterface?.trackItemReadMoreTapped(repo.resId, repo.initModel.orderType, item.id.orEmpty(), item.menuName.orEmpty(), item.rank)
    }

    /**
     * Ignored unless additionalParams is a MenuItemData. Tracking sends positionInRail, or -1 when
     * it is null, and the customizable flag as 1 or 0.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        (data?.additionalParams as? MenuItemData)?.let { item ->
            viewmodel.showCustomisationPage(item, viewmodel.restaurantId, false)
            trackingInterface?.trackHeroRailMoreButtonTapped(repo.resId, item.positionInRail ?: -1, if (item.customizable) 1 else 0, item.id.orEmpty())
        }
    }

    override fun onFavoriteButtonClicked(item: MenuItemData, position: Int) {
        viewmodel.updateItemCount(item, position)
    }

    override fun onReviewClicked(data: MenuReviewRVData) {
        data.reviewData.clickAction?.let {
            viewmodel.handleActionClick(it)
        }
    }

    /**
     * The click is tracked before any action runs.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        UiKitTracking.tracker?.trackClick(data.button, null, null, null)
        when (data.button?.clickAction?.actionData) {
            is ApiCallActionData -> {
                // The response handler is bound to this snippet, so the result can be applied to
                // the tapped card. Any other action type goes through the generic click handler.
                ApiCallActionHandler.callApi(
                    data.button?.clickAction?.actionData as ApiCallActionData,
                    ActionResponseHandler(
                        this,
                        data
                    ), true
                )
            }
            else -> handleClickActionEvent(data.button?.clickAction, null, null)
        }
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.clickAction, null, null)
    }

    /**
     * Runs only when the item has membership data that includes a description click action. It
     * tracks the tap first, then forwards a GoldActionData built with 1.
     */
    override fun onMenuItemDescClicked(item: MenuItemData?) {
        item?.membershipData?.let { membershipData ->
            membershipData.descClickActionData?.let {
                ProMembershipTracker.trackMembershipTap(membershipData, "tap", repo?.savingsHashMapForProTracking)
                onGoldActionButtonClicked(GoldActionData(it, 1))
            }
        }
    }

    override fun onPreviousOrderAddClicked(porItems: List<OrderItem>) {
        // The conflict sheet is shown only when a saved cart exists, is locked, and its guestCount
        // differs from the repository's resId. In every other case the items are added directly.
        val savedCart = getSavedCart(repo.cartIdentifier)
        if(savedCart!= null && (savedCart.guestCount != repo.resId && savedCart.isLocked)) {
            viewmodel.showClearCartSheet(
                Pair(
                    ClearCartBottomSheetData.fromSavedCart(savedCart, porItems.size, porItems.sumByDouble { it.total_cost }, viewmodel),
                    object : ClearCartBottomSheet.ClearCartActionListener {
                        override fun onDismiss() {
                            // no op
                        }

                        // "clear_cart" drops the saved cart before adding, so the previous-order
                        // items go into an empty cart. "proceed_with_these_items" only logs and
                        // dismisses, adding nothing. Any other action type is ignored.
                        override fun onButtonClicked(clickAction: ActionItemData?) {
                            when (clickAction?.actionType) {
                                "clear_cart" -> {
                                    removeSavedCartFromCache(repo.cartIdentifier)
                                    addPORItems(porItems)
                                }

                                "proceed_with_these_items" -> {
                                    if(savedCart != null)
                                        ZCrashLogger.d("Saved cart was not null")
                                    viewmodel.dismissSheet()
                                }

                            }
                        }
                    }))
        } else addPORItems(porItems)
    }

    override fun onImageTextType30Click(type30ImageTextSnippetData: ImageTextSnippetDataType30?) {
        type30ImageTextSnippetData?.clickAction?.let { viewmodel.resolveActionItem(it) }
    }

    /**
     * Tracks the tap before opening the details screen.
     */
    override fun onPromoClicked(orderPromo: MenuPromoData) {
        trackingInterface?.trackSuperOfferTapped(
            repo.resId,
            repo.initModel.orderType,
            orderPromo.promo.voucherCode,
            orderPromo.index
        )
        viewmodel.openPromoDetails(
            PromoDetailsFragment.InitModel(
                orderPromo.promo,
                repo.resId,
                repo.initModel.orderType,
                if (TextUtils.isEmpty(orderPromo.promo.heading?.text ?: "")) ResourceUtils.getString(R.string.coupon_details) else orderPromo.promo.heading?.text ?: ""
            )
        )
    }

    override fun onPromoViewed(orderPromo: MenuPromoData) {
        // The tracked flag lives on the data object, so each promo is reported as viewed at most
        // once for as long as that object exists.
        if (!orderPromo.tracked) {
            trackingInterface?.trackSuperOfferViewed(
                repo.resId,
                repo.initModel.orderType,
                orderPromo.promo.voucherCode,
                orderPromo.index
            )
            orderPromo.tracked = true
        }
    }

    /**
     * Tracks the tap, then resolves the tag's click action if it has one.
     */
    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
        trackingInterface?.trackSuperOfferTapped(
            repo.resId,
            repo.initModel.orderType,
            orderPromo.promo.voucherCode,
            orderPromo.index
        )
        orderPromo.tagData?.clickAction?.let { viewmodel.resolveActionItem(it) }
    }

    /**
     * Tracks the tap, then resolves the ticket's own click action if it has one.
     */
    override fun onPromoClicked(orderPromo: PromoTicketViewData) {
        trackingInterface?.trackSuperOfferTapped(
            repo.resId,
            repo.initModel.orderType,
            orderPromo.promo.voucherCode,
            orderPromo.index
        )
        orderPromo.clickAction?.let { viewmodel.resolveActionItem(it) }
    }

    /**
     * The cast routes the call to the MenuPromoData overload, sharing its once-only flag. It
     * throws ClassCastException if the argument is not a MenuPromoData.
     */
    override fun onPromoViewed(orderPromo: PromoTicketViewData) {
        onPromoViewed(orderPromo as MenuPromoData)
    }

    /**
     * Same routing as the ticket overload, with the same cast requirement.
     */
    override fun onPromoViewed(orderPromo: MenuPromoV2Data) {
        onPromoViewed(orderPromo as MenuPromoData)
    }

    /**
     * Ignored unless additionalParams is a MenuItemData. The item's rank is passed as the second
     * argument to addItem.
     */
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        (data?.additionalParams as? MenuItemData)?.let { item ->
            addItem(item, item.rank)
        }
    }

    /**
     * A null menuInfo counts as no reload flag, so the callback receives true.
     */
    fun showToolTip(
        quantity: Boolean?,
        resId: Int?,
        callBack: (Boolean) -> Unit
    ) {
        // When the takeaway reload flag is set, the callback is told false and the checkout state
        // is updated with the pair (resId, quantity).
        if (repo.menuInfo?.takeAwayReloadFlag == true) {
            callBack.invoke(false)
            viewmodel.updateCheckoutState(Pair(resId, quantity))
        } else {
            callBack.invoke(true)
        }
    }

    /**
     * Both this handler and openInfoCoreFeatures pass a non-null string to onSearchQuery and
     * ignore null.
     */
    override fun openCoreFeaturesBottomSheetWrapperOnActivity(missingCoreFeatures: String?) {
        missingCoreFeatures?.let { viewmodel.onSearchQuery(it) }
    }

    fun openInfoCoreFeatures(coreFeatures: String?) {
        coreFeatures?.let { viewmodel.onSearchQuery(it) }
    }

    /**
     * Mirror of onType38ItemClicked. It removes the item, again passing its rank as the second
     * argument.
     */
    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        (data?.additionalParams as? MenuItemData)?.let { item ->
            removeItem(item, item.rank)
        }
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        // A null click action does nothing, and the superclass is not called. A scroll action
        // whose data is not a MenuSearchScrollToAction is also dropped rather than passed on.
        data?.clickAction?.let { clickAction ->
            when (clickAction.actionType) {
                "SCROLL_TO_CATEGORY_ID_ACTION" -> {
                    (clickAction.actionData as? MenuSearchScrollToAction)?.let { viewmodel.onSearchScrollToAction(it) }
                }
                else -> super.onTagLayoutType1Clicked(data)
            }
        }
    }

    override fun shouldShowItemDetails(item: MenuItemData) = item.hasDetailPage

    /**
     * Each previous-order item is added as a clone with its own quantity, so the cart is not
     * handed the list's objects. The flag is set to true and the toggle is tracked with the same
     * truncated-sum total as in removal.
     */
    fun addPORItems(items: List<OrderItem>) {
        viewmodel.setLoadingVisible(true)
        items.forEach { porItem ->
            repo.addOrderItemInCart(porItem.clone() as OrderItem, porItem.quantity, null)
        }
        viewmodel.setLoadingVisible(false)
        repo.porItemsAdded = true
        AnalyticsHelper.trackPorItemsToggled(
                    repo.resId.toString(),
                    CartUtils.run { items.toTrackingJson() },
            items.size.toString(),
            items.sumBy{ it.total_cost.toInt() }.toString(),
            true
        )
    }

    // Copies the snippets of the matching offer's bottom sheet into the combined bottom sheet
    fun addOfferToBottomSheet(
        offers: List<Offer>?,
        order: OrderPromo,
        offersBottomSheetData: GenericBottomSheetData,
        index: Int
    ) {
        // The offer is matched to the promo by comparing BaseOfferData ids. No match, or no
        // GenericBottomSheetData on the matched offer, adds nothing.
        offers?.find {
            (it.offerData as? BaseOfferData)?.id == order.offer?.id
        }?.let { offer ->
            val offerBottomSheet = (offer.offerData as? BaseOfferData)?.offerTag?.clickAction?.actionData as? GenericBottomSheetData
            (offerBottomSheet?.clone() as? GenericBottomSheetData)?.items?.let { offerBottomSheetItems ->
                var isAdded = false
                // Each cloned item is paired by index with the uncloned sheet's item, and click
                // actions are copied from the uncloned item onto the clone.
                offerBottomSheetItems.forEachIndexed { itemIndex, data ->
                    var snippet = data.snippetData
                    var existingSnippet = offerBottomSheet?.items?.getSafely(itemIndex)?.snippetData

                    // Only the first entry of each item list is examined, and only when both sides
                    // are item-list snippets.
                    if (snippet is SnippetItemListResponse<*> && existingSnippet is SnippetItemListResponse<*>) {
                        var item =
                            (snippet.itemList.getSafely(0) as? UniversalRvData)
                        var existingItem =
                            (existingSnippet.itemList?.getSafely(0) as? UniversalRvData)
                        if (item is V2ImageTextSnippetDataType13 && existingItem is V2ImageTextSnippetDataType13) {
                            item.rightButton?.clickAction = existingItem.rightButton?.clickAction
                        } else if (item is V2ImageTextSnippetDataType14 && existingItem is V2ImageTextSnippetDataType14) {
                            item.button?.clickAction = existingItem.button?.clickAction
                            // Adds a "view details" tail button whose action is the offer tag's
                            // click action, the same action that carries this offer's own bottom
                            // sheet.
                            item.subtitleTailButton = ButtonData().apply {
                                text = ResourceUtils.getString(R.string.view_details)
                                font = TextSizeData("medium", "300")
                                color = ColorData("grey", "800")
                                clickAction = (((offer.offerData) as? BaseOfferData)?.offerTag?.clickAction)
                            }
                            item.extractAndSaveBaseTrackingData(order)
                            item.customTrackingData =
                                V2ImageTextSnippetDataType14.CustomTrackingData(
                                    repo.initModel.orderType.deliveryModePickup,
                                    repo.resId,
                                    order.voucherCode,
                                    index
                                )
                            // The same tracking data is also set on the uncloned item, so the
                            // offer's own sheet reports the same order type, restaurant, voucher
                            // and index.
                            existingItem.customTrackingData =
                                V2ImageTextSnippetDataType14.CustomTrackingData(
                                    repo.initModel.orderType.deliveryModePickup,
                                    repo.resId,
                                    order.voucherCode,
                                    index
                                )
                        }
                    }

                    // Text snippets of type 3 are skipped, and every other item is appended to the
                    // combined sheet.
                    if (snippet !is TextSnippetType3Data) {
                        offersBottomSheetData.items?.add(data)
                        isAdded = true
                    }
                }
                // The last item of the combined sheet can only come from this call, because it is
                // replaced only when something was appended here. Swapping it for a copy with a
                // separator config makes each offer's block end with a separator.
                if(isAdded) {
                    offersBottomSheetData.items?.lastOrNull()?.let { padding ->
                        val responseData = SnippetResponseData().apply {
                            id = padding.id
                            layoutData = padding.layoutData
                            snippetData = padding.snippetData
                            snippetConfig = SnippetConfig(
                                "",
                                false,
                                null,
                                SnippetConfigSeparator(SnippetConfigSeparatorType())
                            )
                        }
                        offersBottomSheetData.items?.remove(padding)
                        offersBottomSheetData.items?.add(responseData)
                    }
                }
            }
        }
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        data?.clickAction?.let { viewmodel.resolveActionItem(it) }
    }

    /**
     * data defaults to null, so callers without a snippet get a response handler with no snippet
     * attached.
     */
    private fun triggerApiCallAction(apiCallData: ApiCallActionData, data: UniversalRvData? = null) {
        ApiCallActionHandler.callApi(apiCallData, ActionResponseHandler(this, data), true)
    }

    fun triggerSnippetUpdateAction(action: UpdateSnippetActionData, snippetId: String?) {
        // Looks for the snippet by id inside the action's item list, not in the menu.
        val snippetToUpdate = (action.data?.snippetData as? SnippetItemListResponse<*>)?.itemList?.find {
            (it as? IdentifierProvider)?.id.equals(snippetId)
        }
        // A found item is updated in the repository with the action's data. If nothing matches,
        // the whole menu reloads. A match that is not UniversalRvData does nothing.
        if (snippetToUpdate != null) {
            (snippetToUpdate as? UniversalRvData)?.let { repo.updateUiSnippet(it, action.data) }
        } else {
            viewmodel.loadMenu(null)
        }
    }

    fun showOffersInGenericBottomsheet(offersBottomSheetData: OffersBottomSheetData?) {
            var offerBottomSheetData =
                    GenericBottomSheetData(offersBottomSheetData?.header, arrayListOf())
            var index = 0

            // The combined sheet is built only when neither the requested id list nor the menu's
            // promo list has exactly one entry; a null list counts as 0. For example, 3 ids and 4
            // promos give the combined sheet, while 1 id gives the single-offer sheet.
            if ((offersBottomSheetData?.offerIdList?.size ?: 0) != 1
                && (repo.menuInfo?.promosOnMenu?.promos?.size ?: 0) != 1) {
                if (offersBottomSheetData?.offerIdList.isNullOrEmpty()) {
                    // With no ids, every promo is added in menu order, and each one is searched in
                    // both offer lists under the same index.
                    repo.menuInfo?.promosOnMenu?.promos?.forEach { promo ->
                        addOfferToBottomSheet(repo.dishOffers, promo, offerBottomSheetData, index)
                        addOfferToBottomSheet(repo.additionalOffers, promo, offerBottomSheetData, index)
                        index++
                    }
                } else {
                    // Each id maps to the first promo carrying that offer id. Unmatched ids are
                    // skipped without advancing index, so index counts only the promos actually
                    // added.
                    offersBottomSheetData?.offerIdList?.let { idList ->
                        idList.forEach { offerId ->
                            repo.menuInfo?.promosOnMenu?.promos?.find {
                                it.offer?.id == offerId
                            }?.apply {
                                addOfferToBottomSheet(repo.dishOffers, this, offerBottomSheetData, index)
                                addOfferToBottomSheet(repo.additionalOffers, this, offerBottomSheetData, index)
                                index++
                            }
                        }
                    }
                }
                viewmodel.showGenericBottomSheet(offerBottomSheetData)
            } else {
                // When offerIdList is null or empty, this falls back to the first promo's offer id.
                val offerId = offersBottomSheetData?.offerIdList?.lastOrNull()
                        ?: repo.menuInfo?.promosOnMenu?.promos?.getSafely(0)?.offer?.id
                // Dish offers are searched before additional offers, so the first match by id
                // comes from the dish list when both lists contain it.
                val offersList = ArrayList(repo.dishOffers.orEmpty()).apply { addAll(repo.additionalOffers.orEmpty()) }
                offersList.find {
                    (it.offerData as? BaseOfferData)?.id == offerId
                }?.apply { offerBottomSheetData = (this.offerData as? BaseOfferData)?.offerTag?.clickAction?.actionData as? GenericBottomSheetData ?: offerBottomSheetData }
        viewmodel.showGenericBottomSheet(offerBottomSheetData)
            }
        }


    fun onLinkButtonClick(linkId: String?) {
        // Resolves the offer click action of the menu whose id equals linkId. An unknown id, or a
        // menu without offer data or action, does nothing.
        repo.menuInfo?.menus?.find {
            linkId == it.id
        }?.offerData?.let {
            it.clickAction?.let { action -> viewmodel.resolveActionItem(action) }
        }
    }

    override fun refreshMenu() {
        viewmodel.refreshMenu()
    }

    override fun refreshCart() {
        viewmodel.refreshCart()
    }

    override fun removeItem(item: MenuItemData, menuId: Int) {
        viewmodel.removeItem(item,menuId)
    }

    override fun openMenuPage() {
        viewmodel.openMenuPage()
    }

    /**
     * Reports the takeaway toggle impression with the order type's pickup flag.
     */
    fun trackOrderSwitchImpression() {
        trackingInterface?.trackTakeawayToggleImpression(repo.resId, repo.initModel.orderType.deliveryModePickup)
    }

    fun openReviewsScreen(triggerPoint: String) {
        // The trigger point and the restaurant, which may be null, are handed to the viewmodel
        // together as one pair.
        Pair(triggerPoint, repo.restaurant).apply {
            viewmodel.onRestaurantResolved(this)
            // Tracking runs only when the restaurant has a user rating. Null rating values are
            // sent as 0 through orZero.
            repo.restaurant?.userRating?.let {
                trackingInterface?.trackReviewTapped(repo.resId, repo.initModel.orderType, it.aggregateRating.orZero(), it.ratingVotes.orZero())
            }
        }
    }

    fun onRatingTrailingBlockClicked() {

    }

    fun onTimingDetailsTapped(view: View, data: RestaurantHeaderExtraData?) {

    }

    fun onBasicInfoCallTriggered() {
    }

    override fun onRetryClicked() {
        viewmodel.onRetryClicked()
    }

    fun onLinkButtonClicked(actionData: ActionItemData, baseRvData: RestaurantBasicInfoRendererData?) {
        // No Op
    }

    /**
     * A null action is ignored. This overload and the Int overload below both forward to the
     * viewmodel's matching method.
     */
    override fun onGoldActionButtonClicked(clickAction: GoldActionData?) {
        clickAction?.let { viewmodel.onGoldActionButtonClicked(it) }
    }

    override fun onGoldDialogActionClicked(action: Int, trackingExtras: String?) {
        viewmodel.onGoldDialogActionClicked(action, trackingExtras)
    }

    override fun onGoldUnlockAnimationComplete(type: Int, animation: Int) {
        viewmodel.onGoldUnlockAnimationComplete(type, animation)
    }

    override fun onGoldUnlockCancelClicked(type: Int) {
        viewmodel.onGoldUnlockCancelClicked(type)
    }

    override fun updateGoldPlan(goldPlan: GoldPlanResult?) {
        viewmodel.updateGoldPlan(goldPlan)
    }

    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
        viewmodel.openGoldPlanPage(initModel)
    }

    override fun removeGoldMembership() {
        viewmodel.removeGoldMembership()
    }

    override fun onReviewViewed(data: MenuReviewRVData) { }

    override fun onGoldActionButtonClicked(i: Int) {
        return viewmodel.onGoldActionButtonClicked(i)
    }

    override fun onImageTextType7V10ActionClick(snippetInfo2: V2ImageTextSnippetDataType10?) {
        // The superclass handler always runs first, and one of the branches below then runs on top
        // of it.
        super.onImageTextType7V10ActionClick(snippetInfo2)

        when {
            // The first condition checks the snippet's own click action, while the later ones
            // check its right button's action.
            snippetInfo2?.clickAction?.actionType == "change_app_location" -> {
                viewmodel.onBackClicked()
            }
            snippetInfo2?.rightButton?.clickAction?.actionType == "open_time_slot_selector" -> {
                // The snippet is tracked as a TrackingProvider before the time-slot action is
                // handled.
                UiKitTracking.tracker?.trackClick(snippetInfo2 as? TrackingProvider, null, null, null)
                viewmodel.handleActionItem(snippetInfo2?.rightButton?.clickAction)
            }
            else -> snippetInfo2?.rightButton?.clickAction?.let { viewmodel.resolveActionItem(it) }
        }
    }

    override fun onImageTextType43Click(clickAction: ActionItemData?) {
        // Only API call actions are handled here. A successful response reloads the menu, a
        // failure is ignored, and every other action type goes to the superclass.
        when(clickAction?.actionData) {
            is ApiCallActionData -> ApiCallActionHandler.callApi(
                    clickAction?.actionData as ApiCallActionData,
                    object : Callback<Any> {
                        override fun onSuccess(response: Any) {
                            viewmodel.loadMenu(null)
                        }

                        override fun onFailure(throwable: Throwable?) {
                            // No Op
                        }

                    },
                    true
            )
            else -> super.onImageTextType43Click(clickAction)
        }
    }

    /** Opens the photo the bundle names (its photos and the one shown first) in the full-screen gallery. */
    fun openIndividualPhoto(bundle: android.os.Bundle) {
        activity.startActivity(android.content.Intent(activity, com.application.zomato.newRestaurant.view.MenuGallery::class.java).putExtras(bundle))
    }
}

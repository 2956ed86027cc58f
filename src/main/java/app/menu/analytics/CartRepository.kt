/*
 * Declares the analytics calls the menu and cart screens make, as signatures with no bodies, so
 * screens report events through this one type and the implementation decides how each event is
 * sent. Several calls come in pairs for one element, one for when it is seen and one for when it
 * is tapped, such as trackSuperOfferViewed and trackSuperOfferTapped, or
 * trackTakeawayToggleImpression and trackTakeawayToggleTapped. The restaurant id's type varies:
 * some calls take resId as an Int and others as a String, so callers convert it to match each
 * signature.
 */
package app.menu.analytics

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.tracking.MessageType

/**
 * The menu screen's analytics: one call per tracked menu/cart interaction. [MenuAnalyticsTracker]
 * is the implementation the menu view models are given.
 */
interface CartRepository {
    /**
     * Counterpart of trackItemAdded with fewer fields: no currency, stepper items or guilt-free
     * flag, and price may be null.
     */
    fun trackItemRemoved(
        resId: Int,
        cardIdentifier: String?,
        item: MenuItemData,
        resName: String?,
        orderType: OrderType,
        price: Double?
    )

    /**
     * trackFabItemClicked, trackSubtabItemClicked and trackFabItemSelected share this signature,
     * with count passed as a String. A caller that calls the wrong one still compiles, so only the
     * method name tells these events apart.
     */
    fun trackFabItemClicked(
        resId: String,
        count: String,
        title: String,
        orderType: OrderType
    )

    fun trackItemReadMoreTapped(
        resId: Int,
        orderType: OrderType,
        id: String,
        category: String,
        rank: Int
    )

    fun trackItemImageTapped(
        resId: Int,
        orderType: OrderType,
        id: String,
        category: String,
        rank: Int
    )

    fun trackSubtabItemClicked(
        resId: String,
        count: String,
        title: String,
        orderType: OrderType
    )

    fun trackHealthyTab(resId: Int, tabId: String)

    fun trackHeroRailMoreButtonTapped(
        resId: Int,
        groupRank: Int,
        itemRank: Int,
        itemId: String
    )

    /**
     * Every field except the two flags is a String, so numbers such as position and price are
     * formatted by the caller before the call.
     */
    fun trackRailItemImpression(
        resId: String,
        itemId: String,
        parentItemId: String,
        position: String,
        price: String,
        bookmarkButtonState: Boolean,
        shouldShowPromoBadge: Boolean
    )

    fun trackRailDishAction(
        resId: String,
        itemId: String,
        parentItemId: String,
        itemRank: String,
        itemAddedFrom: String,
        itemPrice: String,
        itemRating: String,
        isAdded: Boolean,
        shouldShowPromoBadge: Boolean
    )

    fun trackReviewTapped(
        resId: Int,
        orderType: OrderType,
        rating: String,
        votes: String
    )

    /**
     * The name and slug fields and restCntsVersionTracker may be null, while menuRank and catRank
     * are always required Ints.
     */
    fun trackCollapsibleButtonTapped(
        resId: Int,
        newCollapseState: Boolean,
        menuName: String?,
        slug: String?,
        menuRank: Int,
        catRank: Int,
        menuSlug: String?,
        cateSlug: String?,
        restCntsVersionTracker: Int?
    )

    fun trackSubtabItemImpression(
        resId: String,
        count: String,
        title: String
    )

    fun trackPromoBarImpression(
        resId: Int,
        message: String,
        type: MessageType,
        price: Double
    )

    fun trackSuggestionPillTapped(
        resId: Int,
        keyword: String,
        suggestionData: String
    )

    fun trackSearchTapped(
        resId: Int,
        orderType: OrderType,
        searchQuery: String?,
        countOfResults: String?
    )

    fun trackMenuFilterChecked(
        resId: Int,
        orderType: OrderType,
        currentFilter: String,
        newFilter: String,
        fromOverflow: String?,
        subtab: String?
    )

    /**
     * Unlike trackItemRemoved, this also takes the chargeable flag, the currency, the stepperItems
     * list and an optional guilt-free flag. stepperItems is non-null, so a caller with no stepper
     * items passes an empty list.
     */
    fun trackItemAdded(
        resId: Int,
        cardIdentifier: String?,
        item: MenuItemData,
        resName: String?,
        isChargeable: Boolean,
        orderType: OrderType,
        currency: String?,
        stepperItems: List<ZMenuItem>,
        price: Double?,
        isGuiltFree: Boolean?
    )

    fun trackFabTapped(
        resId: Int,
        orderType: OrderType,
        position: Int
    )

    fun trackSuperOfferTapped(
        resId: Int,
        orderType: OrderType,
        name: String?,
        rank: Int
    )

    /**
     * cartItems maps String keys to lists of OrderItem and may be null as a whole.
     */
    fun trackViewCart(
        restaurant: Restaurant?,
        mode: String,
        price: Double?,
        currencySymbol: String?,
        orderType: OrderType,
        cartItems: HashMap<String, ArrayList<OrderItem>>?,
        moduleSearch: Boolean
    )

    /**
     * Applied filters and cart items arrive already turned into Strings, so their format is set by
     * the caller, not by this interface.
     */
    fun trackSearchWithoutKeyword(
        resId: Int,
        appliedFilters: String,
        cartItems: String,
        searchSource: String?,
        ename: String,
        tabName: String
    )

    fun trackSuperOfferViewed(
        resId: Int,
        orderType: OrderType,
        name: String?,
        rank: Int
    )

    fun trackTakeawayToggleImpression(resId: Int, deliveryModePickup: String)

    /**
     * Both order types are Strings here, not OrderType as in most other calls, so the caller
     * converts the new and the old one.
     */
    fun trackTakeawayToggleTapped(
        resId: Int,
        newOrderType: String,
        oldOrderType: String,
        wasDraggedUp: Boolean
    )

    fun trackMenuViewed(
        restaurant: Restaurant?,
        resId: String?,
        restaurantStatus: String,
        hour: Int,
        defaultFilter: String,
        availItems: Int,
        moreItems: Int,
        criminalIntent: Int,
        price: Double,
        orderType: OrderType,
        previousSearchId: String,
        source: String,
        tabId: String,
        tabName: String
    )

    fun trackDishAdd(
        productType: String,
        searchQuery: String?,
        alternativesCount: Int,
        cuisine: String?,
        itemId: String,
        menuNameId: String?,
        name: String?,
        isPopularTag: Boolean,
        nameSearchSlug: String?,
        rank: Int?,
        serialNumber: Int?,
        isV2Event: Boolean
    )

    /**
     * resultItems, appliedFilters, cartItems and suggestionPills are all pre-joined Strings, so
     * their format is set by each caller.
     */
    fun trackSearchResults(
        resId: Int,
        keyword: String,
        resultItems: String,
        appliedFilters: String,
        cartItems: String,
        searchSource: String?,
        ename: String,
        tabName: String,
        suggestionPills: String
    )

    /**
     * Impressions come as a HashSet, so an item equal to one already in the set is passed only
     * once. trackItemsViewed instead takes any Collection, which may hold repeats.
     */
    fun trackItemImpressions(
        resId: Int,
        cardIdentifier: String?,
        orderType: OrderType,
        itemImpressionSet: HashSet<MenuItemData>,
        resName: String?,
        price: Double?
    )

    fun trackMaxQuantityReached(
        resId: Int,
        orderType: OrderType,
        itemId: String,
        variantIds: String,
        quantity: Int
    )

    fun trackSeeMoreItemsTapped(
        resId: Int,
        menuName: String?,
        categoryName: String?,
        menuRank: Int,
        categoryRank: Int
    )

    fun trackProMemberMenuViewed(isGuiltFree: Boolean?)

    fun trackMenuSearch(resId: Int, filters: String, selectedItems: String, tabId: String?, eventName: String, tabName: String)

    fun trackSearchResultsImpression(
        resId: Int,
        matchWord: String?,
        items: String,
        filters: String,
        selectedItems: String,
        tabId: String?,
        eventName: String,
        tabName: String,
        extras: String
    )

    fun trackRecommendationAction(
        resId: String,
        itemId: String?,
        parentItemId: String,
        position: String,
        source: String,
        price: String,
        extra: String,
        isAdded: Boolean,
        isDineout: Boolean
    )

    fun trackItemsViewed(
        resId: Int,
        resName: String?,
        orderType: OrderType,
        items: Collection<MenuItemData>,
        currencyCode: String?,
        cft: String?
    )

    fun trackFabItemSelected(resId: String, count: String, title: String, orderType: OrderType)

    fun trackMenuHeaderToggled(
        resId: Int,
        isExpanded: Boolean,
        menuId: String?,
        menuName: String?,
        itemCount: Int,
        position: Int,
        categoryId: String?,
        categoryName: String?,
        source: String?
    )

    /**
     * orderType is a String here as well. positionInRail may be null while rank is required, so a
     * caller with no rail position passes null.
     */
    fun trackDineItemAdded(
        orderType: String,
        orderId: String?,
        resId: Int,
        tabId: String?,
        itemId: String?,
        categoryId: String?,
        menuId: String?,
        isRecommended: Boolean,
        recommendedFor: String?,
        rank: Int,
        positionInRail: Int?,
        isRepeat: Boolean
    )
}

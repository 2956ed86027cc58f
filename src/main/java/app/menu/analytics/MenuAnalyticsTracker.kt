/*
 * Turns menu-screen actions into analytics events: most methods fill the numbered slots of a fresh
 * AnalyticsEvent builder (named properties for 1 to 6, setVar above that) and send it, usually
 * naming it O2… for DELIVERY and PU… otherwise. Dish adds and removals from menu rows, cart lines
 * and customised items all go through trackDishAction. It builds slot-heavy events with
 * buildAnalyticEvent, sends them through AnalyticsTracker, then sends cart events through
 * AnalyticsHelper, AppsFlyerTracker and CartAnalytics. The option-group helpers turn an item's
 * connected and selected options into JSON text for the later slots. No state is kept, so calls
 * can come in any order.
 */
package app.menu.analytics

import android.text.TextUtils
import app.analytics2.AnalyticEvent
import app.http.GsonHelper
import app.common.base.tracking.appsflyer.AppsFlyerTracker
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.order.sdk.library.analytics.AnalyticsHelper
import app.cart.messages.CartMessageHelper
import app.actions.api.CartAnalytics
import com.library.zomato.ordering.analytics.MenuItemTrackData
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.tracking.MessageType
import com.zomato.commons.logging.ZCrashLogger
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.json.JSONException
import shared.utils.StringUtils
import java.math.BigDecimal

/**
 * Declared as an object holding only functions and no fields, so there is one shared instance and
 * every call depends on its arguments alone. The override methods fulfil CartRepository, while the
 * plain fun members such as trackDishAction and the option helpers are called on this object
 * directly.
 */
object MenuAnalyticsTracker : CartRepository {

    /** Every option of the dish's option groups, in group order (the added item's stepper items). */
    fun getGroupItems(groups: List<ZMenuGroup>?): List<ZMenuItem> =
        groups.orEmpty().flatMap { it.items.orEmpty() }
    /**
     * Reports a dish taken out of the cart from the menu by calling trackDishAction with action 2.
     * Because buildAnalyticEvent fills slots 13 to 21 only for adds, the combo marker and tag
     * slugs passed here do not reach the removal event. Only the first twelve slots are sent
     * (restaurant, item, menu, rank, name, source page, price, rating, dish type, customisable,
     * bookmarked, rail position), followed by O2RemovedFromCart.
     */
    override fun trackItemRemoved(
        resId: Int,
        cardIdentifier: String?,
        item: MenuItemData,
        resName: String?,
        orderType: OrderType,
        price: Double?
    ) {
        // isBoxCombo is nullable; an unknown value is treated as not a combo when handed on below.
        val boxCombo = item.isBoxCombo
        // The source page is fixed to "menu". Rail position, tracking metadata and variants keep
        // their defaults (-1, "", ""), so slot 12 of the removal event reads "-1".
        trackDishAction(
            2,
            resId,
            item.id,
            StringUtils.getMenuItemDataTrackData(item),
            StringUtils.safeString(resName),
            "menu",
            item.price.toString(),
            item.rating.toString(),
            item.menuName,
            item.categoryName,
            item.rank.toString(),
            orderType,
            item.trackingDishType,
            isComboItem = boxCombo ?: false,
            tagSlugs = item.tagSlugs?.toString(),
            currency = null,
            cardIdentifier = cardIdentifier,
            totalPrice = price,
            isBookmarked = item.bookmarkButtonToggleState == ToggleState.STATE_MARKED
        )
    }

    /**
     * Tap on an entry in the category picker list; the three slots are passed through unchanged,
     * so callers supply them already as strings.
     */
    override fun trackFabItemClicked(resId: String, count: String, title: String, orderType: OrderType) {
        val event = AnalyticsEvent.builder()
        event.eventName = if (orderType == OrderType.DELIVERY) "O2MenuFabItemClicked" else "PUMenuFabItemClicked"
        event.var1 = resId
        event.var2 = count
        event.var3 = title
        event.send()
    }

    /**
     * Uses the same slot layout as trackItemImageTapped (restaurant id, item id, category, rank),
     * so the two events line up slot by slot and differ only in name.
     */
    override fun trackItemReadMoreTapped(resId: Int, orderType: OrderType, id: String, category: String, rank: Int) {
        val event = AnalyticsEvent.builder()
        event.eventName =
            if (orderType == OrderType.DELIVERY) "O2MenuItemReadMoreTapped" else "PUMenuItemReadMoreTapped"
        event.var1 = resId.toString()
        event.var2 = id
        event.var3 = category
        event.var4 = rank.toString()
        event.send()
    }

    override fun trackItemImageTapped(resId: Int, orderType: OrderType, id: String, category: String, rank: Int) {
        val event = AnalyticsEvent.builder()
        event.eventName =
            if (orderType == OrderType.DELIVERY) "O2MenuItemImageTapped" else "PUMenuItemImageTapped"
        event.var1 = resId.toString()
        event.var2 = id
        event.var3 = category
        event.var4 = rank.toString()
        event.send()
    }

    /**
     * Unlike the fab events, the name here does not depend on orderType: every order type is
     * reported as O2MenuSubtabItemClicked.
     */
    override fun trackSubtabItemClicked(resId: String, count: String, title: String, orderType: OrderType) {
        val event = AnalyticsEvent.builder()
        event.eventName = "O2MenuSubtabItemClicked"
        event.var1 = resId
        event.var2 = count
        event.var3 = title
        event.send()
    }

    override fun trackHealthyTab(resId: Int, tabId: String) {
        val event = AnalyticsEvent.builder()
        event.eventName = "O2MenuHealthyTab"
        event.var1 = resId.toString()
        event.var2 = tabId
        event.send()
    }

    override fun trackHeroRailMoreButtonTapped(resId: Int, groupRank: Int, itemRank: Int, itemId: String) {
        val event = AnalyticsEvent.builder()
        event.eventName = "O2HeroRailMoreButtonTapped"
        event.var1 = resId.toString()
        event.var2 = groupRank.toString()
        event.var3 = itemRank.toString()
        event.var4 = itemId
        event.send()
    }

    /**
     * Fills seven slots. The first six use the builder's named properties and the seventh goes
     * through setVar(7, …), the pattern every method here follows for slot numbers above six. Both
     * Booleans are sent as "true" or "false".
     */
    override fun trackRailItemImpression(
        resId: String,
        itemId: String,
        parentItemId: String,
        position: String,
        price: String,
        bookmarkButtonState: Boolean,
        shouldShowPromoBadge: Boolean
    ) {
        val event = AnalyticsEvent.builder()
        event.eventName = "O2MenuRailItemImpression"
        event.var1 = resId
        event.var2 = itemId
        event.var3 = parentItemId
        event.var4 = position
        event.var5 = price
        event.var6 = bookmarkButtonState.toString()
        event.setVar(7, shouldShowPromoBadge.toString())
        event.send()
    }

    /**
     * One method covers both directions: isAdded picks O2MenuRailDishAdded or
     * O2MenuRailDishRemoved. The slot layout (restaurant, item, parent item, rank, source, price,
     * rating, promo badge) is the same for both, unlike trackDishAction, whose removals lose their
     * later slots.
     */
    override fun trackRailDishAction(
        resId: String,
        itemId: String,
        parentItemId: String,
        itemRank: String,
        itemAddedFrom: String,
        itemPrice: String,
        itemRating: String,
        isAdded: Boolean,
        shouldShowPromoBadge: Boolean
    ) {
        val event = AnalyticsEvent.builder()
        event.eventName = if (isAdded) "O2MenuRailDishAdded" else "O2MenuRailDishRemoved"
        event.var1 = resId
        event.var2 = itemId
        event.var3 = parentItemId
        event.var4 = itemRank
        event.var5 = itemAddedFrom
        event.var6 = itemPrice
        event.setVar(7, itemRating)
        event.setVar(8, shouldShowPromoBadge.toString())
        event.send()
    }

    /**
     * Rating and vote count arrive as ready-made strings and are sent unchanged in slots 2 and 3.
     */
    override fun trackReviewTapped(resId: Int, orderType: OrderType, rating: String, votes: String) {
        val event = AnalyticsEvent.builder()
        event.eventName = if (orderType == OrderType.DELIVERY) "O2MenuReviewTapped" else "PUMenuReviewTapped"
        event.var1 = resId.toString()
        event.var2 = rating
        event.var3 = votes
        event.send()
    }

    override fun trackCollapsibleButtonTapped(
        resId: Int,
        newCollapseState: Boolean,
        menuName: String?,
        slug: String?,
        menuRank: Int,
        catRank: Int,
        menuSlug: String?,
        cateSlug: String?,
        restCntsVersionTracker: Int?
    ) {
        val event = AnalyticsEvent.builder()
        event.eventName = "O2MenuCollapsibleButtonTapped"
        event.var1 = resId.toString()
        // true is sent as "expand" and false as "collapse". The nullable names and slugs pass
        // through StringUtils.safeString before being placed in slots 3, 4, 7 and 8.
        event.var2 = if (newCollapseState) "expand" else "collapse"
        event.var3 = StringUtils.safeString(menuName)
        event.var4 = StringUtils.safeString(slug)
        event.var5 = menuRank.toString()
        event.var6 = catRank.toString()
        event.setVar(7, StringUtils.safeString(menuSlug))
        event.setVar(8, StringUtils.safeString(cateSlug))
        // A missing version is sent as an empty string, rather than the text "null" that toString
        // on a null value gives elsewhere in this object.
        event.setVar(9, restCntsVersionTracker?.toString() ?: "")
        event.send()
    }

    override fun trackSubtabItemImpression(resId: String, count: String, title: String) {
        val event = AnalyticsEvent.builder()
        event.eventName = "O2MenuSubtabItemImpression"
        event.var1 = resId
        event.var2 = count
        event.var3 = title
        event.send()
    }

    /**
     * The message type goes out as its enum constant name and the price as Double text, e.g. 149.0
     * becomes "149.0".
     */
    override fun trackPromoBarImpression(resId: Int, message: String, type: MessageType, price: Double) {
        val event = AnalyticsEvent.builder()
        event.eventName = "O2MenuPromoBarImpression"
        event.var1 = resId.toString()
        event.var2 = message
        event.var3 = type.name
        event.var4 = price.toString()
        event.send()
    }

    override fun trackSuggestionPillTapped(resId: Int, keyword: String, suggestionData: String) {
        val event = AnalyticsEvent.builder()
        event.eventName = "O2MenuSearchSuggestionPillTapped"
        event.var1 = resId.toString()
        event.var2 = keyword
        event.var3 = suggestionData
        event.send()
    }

    /**
     * There are three names by order type: DELIVERY gives O2MenuSearchTapped, DINEOUT gives
     * DiningMenuSearchTapped, and any other type gives PUMenuSearchTapped. A null query or result
     * count is sent as an empty string.
     */
    override fun trackSearchTapped(resId: Int, orderType: OrderType, searchQuery: String?, countOfResults: String?) {
        val eventName: String
        eventName =
            if (orderType == OrderType.DELIVERY) "O2MenuSearchTapped" else if (orderType == OrderType.DINEOUT) "DiningMenuSearchTapped" else "PUMenuSearchTapped"
        val event = AnalyticsEvent.builder()
        event.eventName = eventName
        event.var1 = resId.toString()
        event.var2 = searchQuery ?: ""
        event.var3 = countOfResults ?: ""
        event.send()
    }

    /**
     * Uses the same three-way naming as trackSearchTapped. Slots 2 and 3 carry the filter before
     * and after the change; a null overflow source or subtab becomes an empty string.
     */
    override fun trackMenuFilterChecked(
        resId: Int,
        orderType: OrderType,
        currentFilter: String,
        newFilter: String,
        fromOverflow: String?,
        subtab: String?
    ) {
        val eventName: String
        eventName =
            if (orderType == OrderType.DELIVERY) "O2MenuFilterChecked" else if (orderType == OrderType.DINEOUT) "DiningMenuFilterChecked" else "PUMenuFilterChecked"
        val event = AnalyticsEvent.builder()
        event.eventName = eventName
        event.var1 = resId.toString()
        event.var2 = currentFilter
        event.var3 = newFilter
        event.var4 = fromOverflow ?: ""
        event.var5 = subtab ?: ""
        event.send()
    }

    /**
     * Reports a dish added from the menu list. A chargeable add is sent as action 3, so
     * trackDishAction also sends the first-dish event; otherwise it is action 1. The option
     * summary (stepperInfo) and the JSON list of displayed option ids (stepperExtraInfo) are
     * attached only for chargeable adds with a non-empty stepperItems list. In every other case
     * both are null.
     */
    override fun trackItemAdded(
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
    ) {
        // get the related items here
        val relatedDishes = mutableListOf<ZMenuItem>()
        // Keeps only options with isDisplayed set, in list order. E.g. stepper items A (shown), B
        // (hidden) and C (shown) give [A, C], whose ids later become the JSON text ["A","C"].
        stepperItems.forEach { stepperItem -> if (stepperItem.isDisplayed) relatedDishes.add(stepperItem) }

        // Serialised with the shared Gson from GsonHelper. When the add is not chargeable or the
        // list is empty this stays null, and so does the slot it fills.
        val relatedDishIds = if (isChargeable && stepperItems.isNotEmpty()) GsonHelper.getGson()
            .toJson(relatedDishes.map { it.id }.toList()) else null

        // positionInRail is stored from zero and reported from one, so index 0 goes out as 1; a
        // missing position is reported as -1. A null trackingMetadata falls back to an empty
        // string.
        trackDishAction(
            if (isChargeable) 3 else 1,
            resId,
            item.id,
            StringUtils.getMenuItemDataTrackData(item),
            StringUtils.safeString(resName),
            "menu",
            item.price.toString(),
            item.rating.toString(),
            item.menuName,
            item.categoryName,
            item.rank.toString(),
            orderType,
            item.trackingDishType,
            positionInRail = item.positionInRail?.plus(1) ?: -1,
            trackingMetadata = item.trackingMetadata ?: "",
            tagSlugs = item.tagSlugs?.toString(),
            currency = currency,
            stepperInfo = if (isChargeable && stepperItems.isNotEmpty()) getCustomisationData(stepperItems, relatedDishes) else null,
            stepperExtraInfo = relatedDishIds,
            cardIdentifier = cardIdentifier,
            totalPrice = price,
            isGuiltFree = isGuiltFree,
            isBookmarked = item.bookmarkButtonToggleState == ToggleState.STATE_MARKED
        )
    }

    /**
     * A when on orderType: only DELIVERY maps to O2MenuFabTapped. Pickup, dine-out and any other
     * type all get PUMenuFabTapped.
     */
    override fun trackFabTapped(resId: Int, orderType: OrderType, position: Int) {
        val eventName = when (orderType) {
            OrderType.DELIVERY -> "O2MenuFabTapped"
            else -> "PUMenuFabTapped"
        }
        val event = AnalyticsEvent.builder()
        event.eventName = eventName
        event.var1 = resId.toString()
        event.var2 = position.toString()
        event.send()
    }

    /**
     * This is not an override, unlike its Tapped and Viewed siblings. A null offer name is passed
     * through StringUtils.safeString before going into slot 2.
     */
    fun trackSuperOfferCopied(resId: Int, orderType: OrderType, name: String?) {
        val event = AnalyticsEvent.builder()
        event.eventName =
            if (orderType == OrderType.DELIVERY) "O2MenuSuperOfferCopied" else "PUMenuSuperOfferCopied"
        event.var1 = resId.toString()
        event.var2 = StringUtils.safeString(name)
        event.send()
    }

    override fun trackSuperOfferTapped(resId: Int, orderType: OrderType, name: String?, rank: Int) {
        val event = AnalyticsEvent.builder()
        event.eventName =
            if (orderType == OrderType.DELIVERY) "O2MenuSuperOfferTapped" else "PUMenuSuperOfferTapped"
        event.var1 = resId.toString()
        event.var2 = StringUtils.safeString(name)
        event.var3 = rank.toString()
        event.send()
    }

    /**
     * Sends two events in a row. The first is the builder event with restaurant id, mode, price
     * and a search-origin label; slot 4 is left unset. The second, O2CartBuild, carries the order
     * mode, the price as both revenue and value, and the currency. It goes through AnalyticsHelper
     * together with the restaurant and one track-data entry per cart line.
     */
    override fun trackViewCart(
        restaurant: Restaurant?,
        mode: String,
        price: Double?,
        currencySymbol: String?,
        orderType: OrderType,
        cartItems: HashMap<String, ArrayList<OrderItem>>?,
        moduleSearch: Boolean
    ) {
        val event = AnalyticsEvent.builder()
        event.eventName = if (orderType == OrderType.DELIVERY) "O2MenuViewCart" else "PUMenuViewCart"
        // restaurant?.id.toString() and price.toString() run on nullable values, so a missing
        // restaurant or price is sent as the text "null". The O2CartBuild payload below uses 0.0
        // and "" instead.
        event.var1 = restaurant?.id.toString()
        event.var2 = mode
        event.var3 = price.toString()
        // moduleSearch chooses the label Delivery_Menu_Search over Delivery_Menu, whatever the
        // order type.
        event.var5 = if (moduleSearch) "Delivery_Menu_Search" else "Delivery_Menu"
        event.send()
        val cartEvent = AnalyticEvent.newBuilder()
        cartEvent.eventName = "O2CartBuild"
        cartEvent.eventData = hashMapOf(
            Pair("OrderMode", mode),
            Pair("af_currency", currencySymbol ?: ""),
            Pair("af_revenue", price ?: 0.0),
            Pair("value", price ?: 0.0),
            Pair("currency", currencySymbol ?: "")
        )
        cartEvent.firebase = true
        cartEvent.appsflyer = true
        val analyticEvent = cartEvent.build()
        // Flattens the map of cart lines (each key holds a list of OrderItem) into one list, then
        // maps each line to its track data. E.g. {"a": [x, y], "b": [z]} yields three entries in
        // the map's iteration order. A null map gives a null list.
        val items = cartItems?.entries?.flatMap { it.value }
            ?.map { StringUtils.getOrderItemTrackData(it) }
        AnalyticsHelper.trackEvent(analyticEvent, restaurant, items)
    }

    /**
     * Mirrors trackSearchResults slot for slot but leaves slots 2 and 3 (keyword and result items
     * there) empty. Filters, cart items, source and tab therefore sit in the same slots 4 to 7 in
     * both events; the event name comes from the caller as ename.
     */
    override fun trackSearchWithoutKeyword(
        resId: Int,
        appliedFilters: String,
        cartItems: String,
        searchSource: String?,
        ename: String,
        tabName: String
    ) {
        val event = AnalyticsEvent.builder()
        event.eventName = ename
        event.var1 = resId.toString()
        event.var2 = ""
        event.var3 = ""
        event.var4 = appliedFilters
        event.var5 = cartItems
        event.var6 = searchSource
        event.setVar(7, tabName)
        event.send()
    }

    override fun trackSuperOfferViewed(resId: Int, orderType: OrderType, name: String?, rank: Int) {
        val event = AnalyticsEvent.builder()
        event.eventName =
            if (orderType == OrderType.DELIVERY) "O2MenuSuperOfferViewed" else "PUMenuSuperOfferViewed"
        event.var1 = resId.toString()
        event.var2 = StringUtils.safeString(name)
        event.var3 = rank.toString()
        event.send()
    }

    override fun trackTakeawayToggleImpression(resId: Int, deliveryModePickup: String) {
        val event = AnalyticsEvent.builder()
        event.eventName = "TakeawayToggleImpression"
        event.var1 = resId.toString()
        event.var2 = deliveryModePickup
        event.send()
    }

    override fun trackTakeawayToggleTapped(
        resId: Int,
        newOrderType: String,
        oldOrderType: String,
        wasDraggedUp: Boolean
    ) {
        val event = AnalyticsEvent.builder()
        event.eventName = "TakeawayToggleTapped"
        event.var1 = resId.toString()
        event.var2 = newOrderType
        event.var3 = oldOrderType
        event.var4 = if (wasDraggedUp) "1" else "0"
        event.send()
    }

    /**
     * Dine-out and the other order types send different events. DINEOUT sends only
     * DiningMenuViewed, with status, default filter, previous search id, source and tab; hour,
     * price and item counts are not sent. Every other type sends O2MenuViewed or PUMenuViewed with
     * eleven slots, then a second event through AnalyticsHelper with the restaurant attached.
     */
    override fun trackMenuViewed(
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
    ) {
        if (orderType == OrderType.DINEOUT) {
            val event = AnalyticsEvent.builder()
            event.eventName = "DiningMenuViewed"
            event.var1 = restaurant?.id.toString()
            event.var2 = restaurantStatus
            event.var3 = defaultFilter
            event.var4 = previousSearchId
            event.var5 = source
            event.var6 = tabId
            event.setVar(7, tabName)
            event.send()
        } else {
            val event = AnalyticsEvent.builder()
            event.eventName = if (orderType == OrderType.DELIVERY) "O2MenuViewed" else "PUMenuViewed"
            event.var1 = restaurant?.id.toString()
            event.var2 = restaurantStatus
            // Hour and price go out as decimal text, e.g. hour 21 and price 350.0 give "21" and
            // "350.0".
            event.var3 = hour.toString()
            event.var4 = price.toString()
            event.var5 = defaultFilter
            event.var6 = availItems.toString()
            event.setVar(7, moreItems.toString())
            event.setVar(8, criminalIntent.toString())
            event.setVar(9, previousSearchId)
            event.setVar(10, source)
            event.setVar(11, tabId)
            event.send()

            // This second event is named O2MenuViewed for delivery and pickup alike, since its
            // name does not depend on orderType. It goes through AnalyticsHelper rather than
            // send().
            val viewedEvent = AnalyticEvent.newBuilder()
            viewedEvent.eventName = "O2MenuViewed"
            viewedEvent.eventData = hashMapOf(Pair("af_currency", resId), Pair("currency", resId))
            viewedEvent.firebase = true
            viewedEvent.appsflyer = true
            AnalyticsHelper.trackEvent(viewedEvent.build(), restaurant)
        }
    }

    /**
     * isV2Event picks dish_add over dish_add_tap, and the slot layout is the same for both.
     * Nullable inputs are passed straight through without defaults; rank and serialNumber are
     * stringified only when present.
     */
    override fun trackDishAdd(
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
    ) {
        val event = AnalyticsEvent.builder()
        event.eventName = if (isV2Event) "dish_add" else "dish_add_tap"
        event.var1 = productType
        event.var2 = searchQuery
        event.var3 = alternativesCount.toString()
        event.var4 = cuisine
        event.var5 = itemId
        event.var6 = menuNameId
        event.setVar(7, name)
        event.setVar(8, isPopularTag.toString())
        event.setVar(9, nameSearchSlug)
        // The item id is repeated in slot 10 only for dishes with the popular tag; otherwise that
        // slot is null, so slot 8 ("true" or "false") and slot 10 agree.
        event.setVar(10, if (isPopularTag) itemId else null)
        event.setVar(11, rank?.toString())
        event.setVar(12, serialNumber?.toString())
        event.send()
    }

    /**
     * The event name, keyword, result list and filters all come preformatted from the caller. This
     * method only places them, with slot 8 holding the suggestion pills.
     */
    override fun trackSearchResults(
        resId: Int,
        keyword: String,
        resultItems: String,
        appliedFilters: String,
        cartItems: String,
        searchSource: String?,
        ename: String,
        tabName: String,
        suggestionPills: String
    ) {
        val event = AnalyticsEvent.builder()
        event.eventName = ename
        event.var1 = resId.toString()
        event.var2 = keyword
        event.var3 = resultItems
        event.var4 = appliedFilters
        event.var5 = cartItems
        event.var6 = searchSource
        event.setVar(7, tabName)
        event.setVar(8, suggestionPills)
        event.send()
    }

    override fun trackItemImpressions(
        resId: Int,
        cardIdentifier: String?,
        orderType: OrderType,
        itemImpressionSet: HashSet<MenuItemData>,
        resName: String?,
        price: Double?
    ) {
        // An empty set returns early, so no event with an empty map is sent.
        if (itemImpressionSet.isEmpty()) {
            return
        }
        // Item ids grouped by their menu name
        val menuItemIds = HashMap<String?, ArrayList<String?>>()
        // Groups item ids by menu name. E.g. items 11 and 12 under Starters and 21 under Mains
        // give {Starters=[11, 12], Mains=[21]}, serialised as JSON in slot 2. Items with no menu
        // name share the null key. Since the input is a HashSet and the map a HashMap, neither the
        // menus nor the ids within one menu come in a set order.
        for (data in itemImpressionSet) {
            val itemIds = menuItemIds[data.menuName] ?: ArrayList()
            itemIds.add(data.id)
            menuItemIds[data.menuName] = itemIds
        }
        val event = AnalyticsEvent.builder()
        event.eventName = if (orderType == OrderType.DELIVERY) "O2MenuItemImpression" else "PUMenuItemImpression"
        event.var1 = resId.toString()
        // A new Gson instance is made here, not the shared one from GsonHelper used elsewhere in
        // this object.
        event.var2 = Gson().toJson(menuItemIds)
        event.send()
    }

    /**
     * variantIds arrives already joined by the caller, and the quantity is sent as text. Only
     * DELIVERY maps to the O2 name.
     */
    override fun trackMaxQuantityReached(
        resId: Int,
        orderType: OrderType,
        itemId: String,
        variantIds: String,
        quantity: Int
    ) {
        val event = AnalyticsEvent.builder()
        event.eventName =
            if (orderType == OrderType.DELIVERY) "O2ItemAddMaxQuantityReached" else "PUItemAddMaxQuantityReached"
        event.var1 = resId.toString()
        event.var2 = itemId
        event.var3 = variantIds
        event.var4 = quantity.toString()
        event.send()
    }

    override fun trackSeeMoreItemsTapped(
        resId: Int,
        menuName: String?,
        categoryName: String?,
        menuRank: Int,
        categoryRank: Int
    ) {
        val event = AnalyticsEvent.builder()
        event.eventName = "O2MenuSeeMoreItemsTapped"
        event.var1 = resId.toString()
        event.var2 = StringUtils.safeString(menuName)
        event.var3 = StringUtils.safeString(categoryName)
        event.var4 = menuRank.toString()
        event.var5 = categoryRank.toString()
        event.send()
    }

    /**
     * Central reporter for dish adds and removals. action is 1 for add, 2 for remove, and 3 for an
     * add that also fires the first-dish event. It decides the event names, how many slots
     * buildAnalyticEvent fills, and which follow-up cart events go out. It is called from
     * trackItemRemoved (2), from trackItemAdded and trackCustomizedItemAdded (1 or 3), and from
     * trackOrderItemAction with whatever action its caller gives.
     */
    fun trackDishAction(
        action: Int,
        resId: Int,
        itemId: String?,
        pricingModel: MenuItemTrackData?,
        resName: String?,
        sourcePage: String?,
        price: String?,
        rating: String?,
        menuName: String?,
        categoryName: String?,
        itemRank: String?,
        orderType: OrderType?,
        dishType: String?,
        isCustomizable: Boolean = false,
        isComboItem: Boolean = false,
        positionInRail: Int = -1,
        trackingMetadata: String? = "",
        variants: String? = "",
        tagSlugs: String?,
        extraTrackingInfo: String? = "",
        currency: String? = null,
        superAddOnSource: String? = null,
        stepperInfo: String? = null,
        stepperExtraInfo: String? = null,
        cardIdentifier: String? = null,
        totalPrice: Double?,
        isGuiltFree: Boolean? = null,
        isBookmarked: Boolean = false
    ) {
        // Names for the two event families: O2 for DELIVERY and PU for any other order type,
        // including a null one.
        val itemAdded = "O2DishAdded"
        val itemRemove = "O2DishRemoved"
        val itemFirstAdded = "O2FirstDishAdded"
        val puItemAdded = "PUDishAdded"
        val puItemRemove = "PUDishRemoved"
        val puItemFirstAdded = "PUFirstDishAdded"
        val event: String

        // Action add = 1, action remove = 2
        // Action 3 is an add that also sends the first-dish event
        event = when (action) {
            // Actions 1 and 3 share the added name; action 3 differs only by the extra first-dish
            // event below. Any other value falls through to an empty name and is still sent by the
            // main track call, and none of the cart events further down fire for it.
            1 -> {
                if (orderType == OrderType.DELIVERY) itemAdded else puItemAdded
            }

            2 -> {
                if (orderType == OrderType.DELIVERY) itemRemove else puItemRemove
            }

            3 -> {
                if (orderType == OrderType.DELIVERY) itemAdded else puItemAdded
            }

            else -> ""
        }
        // For action 3 the first-dish event goes out before the regular added event, with
        // identical slots. Both calls pass an empty string as the second argument to
        // AnalyticsTracker.track.
        if (action == 3) {
            val firstEvent =
                if (orderType == OrderType.DELIVERY) itemFirstAdded else puItemFirstAdded
            AnalyticsTracker.track(
                buildAnalyticEvent(
                    action,
                    firstEvent,
                    resId.toString(),
                    itemId,
                    menuName,
                    itemRank,
                    StringUtils.safeString(resName),
                    sourcePage,
                    price,
                    rating,
                    dishType,
                    isCustomizable.toString(),
                    if (isBookmarked) "true" else "false",
                    positionInRail.toString(),
                    if (TextUtils.isEmpty(variants)) "0" else "1",
                    extraTrackingInfo,
                    trackingMetadata,
                    variants,
                    tagSlugs,
                    if (isComboItem) "boxcomboitemadded" else "",
                    superAddOnSource,
                    stepperExtraInfo,
                    stepperInfo
                ), ""
            )
        }
        // Slot mapping: 1 restaurant id, 2 item id, 3 menu name, 4 item rank, 5 restaurant name, 6
        // source page, 7 price, 8 rating, 9 dish type, 10 customisable, 11 bookmarked, 12 rail
        // position. Then 13 is "1" if variants is non-empty, else "0"; 14 extra info, 15 tracking
        // metadata, 16 variants, 17 tag slugs, 18 combo marker, 19 super add-on source, 20
        // displayed option ids, 21 option summary.
        AnalyticsTracker.track(
            buildAnalyticEvent(
                action,
                event,
                resId.toString(),
                itemId,
                menuName,
                itemRank,
                StringUtils.safeString(resName),
                sourcePage,
                price,
                rating,
                dishType,
                isCustomizable.toString(),
                if (isBookmarked) "true" else "false",
                positionInRail.toString(),
                if (!TextUtils.isEmpty(variants)) "1" else "0",
                extraTrackingInfo,
                trackingMetadata,
                variants,
                tagSlugs,
                if (isComboItem) "boxcomboitemadded" else "",
                superAddOnSource,
                stepperExtraInfo,
                stepperInfo
            ), ""
        )
        // Built for every action before the branch below. The price text is turned into a
        // BigDecimal twice, for the content entry and for af_price. BigDecimal(String) throws
        // NumberFormatException on text that is not a decimal number, so price must be a number
        // string or null. cardIdentifier becomes the content name, and a null currency becomes an
        // empty string.
        val eventData = hashMapOf<String, Any?>(
            Pair("af_content_id", resId.toString()),
            Pair(
                "af_content",
                AppsFlyerTracker.buildContent(resId.toString(), if (price != null) BigDecimal(price) else null)
            ),
            Pair("af_content_type", "product,local_service_business"),
            Pair("af_price", if (price != null) BigDecimal(price) else null),
            Pair("fb_content_name", cardIdentifier),
            Pair("af_currency", currency ?: "")
        )
        // Adds (1 and 3) send O2AddedToCart through AnalyticsHelper with the restaurant id, then
        // af_add_to_cart with the payload above through AppsFlyerTracker. A pro or non-pro
        // item-add event then goes through CartAnalytics, but only when pro membership is enabled
        // and isGuiltFree is not null.
        if (action == 1 || action == 3) {
            val addedEvent = AnalyticEvent.newBuilder()
            addedEvent.eventName = "O2AddedToCart"
            addedEvent.firebase = true
            AnalyticsHelper.trackEvent(addedEvent.build(), resId = resId)
            val addToCartEvent = AnalyticEvent.newBuilder()
            addToCartEvent.eventData = eventData
            addToCartEvent.eventName = "af_add_to_cart"
            addToCartEvent.appsflyer = true
            AppsFlyerTracker.trackEvent(addToCartEvent.build())
            val orderSDK: OrderSDK = OrderSDK.getInstance()
            if (orderSDK.isProMembershipEnabled() && isGuiltFree != null) {
                CartAnalytics.trackEvent(if (isGuiltFree) "ProMemberItemAddPro" else "ProMemberItemAddNonPro")
            }
        } else if (action == 2) {
            val removedEvent = AnalyticEvent.newBuilder()
            removedEvent.eventName = "O2RemovedFromCart"
            removedEvent.firebase = true
            removedEvent.appsflyer = true
            AnalyticsHelper.trackEvent(removedEvent.build(), resId = resId)
        }
    }

    /**
     * Reports a cart line (OrderItem) through trackDishAction with whatever action the caller
     * passes, so one method serves adds, first adds and removals. The slots take the line's total
     * cost rather than a unit price, its parent menu name and its category rank. The customisable
     * slot carries whether a super add-on was added from the cart; currency is null, so
     * af_currency is empty.
     */
    fun trackOrderItemAction(
        action: Int,
        resId: Int,
        cardIdentifier: String?,
        item: OrderItem,
        resName: String?,
        source: String?,
        orderType: OrderType?,
        price: Double?,
        isGuiltFree: Boolean? = null
    ) {
        trackDishAction(
            action,
            resId,
            item.item_id,
            StringUtils.getOrderItemTrackData(item),
            StringUtils.safeString(resName),
            source,
            item.total_cost.toString(),
            item.rating?.toString(),
            item.parentMenuName,
            item.categoryName,
            item.dishCategoryRank.toString(),
            orderType,
            item.trackingDishType,
            isCustomizable = item.isSuperAddonAddedFromCart,
            tagSlugs = item.tagSlugs?.toString(),
            currency = null,
            superAddOnSource = item.superAddOnSource,
            cardIdentifier = cardIdentifier,
            totalPrice = price,
            isGuiltFree = isGuiltFree,
            isBookmarked = item.isItemFavorite
        )
    }

    /**
     * Reports a dish added after customisation. Unlike trackItemAdded, the options come from
     * walking the item's own groups (getConnectedItems), and the summary and displayed ids are
     * attached whenever any connected option exists, chargeable or not. The whole call sits in a
     * try block, so any exception from JSON building, price parsing or the send calls is caught,
     * and only a debug line with the item's identifiers is logged.
     */
    fun trackCustomizedItemAdded(
        resId: Int,
        cardIdentifier: String?,
        item: ZMenuItem,
        resName: String?,
        isChargeable: Boolean,
        orderType: OrderType,
        customizationHelperData: CustomizationHelperData?,
        currency: String?,
        price: Double?,
        source: String = "menu",
        isGuiltFree: Boolean? = null,
        extraTrackingInfo: String? = ""
    ) {
        try {
            // get the related items here
            val connected = getConnectedItems(item.groups)
            // Only the displayed connected options count as shown. E.g. 5 connected options with 3
            // displayed give ms_shown 3 and total_ms_addons 5 in the summary.
            val relatedDishes = connected.filter { it.isDisplayed }

            // A missing rank becomes an empty string, not -1 as a missing rail position does.
            val rank = customizationHelperData?.rank?.toString() ?: ""
            val relatedDishIds = if (connected.isNotEmpty()) GsonHelper.getGson()
                .toJson(relatedDishes.map { it.id }.toList()) else null

            // The rating comes from getzMenuDishRating()?.value and is stringified, so a missing
            // rating is sent as "null". The price is the item's totalPrice, variants lists the
            // selected options of the direct groups, and the dish counts as bookmarked when its
            // bookmarkId is non-empty.
            trackDishAction(
                if (isChargeable) 3 else 1,
                resId,
                item.id,
                StringUtils.getZMenuItemTrackData(item),
                StringUtils.safeString(resName),
                source,
                item.totalPrice.toString(),
                item.getzMenuDishRating()?.value.toString(),
                customizationHelperData?.menuName,
                customizationHelperData?.categoryName,
                rank,
                orderType,
                customizationHelperData?.trackingDishType,
                isComboItem = CartMessageHelper.isComboItem(item),
                positionInRail = customizationHelperData?.positionInRail ?: -1,
                trackingMetadata = item.trackingMetadata ?: "",
                variants = getSelectedVariants(item),
                tagSlugs = item.tagSlugs?.toString(),
                extraTrackingInfo = extraTrackingInfo,
                currency = currency,
                stepperInfo = if (connected.isNotEmpty()) getCustomisationData(connected, relatedDishes) else null,
                stepperExtraInfo = relatedDishIds,
                cardIdentifier = cardIdentifier,
                totalPrice = price,
                isGuiltFree = isGuiltFree,
                isBookmarked = !item.bookmarkId.isNullOrEmpty()
            )
        } catch (e: Exception) {
            // The debug line joins restaurant id, item id, name slug and the menu and category
            // names after their labels; the caught exception itself is not passed to the logger.
            ZCrashLogger.d(
                "Res id - " +
                        resId +
                        "Item id - " +
                        item.id +
                        "Name Slug - " +
                        item.nameSlug +
                        "Menu name - " +
                        customizationHelperData?.menuName +
                        "Category name - " +
                        customizationHelperData?.categoryName
            )
        }
    }

    /**
     * Copies up to 21 slot values into a new AnalyticsEvent: 1 to 6 through the named properties,
     * 7 to 12 through setVar, and 13 to 21 only when action is 1 or 3. For a removal (2) or any
     * other action the tail values are ignored. The result is built but not sent; trackDishAction
     * hands it to AnalyticsTracker.track.
     */
    fun buildAnalyticEvent(
        action: Int,
        eventName: String?,
        var1: String?,
        var2: String?,
        var3: String?,
        var4: String?,
        var5: String?,
        var6: String?,
        var7: String?,
        var8: String?,
        var9: String?,
        var10: String?,
        var11: String?,
        var12: String?,
        var13: String?,
        var14: String?,
        var15: String?,
        var16: String?,
        var17: String?,
        var18: String?,
        var19: String?,
        var20: String?,
        var21: String?
    ): AnalyticsEvent {
        val builder = AnalyticsEvent.builder()
        builder.eventName = eventName
        builder.var1 = var1
        builder.var2 = var2
        builder.var3 = var3
        builder.var4 = var4
        builder.var5 = var5
        builder.var6 = var6
        builder.setVar(7, var7)
        builder.setVar(8, var8)
        builder.setVar(9, var9)
        builder.setVar(10, var10)
        builder.setVar(11, var11)
        builder.setVar(12, var12)
        if (action == 3 || action == 1) {
            builder.setVar(13, var13)
            builder.setVar(14, var14)
            builder.setVar(15, var15)
            builder.setVar(16, var16)
            builder.setVar(17, var17)
            builder.setVar(18, var18)
            builder.setVar(19, var19)
            builder.setVar(20, var20)
            builder.setVar(21, var21)
        }
        return builder.build()
    }

    // Adds every item of groups without a selection limit, and walks into the groups of selected items
    fun collectConnectedItems(
        groups: ArrayList<ZMenuGroup>,
        connected: ArrayList<ZMenuItem>
    ) {
        // return@forEach only skips to the next group. In a limited group, the selected items
        // themselves are not added; only their own groups are searched. E.g. a (0,0) group with A
        // and B, plus a (1,1) group whose selected item C has a (0,0) sub-group holding D, gives
        // [A, B, D].
        groups.forEach { group ->
            if (group.min == 0 && group.max == 0) {
                connected.addAll(group.items)
                return@forEach
            }
            group.items.forEach { item ->
                if (item.isSelected) {
                    collectConnectedItems(item.groups, connected)
                }
            }
        }
    }

    /**
     * Lists the ids of selected options across the item's direct groups only, as a JSON array of
     * objects. E.g. options v1 and v3 selected give [{"id":"v1"},{"id":"v3"}], and an item with
     * nothing selected gives []. Options nested inside selected options are not visited.
     */
    fun getSelectedVariants(item: ZMenuItem): String {
        try {
            val variants = JsonArray()
            item.groups.forEach { group ->
                group.items.forEach { variant ->
                    if (variant.isSelected) {
                        val variantJson = JsonObject()
                        variantJson.addProperty("id", variant.id)
                        variants.add(variantJson)
                    }
                }
            }
            return variants.toString()
        } catch (e: JSONException) {
            ZCrashLogger.logException(e)
            return ""
        }
    }

    /**
     * Allocates the list that collectConnectedItems fills, so callers get the items in the order
     * the walk found them.
     */
    fun getConnectedItems(groups: ArrayList<ZMenuGroup>): List<ZMenuItem> {
        val connected = ArrayList<ZMenuItem>()
        collectConnectedItems(groups, connected)
        return connected
    }

    /**
     * Summarises options as a JSON object holding five fields. ms_shown counts the displayed items
     * and total_ms_addons the connected ones; lowest_addon_value and highest_addon_value are the
     * smallest and largest connected price. selected_item_ids holds the ids of connected items
     * that are selected. E.g. connected A 0.0, B 20.0, C 45.0, two displayed, B and C selected:
     * ms_shown 2, total 3, lowest 0.0, highest 45.0, ids B and C.
     */
    fun getCustomisationData(
        connectedItems: List<ZMenuItem>,
        displayedItems: List<ZMenuItem>
    ): String? {
        try {
            val customisationMap = JsonObject()

            // The HashSet drops duplicate selected ids, so each id is listed once, but the array
            // order follows the set's iteration, not the option list.
            val addonGroupList = HashSet<String>()
            addonGroupList.addAll(
                connectedItems.filter { it.isSelected }.map { it.id })

            // The argument is only an initial capacity; the array starts empty and is filled by
            // the loop below.
            val addonSelectedId = JsonArray(addonGroupList.size)
            addonGroupList.forEach { item ->
                addonSelectedId.add(item)
            }

            customisationMap.addProperty(
                "ms_shown",
                displayedItems.size
            )
            customisationMap.addProperty(
                "total_ms_addons",
                connectedItems.size
            )
            // With no connected items, both the lowest and the highest entry are null.
            val lowestAddonModifierValue =
                connectedItems.minByOrNull { item -> item.price }
            customisationMap.addProperty(
                "lowest_addon_value",
                lowestAddonModifierValue?.price
            )
            val highestAddonModifierValue =
                connectedItems.maxByOrNull { item -> item.price }

            customisationMap.addProperty(
                "highest_addon_value",
                highestAddonModifierValue?.price
            )

            customisationMap.add("selected_item_ids", addonSelectedId)

            return customisationMap.toString()
        } catch (e: Exception) {
            // Any failure is logged and falls through to return null, which leaves the
            // option-summary slot of the dish event null.
            ZCrashLogger.logException(e)
        }
        return null
    }

    /**
     * Fires only when pro membership is enabled and the guilt-free state is known; true and false
     * pick the pro and non-pro menu-viewed events.
     */
    override fun trackProMemberMenuViewed(isGuiltFree: Boolean?) {
        val orderSDK: OrderSDK = OrderSDK.getInstance()
        if (orderSDK.isProMembershipEnabled() && isGuiltFree != null) {
            CartAnalytics.trackEvent(if (isGuiltFree) "ProMemberResMenuViewedPro" else "ProMemberResMenuViewedNonPro")
        }
    }

    /** A dish added from the menu of a dine-in table: the running order, the dish and where its row sat. */
    fun trackDishAddTapped(
        orderTypeName: String,
        runningOrderId: String?,
        resId: Int,
        menuTabId: String?,
        itemId: String?,
        categoryId: String?,
        menuId: String?,
        isRecommendedItem: Boolean,
        recommendedFor: String?,
        rank: Int?,
        positionInRail: Int?,
        isAdded: Boolean
    ) {
        val event = AnalyticsEvent.builder()
        event.eventName = "DiningMenuDishAddTapped"
        event.var1 = resId.toString()
        event.var2 = itemId ?: ""
        event.var3 = runningOrderId ?: ""
        // Joins tab, menu and category ids with '/' in that order, with a null part becoming
        // empty. E.g. tab "t1", menu null and category "c2" give "t1//c2".
        event.var4 = listOf(menuTabId, menuId, categoryId).joinToString("/") { it ?: "" }
        // A recommended dish is labelled with what it was recommended for: recommendedFor "combo"
        // gives "recommended_for_combo" and null gives "recommended_for_". Otherwise the order
        // type name is sent.
        event.var5 = if (isRecommendedItem) "recommended_for_${recommendedFor ?: ""}" else orderTypeName
        // Packs rank, rail position and the added flag into one colon-separated slot, with -1 for
        // a missing number. E.g. rank 4, no rail position and added give "4:-1:true".
        event.var6 = "${rank ?: -1}:${positionInRail ?: -1}:$isAdded"
        event.send()
    }

    /** A dish added to the cart from the menu (delivery or pickup): the dish, its price and whether it started the cart. */
    fun trackItemAddition(
        resId: Int,
        resName: String?,
        menuItem: ZMenuItem,
        sourcePage: String?,
        isFirstItem: Boolean,
        orderType: OrderType,
        customizationHelperData: CustomizationHelperData?,
        currencyCode: String?,
        costForTwo: String?,
        isProOffer: Boolean = false,
        pageSource: String? = null
    ) {
        val event = AnalyticsEvent.builder()
        // Here only PICKUP gets the PU name; delivery, dine-out and any other type are sent as
        // O2MenuItemAdded, the reverse test from most methods in this object.
        event.eventName = if (orderType == OrderType.PICKUP) "PUMenuItemAdded" else "O2MenuItemAdded"
        event.var1 = resId.toString()
        event.var2 = menuItem.id ?: ""
        event.var3 = menuItem.price.toString()
        // Slots 4 to 6 pack several values with '|' separators, using empty strings for nulls.
        // E.g. name "Cafe", cost "500" and code "INR" give "Cafe|500|INR", and isFirstItem true
        // with no pro offer gives "true|false".
        event.var4 = "${resName ?: ""}|${costForTwo ?: ""}|${currencyCode ?: ""}"
        event.var5 = "${sourcePage ?: ""}|${pageSource ?: ""}|${customizationHelperData?.categoryId ?: ""}"
        event.var6 = "$isFirstItem|$isProOffer"
        event.send()
    }

    /** A menu search (typed or from a pill): the filters, cart and tab it was made with. */
    override fun trackMenuSearch(resId: Int, filters: String, selectedItems: String, tabId: String?, eventName: String, tabName: String) {
        // The event name comes from the caller; a null tab id is sent as an empty string.
        val event = AnalyticsEvent.builder()
        event.eventName = eventName
        event.var1 = resId.toString()
        event.var2 = filters
        event.var3 = selectedItems
        event.var4 = tabId.orEmpty()
        event.var5 = tabName
        event.send()
    }

    /** The dishes a search showed ([items]), with the word matched and the search's filters and tab. */
    override fun trackSearchResultsImpression(
        resId: Int,
        matchWord: String?,
        items: String,
        filters: String,
        selectedItems: String,
        tabId: String?,
        eventName: String,
        tabName: String,
        extras: String
    ) {
        val event = AnalyticsEvent.builder()
        event.eventName = eventName
        event.var1 = resId.toString()
        event.var2 = matchWord.orEmpty()
        event.var3 = items
        event.var4 = filters
        event.var5 = selectedItems
        event.var6 = tabId.orEmpty()
        // Tab name and extras go into the event's named params map rather than numbered slots, so
        // they are read by key, not by position.
        event.params["tab_name"] = tabName
        event.params["extras"] = extras
        event.send()
    }

    /** A recommended dish added or removed ([isAdded]) at [position] of its rail. */
    override fun trackRecommendationAction(
        resId: String,
        itemId: String?,
        parentItemId: String,
        position: String,
        source: String,
        price: String,
        extra: String,
        isAdded: Boolean,
        isDineout: Boolean
    ) {
        // isDineout picks the event family, and the add/remove direction goes into the status
        // param as "added" or "removed" rather than into the name.
        val event = AnalyticsEvent.builder()
        event.eventName = if (isDineout) "DineRecommendationAction" else "O2RecommendationAction"
        event.var1 = resId
        event.var2 = itemId.orEmpty()
        event.var3 = parentItemId
        event.var4 = position
        event.var5 = source
        event.var6 = price
        event.params["status"] = if (isAdded) "added" else "removed"
        // The extra param is left out entirely when the string is empty, rather than being sent
        // blank.
        if (extra.isNotEmpty()) event.params["extra"] = extra
        event.send()
    }

    /** The dishes scrolled past on the menu: their ids, with the restaurant's name and cost for two. */
    override fun trackItemsViewed(
        resId: Int,
        resName: String?,
        orderType: OrderType,
        items: Collection<MenuItemData>,
        currencyCode: String?,
        cft: String?
    ) {
        val event = AnalyticsEvent.builder()
        event.eventName = if (orderType == OrderType.DELIVERY) "O2MenuItemsViewed" else "PUMenuItemsViewed"
        event.var1 = resId.toString()
        event.var2 = resName.orEmpty()
        // Ids are joined with commas, skipping items without one. E.g. ids 7, null and 9 give
        // "7,9". The order follows the collection's iteration.
        event.var3 = items.mapNotNull { it.id }.joinToString(",")
        event.var4 = currencyCode.orEmpty()
        event.var5 = cft.orEmpty()
        event.send()
    }

    /** A category picked from the category button's list. */
    override fun trackFabItemSelected(resId: String, count: String, title: String, orderType: OrderType) {
        // Uses the same slots as trackFabItemClicked; only the Selected event names differ.
        val event = AnalyticsEvent.builder()
        event.eventName = if (orderType == OrderType.DELIVERY) "O2MenuFabItemSelected" else "PUMenuFabItemSelected"
        event.var1 = resId
        event.var2 = count
        event.var3 = title
        event.send()
    }

    /** A menu's header opened or closed ([isExpanded]), with its dish count and place in the list. */
    override fun trackMenuHeaderToggled(
        resId: Int,
        isExpanded: Boolean,
        menuId: String?,
        menuName: String?,
        itemCount: Int,
        position: Int,
        categoryId: String?,
        categoryName: String?,
        source: String?
    ) {
        // The toggle direction is carried in the name, not in a slot. The three optional params
        // are added only when non-null, so a missing category or source leaves no key at all
        // rather than an empty value.
        val event = AnalyticsEvent.builder()
        event.eventName = if (isExpanded) "O2MenuHeaderExpanded" else "O2MenuHeaderCollapsed"
        event.var1 = resId.toString()
        event.var2 = menuId.orEmpty()
        event.var3 = menuName.orEmpty()
        event.var4 = itemCount.toString()
        event.var5 = position.toString()
        categoryId?.let { event.params["category_id"] = it }
        categoryName?.let { event.params["category_name"] = it }
        source?.let { event.params["source"] = it }
        event.send()
    }

    /** A dish added to a dine-in table's running order: where on the menu it was and the order it joins. */
    override fun trackDineItemAdded(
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
    ) {
        // Menu location ids go into numbered slots, with null sent as empty text. Order type,
        // rank, the recommendation flag and the repeat flag go into named params, and
        // recommended_for and position_in_rail are added only when present.
        val event = AnalyticsEvent.builder()
        event.eventName = "DineMenuItemAdded"
        event.var1 = resId.toString()
        event.var2 = itemId.orEmpty()
        event.var3 = orderId.orEmpty()
        event.var4 = tabId.orEmpty()
        event.var5 = categoryId.orEmpty()
        event.var6 = menuId.orEmpty()
        event.params["order_type"] = orderType
        event.params["rank"] = rank.toString()
        event.params["is_recommended"] = isRecommended.toString()
        recommendedFor?.let { event.params["recommended_for"] = it }
        positionInRail?.let { event.params["position_in_rail"] = it.toString() }
        event.params["is_repeat"] = isRepeat.toString()
        event.send()
    }
}

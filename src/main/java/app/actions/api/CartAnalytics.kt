package app.actions.api

import app.analytics2.EventTracker
import com.zomato.commons.common.CleverTapEvent

/** Builds the CleverTap events of the cart and ordering screens. */
object CartAnalytics {
    /** A new CleverTap event with the given name and no properties yet. */
    @JvmStatic
    fun buildCleverTapEvent(eventName: String): CleverTapEvent = CleverTapEvent(eventName)

    @JvmStatic
    fun createEvent(eventName: String): CleverTapEvent = buildCleverTapEvent(eventName)

    /** Sends a CleverTap event with just its name (no properties). */
    @JvmStatic
    fun trackEvent(eventName: String) {
        EventTracker.sendEvent(buildCleverTapEvent(eventName))
    }

    /** Tells CleverTap that location search was opened from [pageName] in session [sessionId]. */
    @JvmStatic
    fun trackLocationSearchOpened(pageName: String?, sessionId: String?) {
        val event = buildCleverTapEvent("Location_Search_Opened")
        event.addProperty("Page_Name", pageName)
        event.addProperty("Session_ID", sessionId)
        app.analytics2.EventTracker.track(event)
    }

    /** Tells CleverTap a home snippet was tapped: its title, subtitle and the deeplink it opens. */
    @JvmStatic
    fun trackSnippetClick(title: String, subtitle: String, deeplink: String) {
        val event = buildCleverTapEvent("Snippet_Clicked")
        event.addProperty("Title", title)
        event.addProperty("Subtitle", subtitle)
        event.addProperty("Deeplink", deeplink)
        app.analytics2.EventTracker.track(event)
    }

    /** Tells CleverTap the plan page's buy button was tapped: the plan, its place in the list and the page's state. */
    @JvmStatic
    fun trackBecomeMemberTapped(
        planTitle: String?, planId: Int, position: Int, planCount: Int, layout: String?,
        buyAmount: String?, showAmount: String?, isLoggedIn: Boolean, currency: String?
    ) {
        val event = buildCleverTapEvent("Gold_Become_Member_Tapped")
        event.addProperty("Plan_Title", planTitle)
        event.addProperty("Plan_ID", planId)
        event.addProperty("Position", position)
        event.addProperty("Plan_Count", planCount)
        event.addProperty("Layout", layout)
        event.addProperty("Buy_Amount", buyAmount)
        event.addProperty("Show_Amount", showAmount)
        event.addProperty("Logged_In", isLoggedIn)
        event.addProperty("Currency", currency)
        app.analytics2.EventTracker.track(event)
    }

    /** Tells CleverTap a membership code was tried: the code, the message shown, whether it applied and the cart opened. */
    @JvmStatic
    fun trackCodeApplied(code: String?, message: String?, applied: Boolean, cartOpened: Boolean, currency: String?) {
        val event = buildCleverTapEvent("Gold_Code_Applied")
        event.addProperty("Code", code)
        event.addProperty("Message", message)
        event.addProperty("Applied", applied)
        event.addProperty("Cart_Opened", cartOpened)
        event.addProperty("Currency", currency)
        app.analytics2.EventTracker.track(event)
    }

    /** Tells CleverTap a membership extension code was tried: the code, the refusal shown, whether it applied, the sign-in kind and the page. */
    @JvmStatic
    fun trackExtensionCodeApplied(code: String?, failureText: String?, applied: Boolean, legacyToken: Boolean, pageType: String?) {
        val event = buildCleverTapEvent("Gold_Extension_Code_Applied")
        event.addProperty("Code", code)
        event.addProperty("Failure_Text", failureText)
        event.addProperty("Applied", applied)
        event.addProperty("Legacy_Token", legacyToken)
        event.addProperty("Page_Type", pageType)
        app.analytics2.EventTracker.track(event)
    }

    /** Tells CleverTap a membership page loaded: its type, the source and the sign-in kind. */
    @JvmStatic
    fun trackPageSuccess(pageType: String?, source: String?, legacyToken: Boolean) {
        val event = buildCleverTapEvent("Gold_Page_Loaded")
        event.addProperty("Page_Type", pageType)
        event.addProperty("Source", source)
        event.addProperty("Legacy_Token", legacyToken)
        app.analytics2.EventTracker.track(event)
    }

    /** Tells CleverTap the membership progress bar was tapped: its texts and the deeplink it opens. */
    @JvmStatic
    fun trackProgressBarTapped(title: String, subtitle: String, deeplink: String) {
        val event = buildCleverTapEvent("Gold_Progress_Bar_Tapped")
        event.addProperty("Title", title)
        event.addProperty("Subtitle", subtitle)
        event.addProperty("Deeplink", deeplink)
        app.analytics2.EventTracker.track(event)
    }

    /** The menu page finished loading: the restaurant, its rating and hygiene, the minimum order and where the user came from. */
    @JvmStatic
    fun trackMenuLoaded(
        hygieneRating: String?,
        hasLogistics: String?,
        minOrder: String?,
        deliveryTime: String?,
        isFoodSnacks: String?,
        placeType: String?,
        orderTypeId: String?,
        deliverySpeed: String?,
        rating: String?,
        resId: String?,
        resName: String?,
        interactionSource: String?,
        imageUrl: String?
    ) {
        val event = buildCleverTapEvent("Menu_Loaded")
        event.addProperty("Restaurant_ID", resId)
        event.addProperty("Restaurant_Name", resName)
        event.addProperty("Rating", rating)
        event.addProperty("Hygiene_Rating", hygieneRating)
        event.addProperty("Logistics", hasLogistics)
        event.addProperty("Min_Order", minOrder)
        event.addProperty("Delivery_Time", deliveryTime)
        event.addProperty("Food_Snacks", isFoodSnacks)
        event.addProperty("Place_Type", placeType)
        event.addProperty("Order_Type_ID", orderTypeId)
        event.addProperty("Delivery_Speed", deliverySpeed)
        event.addProperty("Source", interactionSource)
        event.addProperty("Image_URL", imageUrl)
        app.analytics2.EventTracker.track(event)
    }

    /** A dish was added from the menu: the dish, whether it has an image, the subtotal before discounts, its diet and the cart's price after the add. */
    @JvmStatic
    fun logItemAdded(
        description: String?,
        name: String?,
        itemId: String?,
        imageDisplayed: String?,
        preDiscountSubtotal: String?,
        isVeg: String?,
        customisationAvailable: String?,
        menuName: String?,
        price: String?
    ) {
        val event = buildCleverTapEvent("O2_Menu_Page_Item_Added")
        event.addProperty("Description_Displayed", description)
        event.addProperty("Item_ID", itemId)
        event.addProperty("Image_Displayed", imageDisplayed)
        event.addProperty("Price", price)
        event.addProperty("Veg", isVeg)
        event.addProperty("Customisation_Available", customisationAvailable)
        event.addProperty("Category_Name", menuName)
        event.addProperty("Item_Name", name)
        event.addProperty("Pre_Discount_Subtotal", preDiscountSubtotal)
        EventTracker.track(event)
    }

    /** A dish's detail was opened from the menu: the dish, whether it has an image, its diet and the cart's size then. */
    @JvmStatic
    fun trackItemDetails(
        description: String?,
        name: String?,
        itemId: String?,
        hasImage: String?,
        cartItemCount: String?,
        isVeg: String?,
        hasCustomisations: String?,
        menuName: String?,
        cartSubtotal: String?
    ) {
        val event = buildCleverTapEvent("Menu_Item_Details")
        event.addProperty("Item_ID", itemId)
        event.addProperty("Item_Name", name)
        event.addProperty("Description", description)
        event.addProperty("Has_Image", hasImage)
        event.addProperty("Cart_Item_Count", cartItemCount)
        event.addProperty("Is_Veg", isVeg)
        event.addProperty("Has_Customisations", hasCustomisations)
        event.addProperty("Menu_Name", menuName)
        event.addProperty("Cart_Subtotal", cartSubtotal)
        app.analytics2.EventTracker.track(event)
    }

    /** The cart's address was changed: the restaurant, where the cart was opened from, and whether it delivers there. */
    @JvmStatic
    fun trackAddressChange(restaurant: com.zomato.zdatakit.restaurantModals.RestaurantCompact?, source: String?, delivers: Boolean) {
        val event = createEvent("O2_Cart_Address_Changed")
        event.addProperty("Restaurant_ID", restaurant?.id)
        event.addProperty("Restaurant_Name", restaurant?.name)
        event.addProperty("Source", source)
        event.addProperty("Delivers", delivers)
        EventTracker.track(event)
    }
}

package app.actions.api

import app.analytics.AnalyticsEvent
import app.core.ui.kit.tracking.ManualTrackingData

/**
 * Sends the app's analytics events of the location prompts, location changes and voice search.
 * Each event goes out with its name and up to four variables; a null variable goes as "".
 */
object AnalyticsHelper {

    private fun send(eventName: String, var1: String?, var2: String? = null, var3: String? = null, var4: String? = null) =
        ManualTrackingData.trackEvent(eventName, var1, var2, var3, var4)

    /** An event [eventName] with one variable (e.g. the menu's hero rail dish ids). */
    @JvmStatic
    fun sendEvent(eventName: String, var1: String?) = send(eventName, var1)

    /** The order tracking page showed the in-app update prompt, for restaurant [resId] and cart [cartId]. */
    @JvmStatic
    fun trackInAppUpdateShown(resId: String, cartId: String) = send("O2CrystalInAppUpdateShown", resId, cartId)

    /** A plan was added in the cart (with or without its free dish) at restaurant [resId]. */
    @JvmStatic
    fun trackPlanItemAdded(withFreeDish: Boolean, resId: Int) =
        send("O2CartPlanItemAdded", resId.toString(), if (withFreeDish) "1" else "0")

    /** An extra instruction [extraId] ([title]) went with the order of restaurant [resId]. */
    @JvmStatic
    fun trackExtraInstruction(resId: Int, extraId: Int, title: String?) =
        send("O2CartExtraInstruction", resId.toString(), extraId.toString(), title)

    /** A previous order's dishes were added to (or taken out of) the cart of restaurant [resId]. */
    @JvmStatic
    fun trackPorItemsToggled(resId: String, itemIds: String, itemCount: String, total: String, added: Boolean) =
        send(if (added) "O2MenuPreviousOrderAdded" else "O2MenuPreviousOrderRemoved", resId, itemIds, itemCount, total)

    /** The cart page was viewed by user [userId]. */
    @JvmStatic
    fun trackCartView(userId: Int) = send("O2CartViewed", userId.toString())

    /** A location prompt of [type] was tapped: [action] is 2 (search), 1 (primary), 0 (secondary) or -1 (close). */
    @JvmStatic
    fun trackLocationPrompt(type: String?, action: Int) {
        send("LocationPromptTapped", type, action.toString())
    }

    /** The user took [action] on a prompt of [type]; the two further values ride along. */
    @JvmStatic
    fun trackPromptAction(type: String?, action: String?, var3: String?, var4: String?) {
        send("PromptAction", type, action, var3, var4)
    }

    /**
     * The cart-switch alert (cart of [oldResId], a dish of [newResId] tapped at [position]) was
     * answered: [action] 1 confirmed the switch, 2 kept the cart.
     */
    @JvmStatic
    fun trackCartSwitchAlert(oldResId: Int, newResId: Int, position: Int, action: Int) {
        send("CartSwitchAlert", oldResId.toString(), newResId.toString(), position.toString(), action.toString())
    }

    /** A prompt of [type] was shown, from [source], with [title]. */
    @JvmStatic
    fun trackPromptImpression(type: String?, source: String?, title: String?) {
        send("PromptImpression", type, source, title)
    }

    /** The user switched to another location from a list: how, whether saved, its address id and position. */
    @JvmStatic
    fun trackLocationChange(source: String?, saved: String?, addressId: String?, position: String?) {
        send("LocationChanged", source, saved, addressId, position)
    }

    /** A voice search ran on [page] in [language] and heard [result]. */
    @JvmStatic
    fun trackVoiceSearch(page: String?, language: String?, result: String?) {
        send("VoiceSearch", page, language, result)
    }
    /** A fresh event builder; the caller sets the name and values, then builds and tracks it. */
    @JvmStatic
    fun eventBuilder(): AnalyticsEvent.Builder = AnalyticsEvent.builder()

    /** A builder for a page-view event (its action says so). */
    @JvmStatic
    fun pageViewBuilder(): AnalyticsEvent.Builder = AnalyticsEvent.builder().also { it.action = "page_view" }

    /** The user's location was saved: its place, entity and address, with the location session. */
    @JvmStatic
    fun sendZomatoLocationSaved(zomatoLocation: com.library.zomato.ordering.location.model.ZomatoLocation, sessionId: String) {
        send("LocationSaved", sessionId, zomatoLocation.place?.placeId, zomatoLocation.entityId.toString(), zomatoLocation.addressId.toString())
    }

    /** The user's location was picked: its place, entity and address, with the location session. */
    @JvmStatic
    fun sendZomatoLocation(zomatoLocation: com.library.zomato.ordering.location.model.ZomatoLocation, sessionId: String) {
        send("LocationSelected", sessionId, zomatoLocation.place?.placeId, zomatoLocation.entityId.toString(), zomatoLocation.addressId.toString())
    }
}

/*
 * Wraps the analytics event builder for the login screens. Every helper ends in trackEvent, which
 * fills a name and six positional string slots and sends the event. Several helpers read the
 * cached location place so that the place id and type can go into fixed slots. When no place is
 * cached, those slots become empty strings.
 */
package app.login2

import app.analytics.AnalyticsEvent
import app.location.LocationCacheManager

object LoginAnalytics {
    /**
     * Copies all seven values onto a fresh builder and sends it. Slots the caller leaves out are
     * sent as empty strings.
     */
    fun trackEvent(
        eventName: String,
        var1: String = "",
        var2: String = "",
        var3: String = "",
        var4: String = "",
        var5: String = "",
        var6: String = ""
    ) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = eventName
        builder.var1 = var1
        builder.var2 = var2
        builder.var3 = var3
        builder.var4 = var4
        builder.var5 = var5
        builder.var6 = var6
        builder.send()
    }

    /**
     * Forwards its arguments to trackEvent unchanged.
     */
    fun trackCustomEvent(
        eventName: String,
        var1: String = "",
        var2: String = "",
        var3: String = "",
        var4: String = "",
        var5: String = "",
        var6: String = ""
    ) {
        trackEvent(eventName, var1, var2, var3, var4, var5, var6)
    }

    /**
     * Fills only var1 to var3. var4 to var6 default to empty strings.
     */
    fun trackPlaceCustomEvent(eventName: String, var1: String, var2: String, var3: String) {
        trackCustomEvent(eventName, var1, var2, var3)
    }

    /**
     * The slots are: method, user id ("0" when userId is null), place id, place type, source, and
     * kind. A non-null loginType is used as the kind. Otherwise the kind comes from isFirstLogin:
     * true gives "signup", false gives "login" and null gives "". For example,
     * trackLoginSuccess("google", 2, null, 7, true) sends google, 7, place id, place type, 2,
     * signup.
     */
    fun trackLoginSuccess(loginMethod: String, loginSource: Int, loginType: String? = null, userId: Int? = null, isFirstLogin: Boolean? = null) {
        val locationCacheManager = LocationCacheManager.Companion
        val place = locationCacheManager.place
        val placeId = place?.placeId ?: ""
        trackEvent(
            "LoginPageLoginSuccess",
            loginMethod,
            userId?.toString() ?: "0",
            placeId,
            (locationCacheManager.place?.placeType ?: ""),
            loginSource.toString(),
            loginType ?: if (isFirstLogin == true) "signup" else if (isFirstLogin == false) "login" else ""
        )
    }

    fun trackFeatureTapped(featureType: String, featureName: String?) {
        val locationCacheManager = LocationCacheManager.Companion
        val place = locationCacheManager.place
        val placeId = place?.placeId ?: ""
        val placeType = locationCacheManager.place?.placeType ?: ""
        // featureName goes in var4 and becomes "" when it is null. Unlike the login-success event,
        // the place id and type are in var2 and var3 here.
        trackEvent("LoginPageFeaturesTapped", featureType, placeId, placeType, featureName ?: "", "", "")
    }

    fun trackMailPageLoaded(pageType: String) {
        val locationCacheManager = LocationCacheManager.Companion
        val place = locationCacheManager.place
        val placeId = place?.placeId ?: ""
        val placeType = locationCacheManager.place?.placeType ?: ""
        trackEvent("LoginThroughMailPageLoaded", pageType, placeId, placeType)
    }

    fun trackMailCtaTapped(ctaType: String, email: String, name: String) {
        val locationCacheManager = LocationCacheManager.Companion
        val place = locationCacheManager.place
        val placeId = place?.placeId ?: ""
        val placeType = locationCacheManager.place?.placeType ?: ""
        // The email and name are sent as var4 and var5 of the event.
        trackEvent("LoginThroughMailPageCTATapped", ctaType, placeId, placeType, email, name)
    }

    fun trackEmailSelected(source: String, pageTitle: String?, trayName: String?) {
        // A null page title or tray name is sent as an empty string.
        trackEvent("EmailSelected", source, pageTitle ?: "", trayName ?: "", "", "", "")
    }

    fun trackNoneSelected(source: String) {
        trackEvent("NoneSelected", source, "", "", "", "", "")
    }

    fun trackLoginSuccessForMethod(method: String, loginSource: Int) {
        // Only the method and source are passed. The user id is sent as "0" and the kind as "".
        trackLoginSuccess(method, loginSource)
    }
}

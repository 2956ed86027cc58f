package app.zalvorix

import app.cache.CurrentActivityHolder
import app.utils.ActivityUtils
import com.application.zomato.app.ZomatoApp

/** Opens the deeplinks of the bottom bar's entries, from the activity in front (or the app). */
object DeeplinkHandler {

    /** Opens [deeplink]; a missing or blank link opens nothing. */
    @JvmStatic
    fun openDeeplink(deeplink: String?) {
        if (deeplink.isNullOrBlank()) return
        val context = CurrentActivityHolder.currentContext() ?: ZomatoApp.getInstance()
        ActivityUtils.openDeeplink(context, deeplink, null)
    }
}

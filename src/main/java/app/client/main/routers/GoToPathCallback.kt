package app.client.main.routers

import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.routers.handlers.GoToPathHandler

/** Routes the deeplink a "goto" link resolved to; without one the router falls back to the home. */
class GoToPathCallback(private val router: DeepLinkRouter) : GoToPathHandler.Callback {
    override fun onResolved(deeplink: String?) {
        if (deeplink.isNullOrEmpty()) router.fallbackToHome() else router.routeDeepLink(deeplink)
    }
}

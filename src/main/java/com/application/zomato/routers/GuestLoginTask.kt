package com.application.zomato.routers

/**
 * The router's guest login before the combos page: a stale guest token is renewed first, then the
 * combos open with the link's [query]; when the renewal fails the router falls back to the home.
 */
class GuestLoginTask(private val router: DeepLinkRouter, private val query: String?) : app.sdk.util.GuestLoginTask() {
    override fun onLoginStart() {}

    override fun onLoginSuccess(uuid: String) {
        router.openCombosWithQuery(query)
    }

    override fun onLoginFailed() {
        router.fallbackToHome()
    }
}

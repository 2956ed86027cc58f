package shared.platform.ui.account.session

import app.cache.LoginUtils

/** The signed-in state of this install, as the pages that gate actions on it ask. */
object UserSession {
    @JvmStatic
    fun isLoggedIn(): Boolean = LoginUtils.isLoggedIn()
}

package app.library.main.user

import app.cache.LoginUtils

/** Whether the user may open the home tabs that belong to an account (favourite orders). */
object TabAccess {
    @JvmStatic
    fun isAllowed(): Boolean = LoginUtils.isLoggedIn()
}

package app.auth

import android.content.Context
import app.cache.LoginUtils

/** Sign-in checks of the screens that name this helper. */
object LoginHelper {

    /** Whether a user is signed in on this install (a stored access token and user id). */
    @JvmStatic
    fun isLoggedIn(context: Context?): Boolean = LoginUtils.isLoggedIn()
}

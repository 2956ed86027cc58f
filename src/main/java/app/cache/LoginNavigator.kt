package app.cache

import android.app.Activity

/** Opens the login from a screen that needs a signed-in user. */
interface LoginNavigator {
    fun openLogin(activity: Activity)
}

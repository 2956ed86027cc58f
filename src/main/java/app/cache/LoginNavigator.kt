package app.cache

import android.app.Activity
import android.content.Context
import android.os.Bundle

/** Opens the login from a screen that needs a signed-in user. */
interface LoginNavigator {
    fun openLogin(activity: Activity)

    /** Opens the login from [context], handing it [bundle]'s extras. */
    fun navigate(context: Context?, bundle: Bundle)
}

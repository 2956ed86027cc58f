package app.common.core.communication.holder

import android.app.Activity
import app.cache.LoginNavigator
import app.cache.LoginUtils

/** The app's navigator that library screens reach through this holder (the login, for one). */
object CommunicatorHolder {
    @JvmField
    var communicator: Any? = object : LoginNavigator {
        override fun openLogin(activity: Activity) = LoginUtils.launchLogin(false, activity, null)
    }
}

package app.common.core.communication.holder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.cache.LoginNavigator
import app.cache.LoginUtils

/** The app's navigator that library screens reach through this holder (the login, for one). */
object CommunicatorHolder {
    @JvmField
    var communicator: Any? = object : LoginNavigator {
        override fun openLogin(activity: Activity) = LoginUtils.launchLogin(false, activity, null)

        override fun navigate(context: Context?, bundle: Bundle) {
            val ctx = context ?: return
            ctx.startActivity(Intent().setClassName(ctx, "com.application.zomato.login.ZomatoActivity").putExtras(bundle))
        }
    }
}

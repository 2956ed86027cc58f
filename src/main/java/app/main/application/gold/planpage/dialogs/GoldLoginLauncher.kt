package app.main.application.gold.planpage.dialogs

import android.content.Context
import app.cache.LoginUtils
import app.main.application.gold.planpage.signup.login.LoginModel

/** Opens the login screen for the plan page; after a login the host reloads the plans ([LoginListener]). */
class GoldLoginLauncher(context: Context, loginModel: LoginModel) {

    /** Told when the plans must be loaded again after a login. */
    interface LoginListener {
        fun onPlanRefresh()
    }

    init {
        (context as? android.app.Activity)?.let { LoginUtils.launchLogin(true, it, loginModel.source) }
    }
}

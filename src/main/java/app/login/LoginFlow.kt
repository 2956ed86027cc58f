package app.login

import android.app.Activity
import app.actions.api.OrderUtils
import com.library.zomato.ordering.common.OrderSDK
import f.a.a.a.callbacks.ContextLauncher

/**
 * Runs [onLoggedIn] for a signed-in user; otherwise opens the app's sign-in from the launcher's
 * screen (the action is taken again once the user, signed in, taps it).
 */
fun ContextLauncher.startLoginFlow(onLoggedIn: () -> Unit) {
    if (OrderUtils.hasLegacyAccessToken()) {
        onLoggedIn()
        return
    }
    withContext({ context ->
        (context as? Activity)?.let { OrderSDK.getInstance().loginHandler?.startLogin(it, true, "gold") }
    }, null)
}

package app.order.lib.core.session

import android.app.Activity
import com.library.zomato.ordering.common.OrderSDK
import userlogin.events.UserLoggedInManager

/** The ordering screens' side of the sign-in state. */
class OrderSessionManager private constructor() {

    /**
     * A login an ordering screen asked for (its result came back OK): the library now counts the
     * user as signed in, and every screen waiting for the login (UserLoggedInManager's callbacks)
     * hears it.
     */
    fun onRequestSuccess(activity: Activity) {
        OrderSDK.getInstance().loggedIn = true
        UserLoggedInManager.getInstance().loggedInCallbacks.forEach { it.userHasLoggedIn() }
    }

    companion object {
        private val instance = OrderSessionManager()

        @JvmStatic
        fun getInstance(): OrderSessionManager = instance
    }
}

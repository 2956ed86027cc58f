/*
 * When run, this has the navigation handler's outer activity process its pending action, so that
 * work can be posted to run later.
 */
package app.restaurant.menu.listeners

import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.data.NavigationActions

class CallbackRunnable(private val callback: ResMenuCartActivity.NavigationHandler, actions: NavigationActions?) : Runnable {
    override fun run() {
        callback.outer.handlePendingAction()
    }
}

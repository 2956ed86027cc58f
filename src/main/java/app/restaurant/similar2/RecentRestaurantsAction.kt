/*
 * Loads restaurants through a RestaurantsCallback task run on AsyncTask's thread pool and routes
 * the result to the SimilarResultsHandler given to fetchRestaurants. Each fetch starts a fresh
 * task, and the task's onRestaurantsFetched either shows the view's empty state or forwards the
 * list.
 */
package app.restaurant.similar2

import android.os.AsyncTask
import app.cache.RestaurantsCallback
import app.resources3.ListUtils
import app.resources3.ResourceUtils
import app.restaurant.similar.SimilarResultsHandler
import app.restaurant.similar.SimilarRestaurantsPresenter
import com.application.zomato.R
import com.application.zomato.data.Restaurant
import com.zomato.commons.logging.ZCrashLogger

class RecentRestaurantsAction: SimilarRestaurantsPresenter.PresenterCallback {

    /**
     * The callback must be a SimilarResultsHandler or null; any other ResultsCallback type fails
     * the cast with ClassCastException.
     */
    class RecentRestaurantsCallback(r_callback: SimilarRestaurantsPresenter.PresenterCallback.ResultsCallback?) : RestaurantsCallback() {
        private val callback = r_callback
        override fun onRestaurantsFetched(list: ArrayList<Restaurant>?) {
            // A null or empty list shows the empty state instead of forwarding, and a null link
            // anywhere in that call chain skips the call.
            if (ListUtils.isNullOrEmpty(list)) {
                (callback as SimilarResultsHandler?)?.presenter?.view?.showEmptyState()
                return
            } // end if


            (callback as SimilarResultsHandler?)?.onRestaurantsChanged(list)
        } // end onRestaurantsFetched
    }

    override fun fetchRestaurants(r_callback: SimilarRestaurantsPresenter.PresenterCallback.ResultsCallback?) {
        // A new task is built for each call, so no task is ever executed twice; if starting it
        // throws, the exception is only logged and no result is delivered.
        val task = RecentRestaurantsCallback(r_callback)
        try {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        } // end try/catch
    } // end fetchRestaurants

    override fun getSourceTitle() : String {
        return ResourceUtils.getString(R.string.settings_left_recent)
    } // end getSourceTitle
}

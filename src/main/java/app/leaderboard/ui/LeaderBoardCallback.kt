package app.leaderboard.ui

import android.widget.Toast
import app.http.Callback
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment

/**
 * Callback implementation for handling API interactions.
 *
 * This class manages the results of asynchronous operations, providing
 * user feedback via Toasts and managing UI data refreshes.
 *
 * @property fragment The [LeaderBoardFragment] associated with these callbacks.
 */
class LeaderBoardCallback(private val fragment: LeaderBoardFragment) : Callback<Any> {

    /**
     * Handles a failed operation, showing a generic error message while the fragment
     * is attached to a running activity, then refreshes the data.
     *
     * @param throwable The exception that occurred during the API call.
     */
    override fun onFailure(throwable: Throwable?) {
        val errorMsg = ResourceUtils.getString(R.string.error_generic)
        // The toast is shown only while the fragment is added and its activity is neither
        // finishing nor destroyed, since requireContext throws on a detached fragment.
        fragment.takeIf { it.isAdded }?.let { addedFragment ->
            addedFragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                Toast.makeText(addedFragment.requireContext(), errorMsg, Toast.LENGTH_LONG).show()
            }
        }
        // This runs even when no toast was shown, so a failure still reloads the data.
        fragment.refreshData()
    }

    /**
     * Handles a successful operation by triggering a data refresh.
     *
     * @param response The result object from the successful API call.
     */
    override fun onSuccess(response: Any) {
        fragment.refreshData()
    }

}

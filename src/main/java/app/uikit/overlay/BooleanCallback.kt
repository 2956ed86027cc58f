package app.uikit.overlay

import android.view.View
import com.application.zomato.R

/**
 * The loading/error overlay drawn over a page: shows or hides itself, its progress bar and its
 * error box (whose retry button is [refreshView]).
 */
class BooleanCallback(private val container: View?) {

    /** The error box's retry button. */
    class RefreshView(private val view: View?) {
        fun setOnRefreshClickListener(listener: View.OnClickListener) {
            view?.setOnClickListener(listener)
        }
    }

    val refreshView = RefreshView(container?.findViewById(R.id.overlay_retry))

    fun showOverlay(show: Boolean) = show(container, show)

    fun showLoader(show: Boolean) = show(container?.findViewById(R.id.overlay_progress), show)

    fun showError(show: Boolean) = show(container?.findViewById(R.id.overlay_error), show)

    private fun show(view: View?, show: Boolean) {
        view?.visibility = if (show) View.VISIBLE else View.GONE
    }
}

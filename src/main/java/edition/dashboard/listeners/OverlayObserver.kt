/*
 * On each overlay emission it hides the overlay view and hands the view to the overlay helper with
 * the new data. It then stops the pull-to-refresh spinner unless the overlay type is 2.
 */
package edition.dashboard.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.ui.android.overlay.NitroOverlayData
import app.edition.overlay.EditionOverlayUtils

class OverlayObserver<T>(private val fragment: EditionDashboardFragment) : Observer<T>{
    override fun onChanged(type: T) {
        val overlayData = type as NitroOverlayData?
        fragment.overlay?.visibility = View.GONE
        EditionOverlayUtils.showOverlayWithDefaultSize(
            fragment.overlay,
            overlayData
        )
        fragment.swipeRefreshLayout?.let {
            if (overlayData?.overlayType != 2)
                it.isRefreshing = false
        }
    }
}

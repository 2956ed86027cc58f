/*
 * Forwards each emitted overlay data to the activity's overlay view through setItem.
 */
package app.watch.tvshowdetail

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayObserver<T>(private val activity: TvShowDetailActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // Null data is still passed on; if the layout has no overlay view, the safe call does
        // nothing.
        val overlay = t as NitroOverlayData?
        activity.findViewById<NitroOverlay<NitroOverlayData>?>(R.id.overlay)?.setItem(overlay)
    }
}

/*
 * Passes each emission, cast to NitroOverlayData and possibly null, to EditionOverlayUtils, which
 * shows it on the fragment's overlay view at default size.
 */
package edition.cardtracking.listeners

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayUtils
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import com.zomato.ui.android.overlay.NitroOverlayData

class NitroOverlayObserver<T>(val fragment: EditionCardTrackingFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val overlayData = it as NitroOverlayData?
        EditionOverlayUtils.showOverlayWithDefaultSize(fragment.overlay, overlayData)
    }
}

package f.b.b.b.poll.legacy

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayUtils
import com.zomato.library.edition.poller.legacy.EditionLegacyPollerActivity
import com.zomato.ui.android.overlay.NitroOverlayData

/**
 * Shows overlay data on the legacy poller screen.
 */
class LegacyOverlayObserver(private val activity: EditionLegacyPollerActivity) : Observer<NitroOverlayData?> {

    /**
     * Every emitted overlay, loading or error, is shown at default size over activity.overlay; null
     * (the view model's "loaded") fades it out.
     */
    override fun onChanged(overlay: NitroOverlayData?) {
        EditionOverlayUtils.showOverlayWithDefaultSize(activity.overlay, overlay)
    }
}

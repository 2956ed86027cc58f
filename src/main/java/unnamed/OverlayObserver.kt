package unnamed

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayUtils
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.android.overlay.NitroOverlayData

/**
 * Overlays of the pay-bill page: kind 1 is the page's load state, kind 0 the overlays the view
 * model raises later (payment progress, errors). Both are shown on the page's overlay view.
 */
class OverlayObserver(private val kind: Int, private val fragment: EditionPayBillFragment) :
    Observer<NitroOverlayData?> {
    override fun onChanged(value: NitroOverlayData?) {
        when (kind) {
            0, 1 -> EditionOverlayUtils.showOverlayWithDefaultSize(fragment.overlay, value)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

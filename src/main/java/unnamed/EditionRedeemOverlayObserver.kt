package unnamed

import androidx.lifecycle.Observer
import com.zomato.library.edition.redeem.EditionRedeemFragment
import com.zomato.ui.android.overlay.NitroOverlayData

/**
 * Overlays of the redeem page: mode 0 is the page's load overlay, mode 1 the loader while a redeem
 * is submitted. Both are shown on the page's overlay; null hides it.
 */
class EditionRedeemOverlayObserver(private val mode: Int, private val fragment: EditionRedeemFragment) :
    Observer<NitroOverlayData?> {
    override fun onChanged(value: NitroOverlayData?) {
        when (mode) {
            0, 1 -> EditionRedeemFragment.showOverlay(fragment, value ?: return hide())
            else -> throw IllegalArgumentException("mode $mode")
        }
    }

    private fun hide() {
        EditionRedeemFragment.showOverlay(fragment, NitroOverlayData().apply { overlayType = 0 })
    }
}

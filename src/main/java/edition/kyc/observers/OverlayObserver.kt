/*
 * Hands each emitted value, cast to NitroOverlayData and possibly null, to the form overlay
 * through EditionOverlayUtils.showOverlayWithDefaultSize.
 */
package edition.kyc.observers

import androidx.lifecycle.Observer
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import com.zomato.ui.android.overlay.NitroOverlayData
import app.edition.overlay.EditionOverlayUtils

class OverlayObserver<T>(val fragment: EditionKYCOptionsFragment) : Observer<T> {
    override fun onChanged(it: T) {
        EditionOverlayUtils.showOverlayWithDefaultSize(fragment.formOverlay, it as NitroOverlayData?)
    }
}

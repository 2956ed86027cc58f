/*
 * Passes each overlay value straight to the fragment's overlay with default sizing. Unlike the
 * other observers it does not skip null, so a null value is forwarded unchanged.
 */
package edition.onboarding.bindings

import androidx.lifecycle.Observer
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.ui.android.overlay.NitroOverlayData
import app.edition.overlay.EditionOverlayUtils

class OverlayObserver<T>(private val fragment: EditionOnboardingFragment) : Observer<T> {
    override fun onChanged(t: T) {
        EditionOverlayUtils.showOverlayWithDefaultSize(
            fragment.overlay, t as NitroOverlayData?
        )
    }
}

/*
 * Shows each posted overlay state on the fragment's overlay view at default size through
 * EditionOverlayUtils.
 */
package app.edition.cardsuccess

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayUtils
import com.zomato.library.edition.cardsuccess.EditionCardSuccessFragment
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayObserver<T>(private val fragment: EditionCardSuccessFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The cast only asserts the type, so a null value is passed on as null.
        t as NitroOverlayData?
        EditionOverlayUtils.showOverlayWithDefaultSize(fragment.overlay, t)
    }
}

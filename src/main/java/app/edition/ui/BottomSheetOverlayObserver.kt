/*
 * Pushes overlay state from observed data into the sheet's overlay view when the sheet has one. A
 * value that is not NitroOverlayData is still forwarded, as null.
 */
package app.edition.ui

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayUtils
import com.zomato.library.edition.misc.views.EditionGenericBottomSheet
import com.zomato.ui.android.overlay.NitroOverlayData

class BottomSheetOverlayObserver(private val sheet: EditionGenericBottomSheet) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        val data = it as? NitroOverlayData
        sheet.overlay?.let {
            EditionOverlayUtils.updateOverlay(it, data, 1)
        }
    }

}

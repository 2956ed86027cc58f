/*
 * Shows each emitted overlay state on the sheet, passing false as the second flag; emitted values
 * must be overlay data.
 */
package f.a.a.a.genericsheet

import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

class SheetOverlayObserver<T>(private val sheet: GenericBottomSheet) : Observer<T> {
    override fun onChanged(it: T) {
        val data = it as NitroOverlayData
        sheet.showOverlay(data, false)
    }
}

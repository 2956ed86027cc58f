/*
 * Fits the sheet to its content height, capped at a share of the screen, and applies the result as
 * both the peek height and the layout height.
 */
package f.a.a.a.genericsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.ui.android.utils.ViewUtils

class ResizeSheetRunnable(private val sheet: GenericBottomSheet) : Runnable {

    override fun run() {
        // Does nothing once the sheet has no view.
        val view = sheet.view ?: return
        var newHeight = view.height
        // The sheet never grows beyond the allowed share of the screen height
        val maxPossibleHeight = (ViewUtils.getScreenHeight() * sheet.sheetHeightRatio).toInt()
        if (newHeight > maxPossibleHeight) {
            newHeight = maxPossibleHeight
        }
        val bsb = BottomSheetBehavior.from(view.parent as View)
        bsb?.setPeekHeight(newHeight)
        ViewUtils.setLayoutHeight(view, newHeight)
    }
}

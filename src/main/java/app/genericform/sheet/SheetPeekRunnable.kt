/*
 * Sets the bottom sheet's peek height and the sheet view's height to the same value, and does
 * nothing if the view does not exist yet.
 */
package app.genericform.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.android.utils.ViewUtils

class SheetPeekRunnable(val sheet: GenericFormBottomSheet) : Runnable {
    override fun run() {
        sheet.view?.let {
            // Peek at 70% of the screen height
            val peek = (ViewUtils.getScreenHeight() * 0.7).toInt()
            // The behavior is read from the view's parent, which has to be the bottom-sheet
            // container.
            BottomSheetBehavior.from(it.parent as View).peekHeight = peek
            ViewUtils.setViewHeight(it, peek)
        }
    }
}

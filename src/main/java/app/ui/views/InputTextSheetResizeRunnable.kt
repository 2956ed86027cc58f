/*
 * Caps the input-text sheet at overlayDimAmount times screen height, as both its peek height and
 * its layout height.
 */
package app.ui.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.zomato.ui.android.utils.ViewUtils
import kotlin.math.min

class InputTextSheetResizeRunnable(private val sheet: InputTextBottomSheet, private val view: View) : Runnable {
    override fun run() {
        val height = view.height
        // cap the sheet at a fraction of the screen height
        val minHeight = min(height, (ViewUtils.getScreenHeight() * sheet.overlayDimAmount).toInt())
        BottomSheetBehavior.from(view.parent as View)?.setPeekHeight(minHeight)
        view.layoutParams.height = minHeight
    }
}

/*
 * Sizes a bottom sheet: the view's parent gets a peek height and the view gets a layout height,
 * both ratio times screen height (0.5 gives half).
 */
package wallet.prepaid.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils

internal class BottomSheetSettingsRunnable(private val view: View, private val ratio: Float) :
    Runnable {
    override fun run() {
        val height = (ViewUtils.getScreenHeight() * ratio).toInt()
        (view.parent as View).apply {
            BottomSheetBehavior.from(this)?.setPeekHeight(height)
        }
        ViewUtils.setLayoutHeight(view, height)
    }
}

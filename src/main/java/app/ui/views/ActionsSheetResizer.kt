/*
 * Caps a bottom sheet's content view at a share of screen height and applies that cap as both its
 * peek height and its layout height.
 */
package app.ui.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.views.ActionsBottomSheet
import com.zomato.ui.android.utils.ViewUtils
import kotlin.math.min

class ActionsSheetResizer(private val sheet: ActionsBottomSheet, private val view: View) : Runnable {
    override fun run() {
        val height = view.height
        // cap the sheet at a fraction of the screen height
        val minHeight = min(height, (sheet.shouldAlwaysApplyTip * ViewUtils.getScreenHeight()).toInt())
        // Example: a view of 1500, a screen of 2000 and shouldAlwaysApplyTip of 0.6 give min(1500,
        // 1200) = 1200 for both values.
        BottomSheetBehavior.from(view.parent as View)?.setPeekHeight(minHeight)
        view.layoutParams.height = min(height, (sheet.shouldAlwaysApplyTip * ViewUtils.getScreenHeight()).toInt())
    }
}

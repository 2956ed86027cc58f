/*
 * Caps a preference bottom sheet's content height once laid out, setting both the sheet
 * behaviour's peek height and the view's own height to the same limit.
 */
package app.preferences.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.zomato.ui.android.utils.ViewUtils

class BottomSheetHeightRunnable(private val fragment: UserPreferenceBottomSheetFragment, private val view: View) : Runnable {

    override fun run() {
        // Reads the laid-out height, so this must run after layout; before it the height is 0 and
        // nothing changes.
        val height = view.height
        // The sheet may take at most 60% of the screen height
        val maxHeight = (ViewUtils.getScreenHeight() * 0.6f).toInt()
        // Example: screen 2000 px gives a limit of 1200; content of 1500 is cut to 1200, content
        // of 1000 is left as is.
        if (height > maxHeight) {
            val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
            bottomSheetBehavior?.peekHeight = maxHeight
            ViewUtils.setViewHeight(view, maxHeight)
        }
    }
}

/*
 * Sizes a bottom sheet when run, setting both the sheet's peek height and the given view's own
 * height to the same value.
 */
package app.menucart.callbacks

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment
import com.zomato.ui.android.utils.ViewUtils

class BottomSheetPeekRunnable(private val fragment: DessertSuperAddOnFragment,
                              private val view: View) : Runnable {

    override fun run() {
        // The peek height is 80 percent of the screen height, so a 2000 px screen gives 1600;
        // toInt drops any fraction.
        val peekHeight = (ViewUtils.getScreenHeight() * 0.8).toInt()
        (view.parent as View).let {
            BottomSheetBehavior.from(it).peekHeight = peekHeight
        }
        ViewUtils.setViewHeight(view, peekHeight)
    }

}

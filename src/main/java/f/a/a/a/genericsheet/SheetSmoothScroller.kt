/*
 * Scrolls the sheet's list to a target aligned at the top, at a speed tuned to the sheet's width
 * and the screen density.
 */
package f.a.a.a.genericsheet

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet

class SheetSmoothScroller(private val sheet: GenericBottomSheet, context: Context) : LinearSmoothScroller(context) {
    // -1 snaps the target to the start
    override fun getVerticalSnapPreference(): Int {
        return -1
    }

    // Scroll speed per pixel
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // Higher density gives faster scrolling; for example, a reference width of 100 at 400 dpi
        // gives 0.25 ms per pixel.
        return sheet.referenceWidth / (displayMetrics?.densityDpi ?: sheet.defaultDensity).toFloat()
    }
}

package f.a.a.a.genericsheet

import android.content.Context
import android.util.DisplayMetrics
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet

class SheetSmoothScroller(private val sheet: GenericBottomSheet, context: Context) : q8.w.a.t(context) {
    // -1 snaps the target to the start
    override fun n(): Int {
        return -1
    }

    // Scroll speed per pixel
    override fun j(displayMetrics: DisplayMetrics?): Float {
        // Falls back to the sheet's default density when no display metrics are given.
        return sheet.referenceWidth / (displayMetrics?.densityDpi ?: sheet.defaultDensity).toFloat()
    }
}

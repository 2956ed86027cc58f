/*
 * Sizes the clear-cart sheet so that its peek height and its view height both equal the header row
 * plus the button row, after giving the root layout a small elevation.
 */
package app.ui.views

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources3.ResourceUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.ui.android.utils.ViewUtils

class ClearCartSheetLayoutRunnable(private val sheet: ClearCartBottomSheet, private val view: View) : Runnable {
    override fun run() {
        val root = view.findViewById<ConstraintLayout>(R.id.root)
        root?.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)

        // Measured heights are set only by a measure pass, so this must run after the sheet is
        // laid out; rows that have not been measured give a height of 0.
        val headerHeight = sheet.header_layout.measuredHeight
        val buttonHeight = sheet.button_layout.measuredHeight
        val totalHeight = headerHeight + buttonHeight

        BottomSheetBehavior.from(view.parent as View)?.setPeekHeight(totalHeight)
        ViewUtils.setViewHeight(view, totalHeight)
    }
}

/*
 * Switches the bottom sheet's top edge between a gradient image and a plain separator as a
 * gradient colour value arrives or is cleared. Each lookup goes through requireView(), so a change
 * must arrive while the fragment has a view.
 */
package app.crystal.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.data.GradientColorData

class BottomSheetGradientObserver(private val fragment: CrystalBottomSheetFragmentV2) : Observer<GradientColorData?> {

    override fun onChanged(data: GradientColorData?) {
        // A non-null value shows the gradient and hides the separator. Null does the reverse and
        // also drops the background.
        if (data != null) {
            fragment.requireView().findViewById<ZImageView>(R.id.bottom_sheet_top_gradient).visibility = View.VISIBLE
            fragment.requireView().findViewById<ZSeparator>(R.id.bottomsheet_top_separator).visibility = View.GONE
            // The gradient runs bottom to top. Without a context the background becomes null while
            // the view stays visible.
            fragment.requireView().findViewById<ZImageView>(R.id.bottom_sheet_top_gradient).background = fragment.context?.let {
                data.getLinearGradientColorDrawable(
                    it, orientation = GradientDrawable.Orientation.BOTTOM_TOP
                )
            }
        } else {
            fragment.requireView().findViewById<ZImageView>(R.id.bottom_sheet_top_gradient).visibility = View.GONE
            fragment.requireView().findViewById<ZSeparator>(R.id.bottomsheet_top_separator).visibility = View.VISIBLE
            fragment.requireView().findViewById<ZImageView>(R.id.bottom_sheet_top_gradient).background = null
        }
    }
}

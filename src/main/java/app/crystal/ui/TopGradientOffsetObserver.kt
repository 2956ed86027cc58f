/*
 * Shrinks the bottom sheet's top gradient view as the offset rises.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.android.imageViews.ZImageView

class TopGradientOffsetObserver(private val fragment: CrystalBottomSheetFragmentV2) : Observer<Float> {

    override fun onChanged(offset: Float) {
        // Does nothing while the fragment has no context.
        if (fragment.context != null) {
            val height = ResourceUtils.getDimension(R.dimen.sushi_spacing_loose)
            // Height is (1 - offset) times the loose spacing. With a 24 px dimension, offset 0.25
            // gives 18 px and offset 1 gives 0.
            q8.b0.a.setLayoutHeight(
                fragment.requireView().findViewById<ZImageView>(R.id.bottom_sheet_top_gradient),
                ((1.0f - offset) * height).toInt()
            )
        }
    }
}

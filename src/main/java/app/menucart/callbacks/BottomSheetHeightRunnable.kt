/*
 * Sizes a bottom sheet to fit the location prompt's content. When run, it adds the measured
 * heights of the map frame, both buttons, subtitle, title, banner image and separator, plus four
 * extra spacing units. It then applies that total as both the sheet's peek height and the view's
 * own height. Because it reads measuredHeight, the sum is only meaningful after those views have
 * been measured; before measurement each height is 0.
 */
package app.menucart.callbacks

import android.view.View
import android.widget.FrameLayout
import app.utils.ActivityUtils
import app.resources3.ResourceUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.LocationCorrectionPromptFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView

class BottomSheetHeightRunnable(
    private val fragment: LocationCorrectionPromptFragment,
    private val view: View
) :
    Runnable {
    override fun run() {
        // Does nothing once the host activity is finishing or destroyed, so requireView and the
        // sheet lookup below run only while the fragment is still in use.
        if (!ActivityUtils.isFinishingOrDestroyed(fragment.activity)) {
            // Sum of all content heights plus spacing, used as the sheet's height
            val totalHeight = fragment.requireView().findViewById<FrameLayout>(
                R.id.mapFrame
            ).measuredHeight.plus(
                fragment.requireView().findViewById<ZButton>(R.id.primaryButton)
                    .measuredHeight
            ).plus(
                fragment.requireView().findViewById<ZButton>(R.id.secondaryButton)
                    .measuredHeight
            ).plus(
                fragment.requireView().findViewById<ZTextView>(R.id.subtitle).measuredHeight
            ).plus(
                fragment.requireView().findViewById<ZTextView>(R.id.title).measuredHeight
            ).plus(
                fragment.requireView().findViewById<ZRoundedImageView>(
                    R.id.bannerImage
                ).measuredHeight
            ).plus(
                fragment.requireView().findViewById<ZSeparator>(R.id.seperatorTS).measuredHeight
            ).plus(
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra) * 4
            )
            // BottomSheetBehavior.from needs the view's parent to carry a bottom sheet behavior,
            // and the cast needs a non-null parent. Giving the peek height and the view height the
            // same value makes the collapsed sheet show all the summed content.
            val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
            bottomSheetBehavior?.setPeekHeight(totalHeight)
            ViewUtils.setViewHeight(view, totalHeight)
        }
    }
}

package app.crystal.ui

import android.animation.ValueAnimator
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

/**
 * Moves the crystal page's bottom sheet peek height along with the animator (from [startHeight]
 * to [targetHeight] over [duration] ms).
 */
class BottomSheetHeightUpdateListener(
    val fragment: CrystalFragmentV2,
    val targetHeight: Int?,
    val startHeight: Int,
    val duration: Long
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val height = animation.animatedValue as? Int ?: return
        fragment.bottomSheetBehavior?.peekHeight = height
    }
}

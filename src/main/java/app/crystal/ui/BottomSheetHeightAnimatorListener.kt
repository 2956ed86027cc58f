package app.crystal.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

/**
 * Marks the crystal page as animating while its bottom sheet peek height moves from
 * [startHeight] to [targetHeight]; at the end the page's view model hears that the animation ended and the
 * sheet state was updated.
 */
class BottomSheetHeightAnimatorListener(
    val fragment: CrystalFragmentV2,
    val targetHeight: Int?,
    val startHeight: Int,
    val duration: Long
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        fragment.animating = true
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.animating = false
        fragment.viewModel?.onPeekHeightAnimationEnd()
        fragment.viewModel?.onBottomSheetStateUpdated()
    }
}

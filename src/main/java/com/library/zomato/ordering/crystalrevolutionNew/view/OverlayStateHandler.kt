/*
 * Dims the page on true: the overlay is made visible, then its alpha animates from 0 to 0.75 over
 * the fragment's short delay. On false it starts the fragment's stored alpha animator.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.view.View
import android.view.animation.AccelerateInterpolator
import com.library.zomato.ordering.R

/**
 * Dims the page (fading the overlay in) or fades the overlay out again.
 */
class OverlayStateHandler(private val fragment: CrystalFragmentV2) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // With no fragment view, or no overlay in it, there is nothing to animate.
        val overlay = fragment.view?.findViewById<View>(R.id.fragment_alpha_overlay) ?: return
        if (value) {
            overlay.visibility = View.VISIBLE
            fragment.createAlphaAnimator(overlay, 0f, 0.75f, fragment.shortDelay, AccelerateInterpolator()).start()
        } else {
            // When the fragment holds no animator, nothing happens. The overlay's visibility is
            // not changed here.
            fragment.alphaAnimator?.start()
        }
    }
}

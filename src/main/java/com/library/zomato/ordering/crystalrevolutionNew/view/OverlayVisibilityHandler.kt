/*
 * Shows the order switcher and dims the page on true, or hides the switcher and starts the
 * fragment's stored alpha animator on false. The dimming uses the same overlay and 0 to 0.75 fade
 * as OverlayStateHandler.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import com.library.zomato.ordering.R

/**
 * Shows the order switcher with the page dimmed behind it, or hides both.
 */
class OverlayVisibilityHandler(private val fragment: CrystalFragmentV2) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val view = fragment.view ?: return
        // Either view may be missing from the layout. Each is handled on its own, so the switcher
        // can still toggle without an overlay.
        val switcher = view.findViewById<LinearLayout>(R.id.order_switcher_view)
        val overlay = view.findViewById<View>(R.id.fragment_alpha_overlay)
        if (value) {
            switcher?.visibility = View.VISIBLE
            // The fade starts only after the overlay is made visible, so the animation is not
            // hidden behind GONE.
            if (overlay != null) {
                overlay.visibility = View.VISIBLE
                fragment.createAlphaAnimator(overlay, 0f, 0.75f, fragment.shortDelay, AccelerateInterpolator()).start()
            }
        } else {
            // The overlay is not hidden here; removing it depends on whatever the stored animator
            // does.
            switcher?.visibility = View.GONE
            fragment.alphaAnimator?.start()
        }
    }
}

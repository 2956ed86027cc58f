package app.order.library.crystal.common.snippets.delivery

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * Keeps the delivery background (shown instead of a map) gently alive while the page is on
 * screen: its alpha breathes between 1 and 0.85. start and stop pair with the page's start/stop.
 */
class CrystalDeliveryBgAnimator(private val view: View?) {
    private var animator: ObjectAnimator? = null

    fun start() {
        val target = view ?: return
        if (animator?.isRunning == true) return
        animator = ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0.85f).apply {
            duration = 1500L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        view?.alpha = 1f
    }
}

package app.core.ui.kit.touchfx

import android.content.Context
import android.view.View
import android.view.animation.Interpolator
import kotlin.math.cos
import kotlin.math.exp

/**
 * Plays the press feedback of tappable views: the view shrinks to a scale, then springs back to
 * full size with a damped wobble.
 */
class ZTouchFxActionManager private constructor() {

    /**
     * Shrinks [view] to [scale] over [duration] ms, then brings it back over the same time with a
     * wobble whose decay is [amplitude] and whose period is [frequency] (both in animation time).
     */
    fun playTouchAnimation(view: View?, duration: Long, scale: Float, amplitude: Float, frequency: Float) {
        view ?: return
        view.animate().cancel()
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(duration)
                .setInterpolator(SpringBack(amplitude, frequency)).start()
        }.start()
    }

    private class SpringBack(private val amplitude: Float, private val frequency: Float) : Interpolator {
        override fun getInterpolation(t: Float): Float {
            if (amplitude <= 0f || frequency <= 0f) return t
            return (1 - exp(-t / amplitude) * cos(t / frequency)).toFloat()
        }
    }

    companion object {
        private val instance = ZTouchFxActionManager()

        @JvmStatic
        fun getInstance(context: Context?): ZTouchFxActionManager = instance
    }
}

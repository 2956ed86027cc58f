package app.ui.animation

import android.content.Context
import android.view.View

/** Small view animations: a pulse that shrinks a view and springs it back. */
class AnimationHelper private constructor() {

    /**
     * Scales [view] down to [scale] and back to its size over [duration] ms, overshooting by
     * [overshoot] and settling through [settle] (fractions of its size).
     */
    fun animateScale(view: View?, duration: Long, scale: Float, overshoot: Float, settle: Float) {
        view ?: return
        val step = duration / 3
        view.animate().scaleX(scale).scaleY(scale).setDuration(step).withEndAction {
            view.animate().scaleX(1f + overshoot).scaleY(1f + overshoot).setDuration(step).withEndAction {
                view.animate().scaleX(1f).scaleY(1f).setDuration(step).start()
            }.start()
        }.start()
    }

    companion object {
        private val instance = AnimationHelper()

        /** The one helper; [context] is not needed to animate. */
        @JvmStatic
        fun getInstance(context: Context?): AnimationHelper = instance
    }
}

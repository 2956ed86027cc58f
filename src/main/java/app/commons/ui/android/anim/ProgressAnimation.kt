package app.commons.ui.android.anim

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

/** Fills a progress bar from [from] to [to] (fractions of its maximum) as the animation runs. */
class ProgressAnimation(
    private val progressBar: ProgressBar,
    private val from: Float,
    private val to: Float,
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        progressBar.progress = ((from + (to - from) * interpolatedTime) * progressBar.max).toInt()
    }
}

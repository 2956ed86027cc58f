package app.order.library.core.menucart.gold.views

import android.view.animation.Animation
import android.widget.ProgressBar

/** Starts the unlock bar's fill animation once posted. */
class ProgressRunnable(private val progressView: ProgressBar, private val animation: Animation) : Runnable {
    override fun run() {
        progressView.startAnimation(animation)
    }
}

package app.ui.util

import android.view.View

/**
 * Fades the given view out.
 */
class FadeOutRunnable(val view: View) : Runnable {
    override fun run() {
        // ViewPropertyAnimator starts on its own. Only alpha reaches 0 over 300 ms, so the view
        // keeps its visibility and layout space.
        view.animate().alpha(0f).setDuration(300)
    }
}
